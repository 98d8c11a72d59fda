/*
 * Records the create-job walkthrough as seen once the user steps through or cancels the tap-target
 * sequence. Both callbacks set the createJob flag on the fragment's showcase state and save it
 * through the fragment's session preferences; finishing the sequence changes nothing.
 */
package app.jobs.listing;

import norrizo.app.Activities.CpJobSchedule.Fragments.Listing.ListMainJobsFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CreateJobDialogListener implements TapTargetSequence.Listener {

    public final ListMainJobsFragment fragment;

    public CreateJobDialogListener(ListMainJobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        fragment.showCaseState.setCreateJob(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        fragment.showCaseState.setCreateJob(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceFinish() { }
}
