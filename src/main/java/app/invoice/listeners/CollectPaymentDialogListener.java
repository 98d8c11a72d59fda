package app.invoice.listeners;

import norrizo.app.Activities.Invoice.CreateCollectPaymentActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * Both completion callbacks mark the collect-payment showcase as seen and save it through the
 * session manager. The per-step callback does nothing.
 */
public class CollectPaymentDialogListener implements d.b {

    private final CreateCollectPaymentActivity activity;

    public CollectPaymentDialogListener(CreateCollectPaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c task, boolean value) {
        // Empty implementation
    }

    @Override
    public void a() {
        activity.showCaseState.setCollect_payment(true);
        activity.sessionManager.saveShowcaseState(activity.showCaseState);
    }

    @Override
    public void a(c task) {
        activity.showCaseState.setCollect_payment(true);
        activity.sessionManager.saveShowcaseState(activity.showCaseState);
    }
}
