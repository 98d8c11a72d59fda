/*
 * When run, sets the payment details activity's email-sent flag back to false and touches no other
 * state.
 */
package app.invoice.listeners;

import norrizo.app.Activities.Invoice.PaymentDetailsActivity;

public class ResetPaymentFlagRunnable implements Runnable {

    private final PaymentDetailsActivity activity;

    public ResetPaymentFlagRunnable(PaymentDetailsActivity activity){
        this.activity= activity;
    }

    @Override
    public void run() {
        activity.emailSent = false;
    }
}
