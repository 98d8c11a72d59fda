/*
 * Stores the payment mode picked in a spinner in the activity's selectedPaymentMode.
 */
package app.expense.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;

import app.ui.adapters.PaymentModeAdapter;

public class ItemSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AddEditExpenseActivity activity;
    public final PaymentModeAdapter dataSource;

    public ItemSpinnerListener(AddEditExpenseActivity activity, PaymentModeAdapter dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes paymentModes directly, so the spinner items must follow that list's
        // order.
        activity.selectedPaymentMode = dataSource.paymentModes.get(position);
    }

    /**
     * An empty selection keeps the last stored mode.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
