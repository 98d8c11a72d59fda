/*
 * Click handler that calls onStart on its SequenceCallback and then dismisses the dialog, so the
 * callback runs before the dialog closes.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.SequenceCallback;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SequenceCallback action;

    public DialogConfirmListener(SequenceCallback selector, Dialog dialog) {
        this.action = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        action.onStart();
        dialog.dismiss();
    }
}
