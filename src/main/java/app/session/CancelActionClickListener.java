/*
 * Click handler that first calls the callback's onConfirm and then dismisses the dialog, so the
 * callback runs while the dialog is still showing.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ConfirmCallback;

public final class CancelActionClickListener implements View.OnClickListener {
    public final ConfirmCallback listener;
    public final Dialog dialog;

    public CancelActionClickListener(ConfirmCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onConfirm();
        dialog.dismiss();
    }
}
