package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * Both a() overloads flag the task-add showcase and save it; the long-press variant only scrolls.
 */
public class AddTaskEstimateDialogListener implements d.b {
    private final AddTaskEstimateActivity activity;

    public AddTaskEstimateDialogListener(AddTaskEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.taskModel.setCreate_detail_estimate_Task_add(true);
        activity.presenter.saveEstimate(activity.taskModel);
    }

    @Override
    public void a(c task) {
        activity.taskModel.setCreate_detail_estimate_Task_add(true);
        activity.presenter.saveEstimate(activity.taskModel);
    }

    @Override
    public void a(c task, boolean longPress) {
        // Only when task.w is 6 does the scroll view jump to the bottom.
        if (task.w == 6)
            activity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
    }
}
