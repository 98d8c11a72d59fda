/*
 * On confirmation, sends the activity's current estimateRequest through
 * requestManager.createEstimate with the fixed number 646464. The request is read at confirm time,
 * not when the listener is built.
 */
package app.estimate.listeners;

import app.callbacks.ConfirmCallback;

import norrizo.app.Activities.Estimate.EditNormalEstimateActivity;

public class EditEstimateRefreshListener implements ConfirmCallback {
    public final EditNormalEstimateActivity activity;

    public EditEstimateRefreshListener(EditNormalEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestManager.createEstimate(activity.apiService, 646464, activity.estimateRequest);
    }
}
