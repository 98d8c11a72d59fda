/*
 * Reruns the activity's static recalculate routine whenever the checked button in the radio group
 * changes. The newly checked id passed in is not used.
 */
package app.estimate.detail.listeners;

import android.widget.RadioGroup;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;

public class CreateDetailEstimateRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final CreateDetailEstimateActivity activity;

    public CreateDetailEstimateRadioListener(CreateDetailEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        CreateDetailEstimateActivity.recalculate(activity);
    }
}
