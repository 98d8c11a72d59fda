/*
 * When the sequence callback ends, opens the deep-link screen with the membership navigation data
 * taken from the user details in the activity's userPrefs. The start event does nothing.
 */
package app.estimate.listeners;

import app.callbacks.SequenceCallback;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.EditNormalEstimateActivity;

public class EditEstimateMembershipListener implements SequenceCallback {
    public final EditNormalEstimateActivity activity;

    public EditEstimateMembershipListener(EditNormalEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {
        DeepLinkingActivity.start(activity, activity.userPrefs.getUserDetails().getMemberShipNavigationData());
    }
}
