/*
 * A path-drawing listener whose path-start and finished-path callbacks both do nothing.
 */
package app.signature.listeners;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

public class EmptySignatureListener implements com.rm.freedrawview.PathDrawnListener {
  public EmptySignatureListener(CommonSignature signature) {}

  @Override
  public void onNewPathDrawn() {}

  @Override
  public void onPathStart() {}
}
