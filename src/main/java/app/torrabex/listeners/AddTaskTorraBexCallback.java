/*
 * Marks the task-add showcase as seen when its tap-target tour ends, whether finished or
 * cancelled. It sets the flag on the activity's showCaseState and saves it through the session.
 * Steps are ignored.
 */
package app.torrabex.listeners;

import norrizo.app.Activities.TorraBex.AddTaskTorraBex;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AddTaskTorraBexCallback implements TapTargetSequence.Listener{
    public final AddTaskTorraBex activity;

    public AddTaskTorraBexCallback(AddTaskTorraBex activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        // Cancel repeats this exact update, so a dismissed tour is recorded the same as a
        // completed one.
        activity.showCaseState.setPost_insp_task_add(true);
        activity.session.setShowCaseState(activity.showCaseState);

    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setPost_insp_task_add(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

    }
}
