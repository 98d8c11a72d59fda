/*
 * Sequence callback for the add-job screen. It does nothing when the sequence starts, and when the
 * sequence ends it opens the deep-linking screen with the membership navigation data from the
 * session's user details.
 */
package app.jobschedule.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;

import app.callbacks.SequenceCallback;

public class AddJobCallback implements SequenceCallback {

    public final AddJobActivity activity;

    public AddJobCallback(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        DeepLinkingActivity.start(activity, activity.session.getUserDetails()
                .getMemberShipNavigationData());
    }
}
