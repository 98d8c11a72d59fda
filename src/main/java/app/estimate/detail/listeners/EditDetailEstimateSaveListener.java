/*
 * Callback for a confirmation dialog that sends the edited estimate. Once the user confirms, it
 * turns the activity's estimateRequest into a JsonObject and posts it through the activity's API
 * helper with logging switched on.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.EditDetailEstimateFieldsActivity;

import app.callbacks.ConfirmCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class EditDetailEstimateSaveListener implements ConfirmCallback {

    private final EditDetailEstimateFieldsActivity activity;

    public EditDetailEstimateSaveListener(EditDetailEstimateFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Converts activity.estimateRequest to a JsonObject by passing it through Gson twice before
        // posting.
        JsonObject params=new Gson().fromJson(new Gson().toJson(activity.estimateRequest),JsonObject.class);
        // The flag is set on the activity's shared helper and is not reset here, so later calls
        // through the same helper also log.
        activity.apiHelper.loggingEnabled = true;
        // The activity is passed as both of the first two arguments; the final number goes to
        // postLead as is.
        activity.apiHelper.postLead(activity, activity, "https://api.estimates.example/api/detail-estimate-update-details", params, 646464);
    }
}
