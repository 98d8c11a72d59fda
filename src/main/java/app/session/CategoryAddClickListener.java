/*
 * Handles the confirm button of a text-entry dialog: a non-empty entry is passed on as a string
 * and closes the dialog, while an empty one keeps the dialog open.
 */
package app.session;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.StringCallback;

import app.ui.helpers.UiHelper;

public final class CategoryAddClickListener implements View.OnClickListener {

    public final TextInputEditText input;

    public final StringCallback listener;
    public final Dialog dialog;

    public final Context context;

    public CategoryAddClickListener(TextInputEditText input, StringCallback listener, Dialog dialog, Context context) {
        this.input = input;
        this.listener = listener;
        this.dialog = dialog;

        this.context = context;
    }

    @Override
    public final void onClick(View it) {

        // Only a field that UiHelper judges non-empty is delivered, so the callback never sees an
        // empty entry from here.
        if (!UiHelper.isTextEmpty(this.input)) {
            this.listener.onString(this.input.getText().toString());
            this.dialog.dismiss();
            return;
        }
        // An empty entry falls through to here, where only a short toast is shown and the dialog
        // stays up for another try.
        Toast.makeText(this.context, "add Category", Toast.LENGTH_SHORT).show();
    }
}
