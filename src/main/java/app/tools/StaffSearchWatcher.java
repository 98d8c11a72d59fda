package app.tools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reloads the dialog's staff list for the search text after each edit, without the progress view.
 */
public class StaffSearchWatcher implements TextWatcher {
    public final CheckOutConfirmDialog dialog;

    public StaffSearchWatcher(CheckOutConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.loadStaffList(false, s.toString());
    }
}
