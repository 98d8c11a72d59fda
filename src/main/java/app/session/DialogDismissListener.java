/*
 * Click handler that calls onEnd on its SequenceCallback and then dismisses the dialog, so the
 * callback runs before the dialog closes.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.SequenceCallback;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SequenceCallback action;

    public DialogDismissListener(SequenceCallback selector, Dialog dialog) {
        this.action = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        action.onEnd();
        dialog.dismiss();
    }
}
