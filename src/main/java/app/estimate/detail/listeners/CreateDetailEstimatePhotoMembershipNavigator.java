/*
 * At the end of the sequence, opens DeepLinkingActivity using the membership navigation data from
 * the presenter's user details. The start callback is empty.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

import app.callbacks.SequenceCallback;

public class CreateDetailEstimatePhotoMembershipNavigator implements SequenceCallback {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimatePhotoMembershipNavigator(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        //just to implement
    }

    @Override
    public void onEnd() {
        // Presenter, user details and navigation data must all be non-null here, because the chain
        // has no checks.
        DeepLinkingActivity.start(activity, activity.presenter.getUserDetails().getMemberShipNavigationData());
    }
}
