/*
 * Click handler that sends the fixed answer "No_thanks" through a text callback, then closes the
 * dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class NoThanksClickListener implements View.OnClickListener {
    public final TextCallback action;
    public final Dialog dialog;

    public NoThanksClickListener(TextCallback action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        this.action.onText("No_thanks");
        // The dialog closes only after the answer has been handed to the callback.
        this.dialog.dismiss();
    }
}
