/*
 * Starts CreateDetailEstimateActivity when clicked, using the list fragment's context field read
 * at click time, so that field must be set before any click.
 */
package app.estimate.details;

import android.content.Intent;
import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;
import norrizo.app.Fragments.Estimates.ListMainEstimateFragment;

public class CreateDetailEstimateClickListener implements View.OnClickListener {
    public final ListMainEstimateFragment fragment;

    public CreateDetailEstimateClickListener(ListMainEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.context.startActivity(new Intent(fragment.context, CreateDetailEstimateActivity.class));
    }
}
