/*
 * A Runnable that sets the activity's isProcessing flag back to false whenever it runs. It changes
 * nothing else.
 */
package app.estimate.listeners;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;

public class CreateEstimateFlagResetTask implements Runnable {
    public final CreateEstimateActivity activity;

    public CreateEstimateFlagResetTask(CreateEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isProcessing = false;
    }
}
