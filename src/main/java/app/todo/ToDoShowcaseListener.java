package app.todo;

import android.view.View;

import h.h.a.c;
import h.h.a.d;

/**
 * Records that the create-to-do showcase has been seen.
 */
public class ToDoShowcaseListener implements d.b {

    public final ToDoListFragment fragment;
    public final View[] views;

    public ToDoShowcaseListener(ToDoListFragment toDoListFragment, View[] views) {
        this.fragment = toDoListFragment;
        this.views = views;
    }

    @Override
    public void a() {
        fragment.showCaseState.setCreate_todo(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
        fragment.fabCreate.performClick();
    }

    @Override
    public void a(c target) {
        fragment.showCaseState.setCreate_todo(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target, boolean b) {
        if (target.w == views[0].getId()) {

        }
    }
}
