/*
 * Shows a Yes/Cancel confirmation when a clear control is tapped, and on Yes clears signatures
 * through CommonSignature.clearSignatures using the two switch states. The confirmation's buttons
 * are wrapped in PositiveClickListener and NegativeClickListener together with the confirmation
 * dialog and the shared DialogInterface listener built here. Both outcomes dismiss the outer
 * dialog given to the constructor.
 */
package app.signature.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.session.NegativeClickListener;
import app.session.PositiveClickListener;
import app.ui.helpers.UiHelper;

import norrizo.app.Activities.SignatureFeature.CommonSignature;
import norrizo.app.R;

public class ClearSignatureClickListener implements View.OnClickListener {
  public final CommonSignature signature;
  public final SwitchCompat myToggle;
  public final SwitchCompat clientToggle;
  public final Dialog dialog;

  public ClearSignatureClickListener(CommonSignature signature, SwitchCompat myToggle, SwitchCompat clientToggle, Dialog dialog) {
    this.signature = signature;
    this.myToggle = myToggle;
    this.clientToggle = clientToggle;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Context context = view.getContext();
    String alert = signature.languageModel.getClearSignatureAlert();
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // Switch states are read when Yes is handled, not when the clear control was tapped,
            // so toggling a switch while the confirmation is open changes what gets cleared.
            CommonSignature.clearSignatures(signature, myToggle.isChecked(), clientToggle.isChecked());
            // This dismisses the outer dialog passed in, not confirmDialog.
            dialog.dismiss();
            break;
          case DialogInterface.BUTTON_NEGATIVE:
            dialog.dismiss();
            break;
          // Any other button code, such as a neutral button, does nothing.
          default:
            break;
        }
      }
    };

    final Dialog confirmDialog = UiHelper.createDialogWithFeature(context, Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams params = UiHelper.configureDialogWindow(confirmDialog, android.R.color.transparent, R.layout.dialog_save_confirmation);
    // The layout params are copied here and resized below, but they take effect only at the final
    // setAttributes call.
    UiHelper.copyWindowAttributes(confirmDialog, params);
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    AppCompatTextView txtTitle = confirmDialog.findViewById(R.id.title);
    txtTitle.setText(alert);
    AppCompatButton btnSave = confirmDialog.findViewById(R.id.btn_yes);
    // This hard-coded label replaces whatever text the layout gives the button.
    btnSave.setText("Yes, Clear");
    btnSave.setOnClickListener(new PositiveClickListener(listener, confirmDialog));
    AppCompatButton btnCancel = confirmDialog.findViewById(R.id.btn_cancel);
    btnCancel.setOnClickListener(new NegativeClickListener(listener, confirmDialog));
    // The back key cannot close the confirmation, so the user has to tap Yes or Cancel.
    confirmDialog.setCancelable(false);
    confirmDialog.show();
    // The wrap-content size is applied after show(), once the window is displayed.
    confirmDialog.getWindow().setAttributes(params);
  }
}
