/*
 * Marks the announcement-add walkthrough as seen once its tap-target sequence ends, whether the
 * user finishes or cancels it. It does this by setting a flag on the activity's shared showcase
 * state and saving that state through the activity's session manager.
 */
package app.announce.listeners;

import norrizo.app.Activities.Announcement.AddEditAnnounceActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AnnounceDialogListener implements TapTargetSequence.Listener {

    private final AddEditAnnounceActivity activity;

    public AnnounceDialogListener(AddEditAnnounceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean value) {
        // Empty implementation
    }

    @Override
    public void onSequenceFinish() {
        // The flag is set before the save because the next line passes the whole state object, so
        // reversing the two steps would save the old value.
        activity.showcaseState.setAnnouncement_add(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showcaseState.setAnnouncement_add(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
    }
}
