package app.signature.listeners;

import android.view.View;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Toggles the client-signature hint from the client pad state each time onUndoCountChanged is called; onRedoCountChanged is ignored.
 */
public class ClientSignatureCountVisibilityListener implements com.rm.freedrawview.PathRedoUndoCountChangeListener {
  public final CommonSignature signature;

  public ClientSignatureCountVisibilityListener(CommonSignature signature) {
    this.signature = signature;
  }

  @Override
  public void onUndoCountChanged(int i) {
    // The hint is hidden once the pad holds a signature
    if (signature.clientSignaturePad.getPathCount(true) > 0) {
      signature.binding.clientSignatureHint.setVisibility(View.GONE);
    } else {
      signature.binding.clientSignatureHint.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRedoCountChanged(int i) {
    // Intentionally empty
  }
}
