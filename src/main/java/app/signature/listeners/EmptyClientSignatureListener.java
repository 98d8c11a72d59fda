/*
 * Implements both path-drawing callbacks as no-ops, so the pad it is registered on gets no
 * reaction.
 */
package app.signature.listeners;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

public class EmptyClientSignatureListener implements com.rm.freedrawview.PathDrawnListener {
  public EmptyClientSignatureListener(CommonSignature signature) {}

  @Override
  public void onNewPathDrawn() {}

  @Override
  public void onPathStart() {}
}
