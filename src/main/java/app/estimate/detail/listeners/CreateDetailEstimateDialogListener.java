package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * Both a() overloads flag the create-estimate showcase and save it; the long-press variant only
 * scrolls.
 */
public class CreateDetailEstimateDialogListener implements d.b {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateDialogListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.estimateModel.setCreate_detail_estimate(true);
        activity.presenter.saveEstimate(activity.estimateModel);

    }

    @Override
    public void a(c task) {
        activity.estimateModel.setCreate_detail_estimate(true);
        activity.presenter.saveEstimate(activity.estimateModel);
    }

    @Override
    public void a(c task, boolean longPress) {
        // Only when task.w is 2 does the scroll view move to the bottom.
        if (task.w == 2)
            activity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.binding.scrollView.d(View.FOCUS_DOWN);
                }
            });
    }
}
