/*
 * Runnable that sets PaymentHistoryInvoiceFragment's isNavigating flag back to false when run, so
 * it can be scheduled anywhere a Runnable is accepted.
 */
package app.invoice.ui;

import norrizo.app.Fragments.Invoices.PaymentHistoryInvoiceFragment;

public class PaymentHistoryFlagResetter implements Runnable{

    public final PaymentHistoryInvoiceFragment fragment;

    public PaymentHistoryFlagResetter(PaymentHistoryInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.isNavigating = false;
    }
}
