/*
 * Handles the create-estimate tap-target tutorial on ListMainEstimateFragment: finishing or
 * cancelling it marks the add-estimate showcase as seen and saves that state through
 * settingsHelper. views[0] must be the create button, since a step on that target clicks the real
 * button.
 */
package app.estimate.details;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Fragments.Estimates.ListMainEstimateFragment;

public class EstimateTutorialListener implements TapTargetSequence.Listener {
    public final ListMainEstimateFragment fragment;
    public final View[] views;

    public EstimateTutorialListener(ListMainEstimateFragment estimatesFragment, View[] views) {
        fragment = estimatesFragment;
        this.views = views;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setAdd_estimate_button(true);
        fragment.settingsHelper.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        // Cancelling records the same state as finishing, so a dismissed tutorial is not shown
        // again.
        fragment.showCaseState.setAdd_estimate_button(true);
        fragment.settingsHelper.setShowCaseState(fragment.showCaseState);

    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        // Tapping the highlighted create button opens the real menu
        if (lastTarget.id() == views[0].getId()) {
            // Matching by view id needs the tap target to have been built with the create button's
            // id.
            fragment.fabCreateEstimate.performClick();
        }
    }
}
