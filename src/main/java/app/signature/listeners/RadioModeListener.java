/*
 * Shows exactly one of the own-signature and client-signature layouts, matching the radio button
 * that is now checked.
 */
package app.signature.listeners;

import android.view.View;
import android.widget.RadioGroup;

import norrizo.app.Activities.SignatureFeature.CommonSignature;
import norrizo.app.R;

public class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
  public final CommonSignature signature;

  public RadioModeListener(CommonSignature signature) {
    this.signature = signature;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Any other id, including -1 when the group's check is cleared, leaves both layouts as they
    // were.
    if (checkedId == R.id.my_signature_radio) {
      signature.binding.mySignatureLayout.setVisibility(View.VISIBLE);
      signature.binding.clientSignatureLayout.setVisibility(View.GONE);
    } else if (checkedId == R.id.client_signature_radio) {
      signature.binding.mySignatureLayout.setVisibility(View.GONE);
      signature.binding.clientSignatureLayout.setVisibility(View.VISIBLE);
    }
  }
}
