/*
 * Click handler that reports the literal text "Yes" to its TextCallback and then dismisses the
 * dialog; NoDismissListener is its "No" counterpart.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.TextCallback;

public final class YesDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TextCallback selector;

    public YesDismissListener(TextCallback selector, Dialog dialog) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        selector.onText("Yes");
        dialog.dismiss();
    }
}
