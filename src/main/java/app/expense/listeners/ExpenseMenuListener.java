/*
 * Handles the popup menu on the expense details screen. Edit and duplicate open
 * AddEditExpenseActivity with the current expenseDetails, and delete first asks for confirmation.
 */
package app.expense.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Activities.Expense.ExpenseDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class ExpenseMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ExpenseDetailsActivity activity;

    public ExpenseMenuListener(ExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit: {
                Intent i = new Intent(activity, AddEditExpenseActivity.class);
                // Edit passes both the details and their id. Duplicate, below, passes the details
                // under a different key and no id.
                i.putExtra("expense_details", activity.expenseDetails);
                i.putExtra("expense_id", activity.expenseDetails.getExpenseId());
                activity.startActivity(i);
                break;
            }
            case R.id.action_duplicate: {
                Intent intent2 = new Intent(activity, AddEditExpenseActivity.class);
                intent2.putExtra("duplicate_expense_bundle", activity.expenseDetails);
                activity.startActivity(intent2);
                break;
            }
            case R.id.action_delete:
                // Shows the confirmation text, passing the activity as the context and again as
                // the third argument. Nothing is deleted here.
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(
                        R.string.delete_expense_conformation), activity);
                break;
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }
}
