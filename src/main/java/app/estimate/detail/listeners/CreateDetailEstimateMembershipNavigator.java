/*
 * When the sequence ends, launches DeepLinkingActivity with the membership navigation data from
 * the presenter's user details. Nothing happens at the start.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

import app.callbacks.SequenceCallback;

public class CreateDetailEstimateMembershipNavigator implements SequenceCallback {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateMembershipNavigator(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //just to implement
    }

    @Override
    public void onEnd() {
        // Each link in this chain is dereferenced without a check, so all of them must be non-null
        // by the time the sequence ends.
        DeepLinkingActivity.start(activity, activity.presenter.getUserDetails().getMemberShipNavigationData());
    }
}
