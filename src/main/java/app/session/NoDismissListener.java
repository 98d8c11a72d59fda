/*
 * Click handler that reports the literal text "No" to its TextCallback and then dismisses the
 * dialog; YesDismissListener is its "Yes" counterpart.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class NoDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TextCallback selector;

    public NoDismissListener(TextCallback selector, Dialog dialog) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        selector.onText("No");
        dialog.dismiss();
    }
}
