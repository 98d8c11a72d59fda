package app.signature.listeners;

import android.view.View;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Toggles the own-signature hint from the pad state each time b is called; a is ignored.
 */
public class SignatureCountVisibilityListener implements h.r.a.c {
  public final CommonSignature signature;

  public SignatureCountVisibilityListener(CommonSignature signature) {
    this.signature = signature;
  }

  @Override
  public void b(int i) {
    // The hint is hidden once the pad holds a signature
    if (signature.mySignaturePad.a(true) > 0) {
      signature.binding.mySignatureHint.setVisibility(View.GONE);
    } else {
      signature.binding.mySignatureHint.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void a(int i) {
    // Intentionally empty
  }
}
