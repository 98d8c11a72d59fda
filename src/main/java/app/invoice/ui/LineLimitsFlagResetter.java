package app.invoice.ui;

import norrizo.app.Fragments.Invoices.LineLimitsInvoiceFragment;

/**
 * A Runnable that sets the fragment's actionInProgress back to false when run.
 */
public class LineLimitsFlagResetter implements Runnable {

    public final LineLimitsInvoiceFragment fragment;

    public LineLimitsFlagResetter(LineLimitsInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.actionInProgress = false;
    }
}
