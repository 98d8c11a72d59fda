/*
 * Handles the events of a TapTargetView showcase sequence shown on AnnouncementMainFrag. Finishing
 * only shows a toast. Cancelling, and every step, set the create-button flag on the fragment's
 * showCaseState and save that state through its appPreferences.
 */
package app.announcement;

import android.widget.Toast;

import norrizo.app.Fragments.Announcement.AnnouncementMainFrag;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AnnouncementDialogListener implements TapTargetSequence.Listener {

    public final AnnouncementMainFrag fragment;

    public AnnouncementDialogListener(AnnouncementMainFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        Toast.makeText(fragment.context, "Great you here to create an announcement", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setCreate_invoice_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
        // Each step clicks the create-post button in code before saving the same flag that a
        // cancel saves.
        fragment.fabCreatePost.performClick();
        fragment.showCaseState.setCreate_invoice_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);

    }

}
