/*
 * Once the user confirms, this sends the edit screen's prepared invoice request through the
 * activity's invoice requester and API service, tagged with a fixed integer request code.
 */
package app.invoice.listeners;

import norrizo.app.Activities.Invoice.EditInvoiceActivity;

import app.callbacks.ConfirmCallback;

public class EditInvoiceCallback implements ConfirmCallback{

    private final EditInvoiceActivity activity;

    public EditInvoiceCallback(EditInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.invoiceRequester.addInvoice(activity.apiService, 4444452, activity.invoiceRequest);
    }
}
