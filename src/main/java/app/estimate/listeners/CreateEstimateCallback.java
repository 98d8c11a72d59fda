/*
 * Handles the create-estimate tap-target tour. Finishing or cancelling it records the
 * normal-estimate showcase as seen and saves that state through the session. Once the step for
 * target id 2 has passed, the form scrolls to its bottom.
 */
package app.estimate.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CreateEstimateCallback implements TapTargetSequence.Listener{
    public final CreateEstimateActivity activity;

    public CreateEstimateCallback(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setCreate_normal_estimate(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setCreate_normal_estimate(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        // The check uses the target ids assigned when the tour was built, so renumbering those
        // targets changes which step scrolls.
        if (lastTarget.id() == 2) {
            // The scroll is posted to the scroll view's message queue, so it runs after the
            // current callback returns rather than inside it.
            activity.binding.scrollView.post(new Runnable() {
                @Override public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
