/*
 * Handles the job-details popup menu. Edit opens EditJobActivity with the job and its id.
 * Duplicate opens AddJobActivity with the job to copy. Delete asks for confirmation and then posts
 * a delete-job request, whose reply goes to the activity rather than to this listener. Every item,
 * including unknown ids, returns true, so the click always counts as handled.
 */
package app.jobschedule.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.EditJobActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.R;

import app.network2.LeadNetworkCaller;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.JsonObject;

import app.callbacks.ConfirmCallback;

public class JobDetailsMenuListener implements PopupMenu.OnMenuItemClickListener{

    public final JobDetailsActivity activity;

    public JobDetailsMenuListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent editJobIntent = new Intent(activity, EditJobActivity.class);
                // Both the whole job and its id are passed, with the id under JobDetailsActivity's
                // shared EXTRA_JOB_ID key.
                editJobIntent.putExtra("Job_details", activity.jobDetails);
                editJobIntent.putExtra(JobDetailsActivity.EXTRA_JOB_ID, activity.jobDetails.getJobId());
                activity.startActivity(editJobIntent);
                break;
            case R.id.action_duplicate:
                Intent duplicateJobIntent = new Intent(activity, AddJobActivity.class);
                // Duplicating reuses the add screen, and no job id extra is sent, only the job
                // under duplicate_job_bundle.
                duplicateJobIntent.putExtra("duplicate_job_bundle", activity.jobDetails);
                activity.startActivity(duplicateJobIntent);
                break;
            case R.id.action_delete:
                // Nothing is posted unless the confirmation dialog calls onConfirm.
                CommonUtils.showConfirmationDialog(activity,
                        activity.getResources().getString(R.string.delete_job_confirmation), new
                                ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // Sends the tenant, the staff member and the job; the
                                        // reply comes back to the activity as 2340.
                                        JsonObject params = new JsonObject();
                                        UiHelper.putTenantId(activity.session, params, "tenant_id");
                                        UiHelper.putUserId(activity.session, params, "staff_id");
                                        params.addProperty("job_id", activity.jobDetails.getJobId());
                                        // The activity is passed as the receiver of the network
                                        // reply, together with its context.
                                        LeadNetworkCaller.INSTANCE.postLeadWithCallback(activity.context,
                                                activity, "delete-job", params, 2340);
                                    }
                                });
                break;
            default:
                break;
        }
        return true;
    }
}
