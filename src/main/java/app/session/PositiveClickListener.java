/*
 * Turns a plain view click into a DialogInterface click reported as the positive button, then
 * dismisses the dialog.
 */
package app.session;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;



    public PositiveClickListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        // The listener receives null in place of a dialog.
        this.listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        // Dismissal comes after the listener, so the listener runs while the dialog is still open
        // and must not rely on the dialog argument.
        this.dialog.dismiss();
    }
}
