package app.signature.listeners;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Both callbacks are no-ops, so these events cause nothing here.
 */
public class EmptySignatureListener implements h.r.a.b {
  public EmptySignatureListener(CommonSignature signature) {}

  @Override
  public void a() {}

  @Override
  public void b() {}
}
