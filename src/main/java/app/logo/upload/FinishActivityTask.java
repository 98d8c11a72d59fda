/*
 * Finishes the held activity when run, so closing it can be passed around as a Runnable.
 */
package app.logo.upload;

import norrizo.app.Activities.WebCallableActivity.ApproveLogoActivity;

public class FinishActivityTask implements Runnable {

    public final ApproveLogoActivity activity;

    public FinishActivityTask(ApproveLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
