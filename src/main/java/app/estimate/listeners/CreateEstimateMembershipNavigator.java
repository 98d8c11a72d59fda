/*
 * At the end of the sequence, launches DeepLinkingActivity with the membership navigation data
 * from CreateEstimateActivity's presenter. The start of the sequence is ignored.
 */
package app.estimate.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;

import app.callbacks.SequenceCallback;

public class CreateEstimateMembershipNavigator implements SequenceCallback {
    private final CreateEstimateActivity activity;

    public CreateEstimateMembershipNavigator(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //just to implement
    }

    @Override
    public void onEnd() {
        // No null checks run along this chain, so the presenter, user details and navigation data
        // must all be set.
        DeepLinkingActivity.start(activity,activity.presenter.getUserDetails().getMemberShipNavigationData());
    }
}
