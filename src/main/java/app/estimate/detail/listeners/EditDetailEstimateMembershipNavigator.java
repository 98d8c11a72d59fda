/*
 * When the sequence ends, opens DeepLinkingActivity with the membership navigation data. Unlike
 * the create screens, the user details come from the activity's userPrefs rather than a presenter.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.EditDetailEstimateFieldsActivity;

import app.callbacks.SequenceCallback;

public class EditDetailEstimateMembershipNavigator implements SequenceCallback {
    private final EditDetailEstimateFieldsActivity activity;

    public EditDetailEstimateMembershipNavigator(EditDetailEstimateFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //just to implement
    }

    @Override
    public void onEnd() {
        // userPrefs, its user details and the navigation data are chained unchecked, so each must
        // be present when onEnd runs.
        DeepLinkingActivity.start(activity,activity.userPrefs.getUserDetails().getMemberShipNavigationData());
    }
}
