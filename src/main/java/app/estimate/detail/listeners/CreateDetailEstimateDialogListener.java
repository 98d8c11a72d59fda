/*
 * Drives the tap-target walkthrough on CreateDetailEstimateActivity. Finishing and cancelling both
 * set the create flag on the activity's estimateModel and hand it to the presenter to save, so
 * either exit marks the tour as seen. Reaching the target with id 2 scrolls the page to the
 * bottom.
 */
package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceFinish() and onSequenceCanceled() flag the create-estimate showcase and save it; the long-press variant only
 * scrolls.
 */
public class CreateDetailEstimateDialogListener implements TapTargetSequence.Listener {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateDialogListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        activity.estimateModel.setCreate_detail_estimate(true);
        activity.presenter.setShowCaseState(activity.estimateModel);

    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.estimateModel.setCreate_detail_estimate(true);
        activity.presenter.setShowCaseState(activity.estimateModel);
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean longPress) {
        // Only the id is tested and longPress plays no part, so any step on target 2 scrolls.
        if (task.id() == 2)
            activity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
    }
}
