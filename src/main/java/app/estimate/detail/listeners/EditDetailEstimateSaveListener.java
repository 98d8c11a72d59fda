package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.EditDetailEstimateFieldsActivity;

import app.callbacks.ConfirmCallback;

import h.j.c.j_2;
import h.j.c.r_2;

public class EditDetailEstimateSaveListener implements ConfirmCallback {

    private final EditDetailEstimateFieldsActivity activity;

    public EditDetailEstimateSaveListener(EditDetailEstimateFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Converts activity.estimateRequest to an r_2 by passing it through j_2 twice before
        // posting.
        r_2 params=new j_2().a(new j_2().a(activity.estimateRequest),r_2.class);
        // Logging is turned on here and never turned off again in this listener.
        activity.apiHelper.loggingEnabled = true;
        activity.apiHelper.postLead(activity, activity, "https://api.estimates.example/api/detail-estimate-update-details", params, 646464);
    }
}
