/*
 * Click handler that calls the sequence callback's onEnd and then dismisses the dialog, so the
 * callback runs before the dialog closes.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.SequenceCallback;

public final class SequenceEndClickListener implements View.OnClickListener{
    public final SequenceCallback listener;
    public final Dialog dialog;

    public SequenceEndClickListener(SequenceCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onEnd();
        dialog.dismiss();
    }
}
