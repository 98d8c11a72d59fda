/*
 * Click handler that invokes a confirm callback and then dismisses its dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ConfirmCallback;

public final class SecondActionListener implements View.OnClickListener {
    public final ConfirmCallback action;
    public final Dialog dialog;

    public SecondActionListener(ConfirmCallback action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.action.onConfirm();
        // Dismissal waits until the callback returns, so the confirmation is handled with the
        // dialog still on screen.
        this.dialog.dismiss();
    }
}
