/*
 * Click handler that reports the fixed label "sure" to its LabelCallback and then dismisses the
 * dialog it was given.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import app.callbacks.LabelCallback;

public final class SureDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LabelCallback selector;

    public SureDismissListener(LabelCallback selector, Dialog dialog) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        selector.onLabel("sure");
        dialog.dismiss();
    }
}
