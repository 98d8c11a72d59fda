/*
 * Click handler that reports the button's tag, through toString(), to its LabelCallback and then
 * dismisses the dialog. The tag comes from the button given at construction, not from the clicked
 * view, and it must be non-null.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.callbacks.LabelCallback;

public final class TagSelectDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LabelCallback selector;
    public final AppCompatButton button;

    public TagSelectDismissListener(LabelCallback selector, AppCompatButton button, Dialog dialog) {
        this.selector = selector;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        selector.onLabel(button.getTag().toString());
        dialog.dismiss();
    }
}
