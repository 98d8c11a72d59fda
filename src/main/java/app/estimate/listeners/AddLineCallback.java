/*
 * Marks the add-product/service showcase as seen when its tap-target tour ends. It sets the flag
 * on the activity's showCaseState and saves that state through the session. Individual steps are
 * ignored.
 */
package app.estimate.listeners;

import norrizo.app.Activities.Estimate.AddLineActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AddLineCallback implements TapTargetSequence.Listener{
    public final AddLineActivity activity;

    public AddLineCallback(AddLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        // Finish and cancel do the same thing, so a cancelled tour is recorded as seen just like a
        // finished one.
        activity.showCaseState.setAdd_product_service(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setAdd_product_service(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

    }
}
