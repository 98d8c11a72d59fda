/*
 * Records that the collect-payment walkthrough has been shown. Whether the tap-target sequence
 * finishes or is cancelled, it sets the collect-payment flag on the activity's showcase state and
 * saves that state through the activity's user session.
 */
package app.invoice.listeners;

import norrizo.app.Activities.Invoice.CreateCollectPaymentActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CollectPaymentDialogListener implements TapTargetSequence.Listener {

    private final CreateCollectPaymentActivity activity;

    public CollectPaymentDialogListener(CreateCollectPaymentActivity activity){
        this.activity = activity;
    }

    /**
     * Individual steps need no action, because only the end of the sequence changes any state.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean value) {
        // Empty implementation
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setCollect_payment(true);
        activity.userSession.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showCaseState.setCollect_payment(true);
        activity.userSession.setShowCaseState(activity.showCaseState);
    }
}
