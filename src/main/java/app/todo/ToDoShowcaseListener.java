package app.todo;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.ui.todo.UnfinishedToDoFragment;

/**
 * Records that the create-to-do showcase has been seen.
 */
public class ToDoShowcaseListener implements TapTargetSequence.Listener {

    public final UnfinishedToDoFragment fragment;
    public final View[] views;

    public ToDoShowcaseListener(UnfinishedToDoFragment toDoListFragment, View[] views) {
        this.fragment = toDoListFragment;
        this.views = views;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setCreate_todo(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
        fragment.fabCreate.performClick();
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setCreate_todo(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean b) {
        if (target.id() == views[0].getId()) {

        }
    }
}
