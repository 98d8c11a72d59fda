/*
 * Drives the details-screen tour. Passing target 5 jumps the pager to its third page. Finishing or
 * cancelling the tour marks the details showcase as seen, saves the state, and returns the pager
 * to its first page.
 */
package app.torrabex.listeners;

import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TorraBexDetailsCallback implements TapTargetSequence.Listener{

    public final TorraBexDetailsActivity activity;

    public TorraBexDetailsCallback(TorraBexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setPost_insp_details(true);
        activity.session.setShowCaseState(activity.showCaseState);
        // Ending the tour either way goes back to page 0, undoing the jump made during the tour.
        activity.viewPager.setCurrentItem(0);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setPost_insp_details(true);
        activity.session.setShowCaseState(activity.showCaseState);
        activity.viewPager.setCurrentItem(0);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        if (lastTarget.id() == 5) {
            // Index 2 is the third page.
            activity.viewPager.setCurrentItem(2);
        }
    }
}
