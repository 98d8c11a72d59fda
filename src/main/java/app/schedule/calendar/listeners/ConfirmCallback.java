package app.schedule.calendar.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the member dialog's list by the text typed into its search field.
 */
public class ConfirmCallback implements TextWatcher {
    public final TeamMemberSelectDialogFragment dialog;

    public ConfirmCallback(TeamMemberSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Re-filters on every edit, so clearing the field shows every member again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        dialog.adapter.getFilter().filter(s.toString());
    }
}
