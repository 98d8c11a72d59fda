/*
 * Checks an email field when clicked: if the trimmed text matches Android's email pattern, it
 * passes the key and that text to the callback and closes the dialog; otherwise it marks the field
 * with an error and leaves the dialog open.
 */
package app.session;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.helpers.UiHelper;

import app.callbacks.TwoStringCallback;

public final class EmailValidationClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String key;
    public final TextInputEditText emailInput;
    public final TwoStringCallback listener;

    public EmailValidationClickListener(TextInputEditText emailInput, TwoStringCallback listener, String key, Dialog dialog) {
        this.emailInput = emailInput;
        this.listener = listener;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String textData = UiHelper.getTrimmedText(emailInput);

        boolean validState = false;

        // An empty value skips the pattern check and counts as invalid, so the field shows the
        // error instead of reaching the callback.
        if (!TextUtils.isEmpty(textData)) {
            if (Patterns.EMAIL_ADDRESS.matcher(textData).matches())
                validState = true;
        }
        if (validState) {
            listener.onPair(key, textData);
            dialog.dismiss();
        } else {
            emailInput.setError("Enter valid email address");
        }
    }
}
