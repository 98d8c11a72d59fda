/*
 * Dismisses the dialog handed to the constructor whenever the view it is bound to is clicked.
 */
package app.signature.listeners;

import android.app.Dialog;
import android.view.View;

import norrizo.app.Activities.SignatureFeature.CommonSignature;

public class DismissDialogClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissDialogClickListener(CommonSignature signature, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
