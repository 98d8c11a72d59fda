/*
 * Reacts to the client profile's address tutorial sequence by recording that it has been shown.
 * The callbacks change the activity's tutorialStatus object, save it through the activity's
 * sessionManager and then switch the activity's viewPager.
 */
package app.client;

import norrizo.app.Activities.Client.ClientProfileActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ClientProfileAddressListener implements TapTargetSequence.Listener {
    public final ClientProfileActivity activity;

    public ClientProfileAddressListener(ClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }

    /**
     * Both onSequenceFinish() and onSequenceCanceled(TapTarget) save the address flag before moving the pager to index 2; onSequenceStep
     * does nothing.
     */
    @Override
    public void onSequenceFinish() {
        // The flag is set before setShowCaseState runs, so the object it receives already carries
        // the address flag; the pager switch comes last.
        activity.tutorialStatus.setAdd_property_address(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
        activity.viewPager.setCurrentItem(2);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        activity.tutorialStatus.setAdd_property_address(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
        activity.viewPager.setCurrentItem(2);
    }
}
