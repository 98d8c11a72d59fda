/*
 * Click handler that dismisses its stored dialog on any click, ignoring which view fired it.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListenerB implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListenerB(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        this.dialog.dismiss();
    }
}
