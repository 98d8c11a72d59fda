/*
 * A one-shot layout hook: on the first global layout pass it runs the activity's static onSaved
 * routine and then unregisters itself.
 */
package app.estimate.detail.listeners;

import android.view.ViewTreeObserver;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

public class CreateDetailEstimateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateLayoutListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        CreateDetailEstimateActivity.onSaved(activity);
        // Without this removal, onSaved would run again on every later layout pass of the root
        // view.
        activity.binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
