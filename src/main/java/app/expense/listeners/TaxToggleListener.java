/*
 * Updates the tax label and the expense total when the tax switch changes.
 */
package app.expense.listeners;

import android.view.View;
import android.widget.CompoundButton;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.R;

public class TaxToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AddEditExpenseActivity activity;

    public TaxToggleListener(AddEditExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.taxLabel.setText(activity.getString(R.string.text_include_tax));
            activity.taxLabel.setVisibility(View.VISIBLE);
        } else {
            activity.taxLabel.setText(activity.getString(R.string.text_exclude_tax));
            // The exclude text is set, but INVISIBLE hides the label while keeping its space in
            // the layout.
            activity.taxLabel.setVisibility(View.INVISIBLE);
        }
        // Same recompute order as the amount watcher: applyTax runs first, then updateTotal uses
        // the resulting taxValue.
        AddEditExpenseActivity.applyTax(activity, isChecked);
        activity.updateTotal(activity.taxValue);
    }
}
