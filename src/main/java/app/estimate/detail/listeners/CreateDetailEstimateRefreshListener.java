package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

import app.callbacks.ConfirmCallback;

/**
 * Callback for a confirmation dialog: when the user confirms, it runs the activity's static
 * onSaved routine, the same one the layout listener calls after the first layout.
 */
public class CreateDetailEstimateRefreshListener implements ConfirmCallback {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateRefreshListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        CreateDetailEstimateActivity.onSaved(activity);
    }
}
