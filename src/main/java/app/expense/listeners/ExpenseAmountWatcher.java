/*
 * Keeps the expense amount field in a "$"-prefixed form and recomputes the total after each edit.
 * Text without "$" is reset to "$". Text whose second character is "." becomes "$0.", so "$."
 * turns into "$0.". In both rewrite cases the cursor moves to the end.
 */
package app.expense.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;

public class ExpenseAmountWatcher implements TextWatcher {

    public final AddEditExpenseActivity activity;

    public ExpenseAmountWatcher(AddEditExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Keep the "$" prefix and turn a leading "." into "$0."
        if (!s.toString().contains("$")) {
            activity.amountEditText.setText("$");
            Selection.setSelection(activity.amountEditText.getText(), activity.amountEditText.getText().length());
        } else if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 1 && String
                .valueOf(s.toString().charAt(1)).equalsIgnoreCase(".")) {
            activity.amountEditText.setText("$0.");
            Selection.setSelection(activity.amountEditText.getText(), activity.amountEditText.getText().length());
        }
        // Runs after every change, whether or not the text was rewritten. applyTax gets the switch
        // state first, then updateTotal reads taxValue as it stands after that call.
        AddEditExpenseActivity.applyTax(activity, activity.taxSwitch.isChecked());
        activity.updateTotal(activity.taxValue);
    }
}
