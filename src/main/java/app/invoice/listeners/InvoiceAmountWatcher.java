/*
 * Watches the add-invoice amount field. It turns a leading decimal point into "0." and
 * recalculates the invoice totals after every change.
 */
package app.invoice.listeners;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;

public class InvoiceAmountWatcher implements TextWatcher {

    private final AddInvoiceActivity activity;

    public InvoiceAmountWatcher(AddInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Empty implementation
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty implementation
    }

    @Override
    public void afterTextChanged(Editable amt) {
        // Empty text skips the check, so charAt(0) is never called on an empty string, but the
        // totals are still recalculated below.
        if (!TextUtils.isEmpty(amt.toString())) {
            if (String.valueOf(amt.toString().charAt(0)).equalsIgnoreCase(".")) {
                // For example, typing "." gives "0.". The whole text is replaced, so with ".5" the
                // field becomes "0.".
                activity.amountInput.setText("0.");
                // Puts the cursor after the inserted "0." so that typing carries on from the end.
                Selection.setSelection(activity.amountInput.getText(), activity.amountInput.getText().length());
            }
        }
        AddInvoiceActivity.updateTotals(activity);
    }
}
