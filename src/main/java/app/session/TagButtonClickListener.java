/*
 * Click handler that reports the tag of a given button as a label, then dismisses the dialog.
 */
package app.session;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.callbacks.LabelCallback;

public final class TagButtonClickListener implements View.OnClickListener {
    public final LabelCallback callback;
    public final AppCompatButton button;
    public final Dialog dialog;

    public TagButtonClickListener(LabelCallback callback, AppCompatButton button, Dialog dialog) {
        this.callback = callback;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        // The tag is read from the stored button, not from the clicked view, and must be set,
        // since a null tag would throw here before the dialog closes.
        this.callback.onLabel(button.getTag().toString());
        this.dialog.dismiss();
    }
}
