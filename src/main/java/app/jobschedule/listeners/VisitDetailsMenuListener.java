/*
 * Handles the visit-details popup menu. Edit opens NewVisitActivity with the existing visit and
 * its job id. Delete asks for confirmation and then posts a delete-visit request, whose reply goes
 * to the activity. Every item, including unknown ids, returns true, so the click always counts as
 * handled.
 */
package app.jobschedule.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.NewVisitActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.callbacks.ConfirmCallback;

import app.network2.LeadNetworkCaller;

import com.google.gson.JsonObject;

public class VisitDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final VisitDetailsActivity activity;

    public VisitDetailsMenuListener(VisitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The same screen that creates visits receives the existing visit under
                // visit_details, with the job id under JobDetailsActivity's EXTRA_JOB_ID key.
                Intent editVisitIntent = new Intent(activity, NewVisitActivity.class);
                editVisitIntent.putExtra("visit_details", activity.visitDetails);
                editVisitIntent.putExtra(JobDetailsActivity.EXTRA_JOB_ID, activity.visitDetails.getJobId());
                activity.startActivity(editVisitIntent);
                break;
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity,
                        activity.getResources().getString(R.string.delete_visit_confirmation), new
                                ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The visit is identified by job_visit_id, and the tenant
                                        // and staff ids are taken from the session.
                                        JsonObject params = new JsonObject();
                                        UiHelper.putTenantId(activity.session, params, "tenant_id");
                                        UiHelper.putUserId(activity.session, params, "staff_id");
                                        params.addProperty("job_visit_id", activity.visitDetails.getJobVisitId());
                                        // Logging is switched on for the shared INSTANCE before
                                        // the post, so the flag sits on the singleton rather than
                                        // on this one request.
                                        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
                                        LeadNetworkCaller.INSTANCE.postLeadWithCallback
                                                (activity.context,
                                                        activity, "delete-visit", params, 2340);
                                    }
                                });
                break;
            default:
                break;
        }
        return true;
    }
}
