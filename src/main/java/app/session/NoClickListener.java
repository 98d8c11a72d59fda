/*
 * Click handler that reports the fixed answer "No" through a text callback and then closes the
 * dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class NoClickListener implements View.OnClickListener {
    public final TextCallback action;
    public final Dialog dialog;

    public NoClickListener(TextCallback action, Dialog dialog) {

        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.action.onText("No");
        // Closing comes after the callback, so the answer is delivered first.
        this.dialog.dismiss();
    }
}
