/*
 * Click handler that reports the fixed text "sure" through a text callback and then dismisses the
 * dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class SureOptionListener implements View.OnClickListener {
    public final TextCallback action;
    public final Dialog dialog;

    public SureOptionListener(TextCallback action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        this.action.onText("sure");
        // Dismissal follows the callback, so the answer is always delivered first.
        this.dialog.dismiss();
    }
}
