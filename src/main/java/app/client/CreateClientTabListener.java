/*
 * Watches the create-client tutorial sequence and records in the activity's tutorialStatus that it
 * has been shown. That state is saved through the activity's sessionManager.
 */
package app.client;

import norrizo.app.Activities.Client.CreateClientActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CreateClientTabListener implements TapTargetSequence.Listener { // NOPMD
    public final CreateClientActivity activity;

    public CreateClientTabListener(CreateClientActivity activity) {
        this.activity = activity;
    }

    /**
     * onSequenceFinish() and onSequenceCanceled(TapTarget) both mark the create-client tutorial done and save it; onSequenceStep ignores
     * the event.
     */
    @Override
    public void onSequenceFinish() {
        activity.tutorialStatus.setCreate_client(true);
        // setShowCaseState receives the whole tutorialStatus object, not just this flag, so any
        // other flags already set on it are passed along too.
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        // Mirrors onSequenceFinish, so a tutorial dismissed early is saved as shown as well.
        activity.tutorialStatus.setCreate_client(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }
}
