/*
 * Starts CreateEstimateActivity on click through the list fragment's context, which is read at
 * click time and must already be set.
 */
package app.estimate.details;

import android.content.Intent;
import android.view.View;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;
import norrizo.app.Fragments.Estimates.ListMainEstimateFragment;

public class CreateEstimateClickListener implements View.OnClickListener {
    public final ListMainEstimateFragment fragment;

    public CreateEstimateClickListener(ListMainEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.context.startActivity(new Intent(fragment.context, CreateEstimateActivity.class));
    }
}
