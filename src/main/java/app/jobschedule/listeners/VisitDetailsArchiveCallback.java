/*
 * Archives the visit's job once the archive dialog hands back its choice.
 */
package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Models.JobSchedule.CloseJobRequest;

import app.callbacks.GenericValueCallback;

public class VisitDetailsArchiveCallback implements GenericValueCallback {

    public final VisitDetailsActivity activity;

    public VisitDetailsArchiveCallback(VisitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        // The value must be a CloseJobRequest, or the cast throws ClassCastException. Its archive
        // option is sent together with the status "archived".
        CloseJobRequest request = (CloseJobRequest) value;
        VisitDetailsActivity.updateJobStatus(activity, "archived", request.getArchiveOption());
    }
}
