/*
 * Spinner hook that recalculates the estimate on each selection event and adds one to the
 * activity's changeCount.
 */
package app.estimate.detail.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

public class CreateDetailEstimateSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateSpinnerListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Recalculation runs before the counter moves, so the new totals are in place before
        // changeCount changes.
        CreateDetailEstimateActivity.recalculate(activity);
        activity.changeCount++;
    }

    /**
     * Clearing the selection changes neither the totals nor changeCount.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //its dummy
    }
}
