/*
 * Implements a TapTargetSequence listener for ListTaskFragment. On each step and on cancel it sets
 * create_task_btn to true on the fragment's showCaseState and saves that state through the
 * fragment's userSession. Finishing the sequence does nothing more.
 */
package app.tasks.ui;

import norrizo.app.Fragments.Task.TaskList.ListTaskFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TaskDialogCallback implements TapTargetSequence.Listener {
    public final ListTaskFragment listTaskFragment;

    public TaskDialogCallback(ListTaskFragment listTaskFragment) {
        this.listTaskFragment = listTaskFragment;
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        listTaskFragment.showCaseState.setCreate_task_btn(true);
        listTaskFragment.userSession.setShowCaseState(listTaskFragment.showCaseState);
    }

    @Override
    public void onSequenceFinish() {

    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        listTaskFragment.showCaseState.setCreate_task_btn(true);
        listTaskFragment.userSession.setShowCaseState(listTaskFragment.showCaseState);
    }

}
