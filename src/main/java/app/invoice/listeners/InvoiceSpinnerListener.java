/*
 * Recalculates the add-invoice totals whenever a spinner item is selected. The selected position
 * is not read, and losing the selection does nothing.
 */
package app.invoice.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;

public class InvoiceSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final AddInvoiceActivity activity;

    public InvoiceSpinnerListener(AddInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AddInvoiceActivity.updateTotals(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Empty implementation
    }
}
