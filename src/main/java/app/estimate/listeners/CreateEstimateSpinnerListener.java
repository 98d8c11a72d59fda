/*
 * Forwards every spinner selection to the activity's static onSpinnerItemSelected, passing only
 * the activity. The chosen position, view and id are dropped, so that handler works only from
 * state the activity holds.
 */
package app.estimate.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;

public class CreateEstimateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CreateEstimateActivity activity;

    public CreateEstimateSpinnerListener(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        CreateEstimateActivity.onSpinnerItemSelected(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
