package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;

import h.h.a.c;
import h.h.a.d;

/**
 * Both a() overloads mark the detail-estimate showcase as done and save it; the long-press variant
 * leaves it untouched.
 */
public class ShowDetailsEstimateRefreshListener implements d.b {

    private final ShowDetailsOfDEstimate estimate;

    public ShowDetailsEstimateRefreshListener(ShowDetailsOfDEstimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public void a() {
        estimate.showCaseState.setDetail_estimate_details(true);
        // Saved right after the flag is set, so the stored state matches showCaseState.
        estimate.session.saveEstimate(estimate.showCaseState);
    }

    @Override
    public void a(c task) {
        estimate.showCaseState.setDetail_estimate_details(true);
        estimate.session.saveEstimate(estimate.showCaseState);
    }

    @Override
    public void a(c task, boolean longPress) {
        //do nothing
    }
}
