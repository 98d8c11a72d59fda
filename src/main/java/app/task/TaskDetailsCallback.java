/*
 * Marks the task-details walkthrough as seen when its tap-target sequence is finished or
 * cancelled. The updated showcase state is saved to the user session so the flag is kept.
 */
package app.task;

import norrizo.app.Activities.Task.TaskDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TaskDetailsCallback implements TapTargetSequence.Listener {
    public final TaskDetailsActivity activity;

    public TaskDetailsCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setTask_details(true);
        activity.userSession.setShowCaseState(activity.showCaseState);

    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showCaseState.setTask_details(true);
        activity.userSession.setShowCaseState(activity.showCaseState);
    }

    /**
     * Steps are ignored; both ways the sequence can end set the same flag.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean b) {

    }
}
