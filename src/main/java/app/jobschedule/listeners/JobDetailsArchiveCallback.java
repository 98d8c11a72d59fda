/*
 * Archives the job once the archive dialog hands back its choice.
 */
package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Models.JobSchedule.CloseJobRequest;

import app.callbacks.GenericValueCallback;

public class JobDetailsArchiveCallback implements GenericValueCallback {

    public final JobDetailsActivity activity;

    public JobDetailsArchiveCallback(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        // The value must be a CloseJobRequest, or the cast throws ClassCastException. Its archive
        // option is sent together with the status "archived".
        CloseJobRequest request = (CloseJobRequest) value;
        JobDetailsActivity.updateJobStatus(activity, "archived", request.getArchiveOption());
    }
}
