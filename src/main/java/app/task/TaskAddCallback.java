/*
 * Records that the create-task walkthrough has been shown once the tap-target sequence ends,
 * whether it was finished or cancelled. It does this by setting the flag and saving the showcase
 * state to the user session.
 */
package app.task;

import norrizo.app.Activities.Task.AddTaskActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TaskAddCallback implements TapTargetSequence.Listener {
    public final AddTaskActivity activity;

    public TaskAddCallback(AddTaskActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setCreate_task(true);
        activity.userSession.setShowCaseState(activity.showCaseState);

    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showCaseState.setCreate_task(true);
        activity.userSession.setShowCaseState(activity.showCaseState);
    }

    /**
     * Individual steps need no handling; only the end of the sequence is recorded.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean b) {

    }
}
