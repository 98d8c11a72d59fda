/*
 * Keeps a "$" in the price field of an OwnSupplyDialogFragment by writing it back in front of the
 * text whenever an edit removes it.
 */
package app.estimate.details;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class DollarPrefixWatcher implements TextWatcher {
    public final OwnSupplyDialogFragment fragment;
    public DollarPrefixWatcher(OwnSupplyDialogFragment fragment) {
        this.fragment = fragment;
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Put the "$" back when it was removed and move the cursor to the end
        if (!s.toString().contains("$")) {
            // setText fires this watcher again, but the new text contains "$", so the check ends
            // the loop after one pass.
            fragment.priceEdit.setText("$" + s.toString());
            Selection.setSelection(fragment.priceEdit.getText(),fragment. priceEdit.getText().length());
        }
    }
}
