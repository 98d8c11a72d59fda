/*
 * Runs the client-detail tutorial on the client profile screen. Each step shows pager page 1, and
 * finishing or cancelling sets the client_detail flag on tutorialStatus and saves it through
 * sessionManager.
 */
package app.client;

import norrizo.app.Activities.Client.ClientProfileActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ClientProfileTabListener implements TapTargetSequence.Listener {
    public final ClientProfileActivity activity;

    public ClientProfileTabListener(ClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
        // Runs on every step, so page 1 stays in view however many targets the sequence has.
        activity.viewPager.setCurrentItem(1);
    }

    @Override
    public void onSequenceFinish() {
        activity.tutorialStatus.setClient_detail(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        // Cancelling is handled exactly like finishing, so a dismissed tutorial is still marked as
        // shown.
        activity.tutorialStatus.setClient_detail(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }
}
