/*
 * Keeps the collect-payment screen's payment mode in step with its spinner by copying the chosen
 * entry from the adapter's list into the activity.
 */
package app.invoice.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Invoice.CreateCollectPaymentActivity;

import app.ui.adapters.PaymentModeAdapter;

public class CollectPaymentSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final PaymentModeAdapter spinnerAdapter;
    private final CreateCollectPaymentActivity activity;

    public CollectPaymentSpinnerListener(CreateCollectPaymentActivity activity, PaymentModeAdapter spinnerAdapter){
        this.activity = activity;
        this.spinnerAdapter = spinnerAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The spinner position is used directly as an index into the adapter's list, so that list
        // must match the spinner's items in order and size.
        activity.paymentMode = spinnerAdapter.paymentModes.get(pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Empty implementation
    }
}
