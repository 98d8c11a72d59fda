/*
 * Turns a plain view click into a DialogInterface click reported as the negative button, then
 * dismisses the dialog.
 */
package app.session;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public NegativeClickListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // null stands in for the dialog argument.
        this.listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        // Dismissal follows the callback, so the listener runs while the dialog is still shown and
        // cannot use the null dialog argument.
        this.dialog.dismiss();
    }
}
