package app.signature.listeners;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Both callbacks are no-ops, so these events cause nothing here.
 */
public class EmptyClientSignatureListener implements h.r.a.b {
  public EmptyClientSignatureListener(CommonSignature signature) {}

  @Override
  public void a() {}

  @Override
  public void b() {}
}
