/*
 * When the sequence ends, opens DeepLinkingActivity with the membership navigation data from the
 * presenter's user details on CreateEstimateActivity. The start callback does nothing.
 */
package app.estimate.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;

import app.callbacks.SequenceCallback;

public class CreateEstimateDocumentMembershipNavigator implements SequenceCallback {
    private final CreateEstimateActivity activity;

    public CreateEstimateDocumentMembershipNavigator(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        // Presenter, user details and navigation data are chained unchecked, so each must exist
        // when onEnd fires.
        DeepLinkingActivity.start(activity,activity.presenter.getUserDetails().getMemberShipNavigationData());
    }
}
