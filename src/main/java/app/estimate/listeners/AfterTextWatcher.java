package app.estimate.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs an action each time the text has changed, e.g. to work totals out again.
 */
public class AfterTextWatcher implements TextWatcher {
    private final Runnable action;

    public AfterTextWatcher(Runnable action) {
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        action.run();
    }
}
