/*
 * When run, sets the add-invoice activity's busy flag back to false. It changes no other state and
 * keeps only a reference to the activity.
 */
package app.invoice.listeners;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;

public class ResetInvoiceFlagRunnable implements Runnable {

    private final AddInvoiceActivity activity;

    public ResetInvoiceFlagRunnable(AddInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isBusy = false;
    }
}
