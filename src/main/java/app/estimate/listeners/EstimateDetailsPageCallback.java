/*
 * Drives the estimate-details tour. Finishing or cancelling it marks the normal-estimate-details
 * showcase as seen and saves that state through the session. A step whose last target has id 4
 * switches the pager to the tab given at construction.
 */
package app.estimate.listeners;

import norrizo.app.Activities.Estimate.EstimateDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class EstimateDetailsPageCallback implements TapTargetSequence.Listener{

    public final EstimateDetailsActivity activity;
    /**
     * The pager page shown once target 4 has been passed. It is fixed at construction.
     */
    public final int tabIndex;

    public EstimateDetailsPageCallback(EstimateDetailsActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setNormal_estimate_details(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setNormal_estimate_details(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        // With tabIndex 1, passing target 4 moves the pager to its second page. Other targets
        // leave the pager alone.
        if (lastTarget.id() == 4) {
            activity.viewPager.setCurrentItem(tabIndex);
        }
    }

}
