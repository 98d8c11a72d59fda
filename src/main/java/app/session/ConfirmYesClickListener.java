/*
 * Click handler for a confirming button: it reports the fixed text "Yes" through the text
 * callback, then dismisses the dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class ConfirmYesClickListener implements View.OnClickListener {
    public final TextCallback listener;
    public final Dialog dialog;

    public ConfirmYesClickListener(TextCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onText("Yes");
        dialog.dismiss();
    }
}
