/*
 * Click handler that passes the fixed label "sure" to a label callback, then closes the dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.LabelCallback;

public final class SureClickListener implements View.OnClickListener {
    public final LabelCallback callback;
    public final Dialog dialog;

    public SureClickListener(LabelCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        this.callback.onLabel("sure");
        // The dialog is dismissed only after the label has reached the callback.
        this.dialog.dismiss();
    }
}
