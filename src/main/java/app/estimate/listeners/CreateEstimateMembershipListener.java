/*
 * When the sequence callback ends, opens the deep-link screen with the membership navigation data
 * taken from the session's user details. The start event does nothing.
 */
package app.estimate.listeners;

import app.callbacks.SequenceCallback;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;

public class CreateEstimateMembershipListener implements SequenceCallback {
    public final CreateEstimateActivity activity;

    public CreateEstimateMembershipListener(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {
        DeepLinkingActivity.start(activity, activity.session.getUserDetails().getMemberShipNavigationData());
    }
}
