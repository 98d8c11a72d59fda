/*
 * Checks a phone field on click: if the text contains at least ten digits, it passes the key and
 * the trimmed text to the callback and closes the dialog; otherwise it sets an error and leaves
 * the dialog open.
 */
package app.session;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.PairCallback;

public final class PhoneValidationClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String key;
    public final TextInputEditText phoneInput;
    public final PairCallback listener;

    public PhoneValidationClickListener(TextInputEditText phoneInput, PairCallback listener, String key, Dialog dialog) {
        this.phoneInput = phoneInput;
        this.listener = listener;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Example: "(555) 123-4567" strips to 10 digits and passes, yet the callback receives the
        // original formatted text, not the digits.
        String textData = phoneInput.getText().toString().trim().replaceAll("[^\\d]", "");
        boolean errorState = false;
        if (TextUtils.isEmpty(textData) || textData.length() < 10)
            errorState = true;

        if (!errorState) {
            listener.onPair(key, phoneInput.getText().toString().trim());
            dialog.dismiss();
        } else {
            phoneInput.setError("Enter valid Mobile number");
        }
    }
}
