/*
 * Tap-target listener for the estimate details screen that records the tour as seen. Finishing and
 * cancelling both set the details flag on the screen's showCaseState and save it through the
 * screen's session.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceFinish() and onSequenceCanceled() mark the detail-estimate showcase as done and save it; the long-press variant
 * leaves it untouched.
 */
public class ShowDetailsEstimateRefreshListener implements TapTargetSequence.Listener {

    private final ShowDetailsOfDEstimate estimate;

    public ShowDetailsEstimateRefreshListener(ShowDetailsOfDEstimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public void onSequenceFinish() {
        // The flag is set on the screen's own state object before saving, so its in-memory copy
        // matches what was stored.
        estimate.showCaseState.setDetail_estimate_details(true);
        estimate.session.setShowCaseState(estimate.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        estimate.showCaseState.setDetail_estimate_details(true);
        estimate.session.setShowCaseState(estimate.showCaseState);
    }

    /**
     * Steps need no scrolling here, unlike the add-task and create-estimate walkthroughs.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean longPress) {
        //do nothing
    }
}
