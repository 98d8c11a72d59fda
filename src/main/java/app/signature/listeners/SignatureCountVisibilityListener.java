package app.signature.listeners;

import android.view.View;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Toggles the own-signature hint from the pad state each time onUndoCountChanged is called; onRedoCountChanged is ignored.
 */
public class SignatureCountVisibilityListener implements com.rm.freedrawview.PathRedoUndoCountChangeListener {
  public final CommonSignature signature;

  public SignatureCountVisibilityListener(CommonSignature signature) {
    this.signature = signature;
  }

  @Override
  public void onUndoCountChanged(int i) {
    // The hint is hidden once the pad holds a signature
    if (signature.mySignaturePad.getPathCount(true) > 0) {
      signature.binding.mySignatureHint.setVisibility(View.GONE);
    } else {
      signature.binding.mySignatureHint.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRedoCountChanged(int i) {
    // Intentionally empty
  }
}
