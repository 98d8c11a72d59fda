package app.signature.listeners;

import android.view.View;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

/**
 * Toggles the client-signature hint from the client pad state each time b is called; a is ignored.
 */
public class ClientSignatureCountVisibilityListener implements h.r.a.c {
  public final CommonSignature signature;

  public ClientSignatureCountVisibilityListener(CommonSignature signature) {
    this.signature = signature;
  }

  @Override
  public void b(int i) {
    // The hint is hidden once the pad holds a signature
    if (signature.clientSignaturePad.a(true) > 0) {
      signature.binding.clientSignatureHint.setVisibility(View.GONE);
    } else {
      signature.binding.clientSignatureHint.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void a(int i) {
    // Intentionally empty
  }
}
