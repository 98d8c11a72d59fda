/*
 * Binds two signature toggles found inside a LinearLayoutCompat. bind looks up six views by ID in
 * a fixed order and throws a NullPointerException naming the first absent one; otherwise it passes
 * them all to the constructor, which keeps the two SwitchCompat views under two names each.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import norrizo.app.R;

public final class SignatureBinding {
  @NonNull
  public final SwitchCompat clientSignatureCheck;

  @NonNull
  public final SwitchCompat authorizeSignatureCheck;

  public final SwitchCompat authorizeSignature;

  public final SwitchCompat clientSignature;

  /**
   * clientSignatureCheck and clientSignature both hold clientSignSwitch, and
   * authorizeSignatureCheck and authorizeSignature both hold mySignSwitch, so toggling through
   * either name acts on one switch.
   */
  public SignatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat clientSignSwitch,
      @NonNull AppCompatTextView clientSignatureHead, @NonNull LinearLayoutCompat helpLicense,
      @NonNull SwitchCompat mySignSwitch, @NonNull AppCompatTextView mySignatureHead,
      @NonNull AppCompatImageView signatureTooltip) {
    this.clientSignatureCheck = clientSignSwitch;
    this.authorizeSignatureCheck = mySignSwitch;
    this.authorizeSignature = mySignSwitch;
    this.clientSignature = clientSignSwitch;
  }

  /**
   * rootView must itself be a LinearLayoutCompat, because the cast happens only after all six
   * lookups succeed; another view type passes the lookups and then fails with a
   * ClassCastException.
   */
  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so the exception can report the missing view.
    String missingId;
    // A break jumps past the return to the throw, with missingId holding the name assigned just
    // before the failed lookup; for example, a layout without my_sign_switch yields a message
    // ending in mySignSwitch.
    missingId: {
      missingId = "clientSignSwitch";
      SwitchCompat client_sign_switch = rootView.findViewById(R.id.client_sign_switch);
      if (client_sign_switch == null) {
        break missingId;
      }

      missingId = "clientSignatureHead";
      AppCompatTextView client_signature_head = rootView.findViewById(R.id.client_signature_head);
      if (client_signature_head == null) {
        break missingId;
      }

      missingId = "helpLicense";
      LinearLayoutCompat help_License = rootView.findViewById(R.id.help_License);
      if (help_License == null) {
        break missingId;
      }

      missingId = "mySignSwitch";
      SwitchCompat my_sign_switch = rootView.findViewById(R.id.my_sign_switch);
      if (my_sign_switch == null) {
        break missingId;
      }

      missingId = "mySignatureHead";
      AppCompatTextView my_signature_head = rootView.findViewById(R.id.my_signature_head);
      if (my_signature_head == null) {
        break missingId;
      }

      missingId = "signatureTooltip";
      AppCompatImageView signature_tooltip = rootView.findViewById(R.id.signature_tooltip);
      if (signature_tooltip == null) {
        break missingId;
      }

      return new SignatureBinding((LinearLayoutCompat) rootView, client_sign_switch,
          client_signature_head, help_License, my_sign_switch, my_signature_head,
          signature_tooltip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
