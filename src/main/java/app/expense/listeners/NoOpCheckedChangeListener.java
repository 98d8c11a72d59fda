/*
 * Checked-change listener that does nothing. It ignores the activity given to its constructor and
 * every change in the button's state.
 */
package app.expense.listeners;

import android.widget.CompoundButton;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;

public class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public NoOpCheckedChangeListener(AddEditExpenseActivity addEditExpenseActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
