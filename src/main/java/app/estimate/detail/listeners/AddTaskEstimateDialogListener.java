/*
 * Drives the tap-target walkthrough on AddTaskEstimateActivity. Finishing and cancelling end the
 * same way: the task-add flag on the activity's taskModel is set true and passed to the presenter
 * to save, so the tour is marked seen either way. While the tour runs, reaching the target with id
 * 6 scrolls the page to its bottom.
 */
package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceFinish() and onSequenceCanceled() flag the task-add showcase and save it; the long-press variant only scrolls.
 */
public class AddTaskEstimateDialogListener implements TapTargetSequence.Listener {
    private final AddTaskEstimateActivity activity;

    public AddTaskEstimateDialogListener(AddTaskEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        activity.taskModel.setCreate_detail_estimate_Task_add(true);
        activity.presenter.setShowCaseState(activity.taskModel);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.taskModel.setCreate_detail_estimate_Task_add(true);
        activity.presenter.setShowCaseState(activity.taskModel);
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean longPress) {
        // Only the target id is checked and longPress is ignored, so both kinds of step on target
        // 6 scroll.
        if (task.id() == 6)
            activity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
    }
}
