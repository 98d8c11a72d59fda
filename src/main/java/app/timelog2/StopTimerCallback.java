/*
 * Sends a stop-timer request when the task dialog is submitted. It combines the task id, visit id
 * and clock-out note from the submitted bundle with the owning fragment's current timer, tenant,
 * staff id and current coordinates. The fragment's pending flag blocks a second request while one
 * is in flight. The request is posted through the shared network caller with request code 8030,
 * and the fragment is passed as the listener for the response.
 */
package app.timelog2;

import android.os.Bundle;
import android.text.TextUtils;

import app.ui.helpers.UiHelper;
import app.network2.LeadNetworkCaller;
import app.timelog.dialog.TimeLogTaskDialog;

import com.google.gson.JsonObject;

public class StopTimerCallback implements TimeLogTaskDialog.OnTaskSubmitListener {
    public final TimeLogFragment owner;

    public StopTimerCallback(TimeLogFragment owner) {
        this.owner = owner;

    }


    @Override
    public void onSubmit(Bundle bundle) {
        // A null bundle sends nothing and leaves the fragment's progress bar and pending flag
        // untouched.
        if (bundle != null) {
            TimeLogFragment owner = this.owner;
            String taskId = bundle.getString("task_id");
            String clockOutNote = bundle.getString("clock_outNote");
            String visitId = bundle.getString("visit_id");
            // The flag is set before the request goes out, so a repeated submit is ignored until
            // something else resets it.
            if (!owner.clockRequestPending) {
                owner.clockRequestPending = true;
                owner.binding.progressBar.showProgressBar();
                JsonObject params = new JsonObject();
                params.addProperty("timer_id", owner.currentTimeLog.getTimerId());
                UiHelper.putTenantId(owner.locationTracker, params, "tenant_id");
                params.addProperty("staff_id", owner.locationTracker.getUserDetails().getUser_id());
                // TextUtils.isEmpty treats null as empty, so a bundle with no task_id gives
                // is_for_task "0". The visit flag below follows the same rule.
                params.addProperty("is_for_task", TextUtils.isEmpty(taskId) ? "0" : "1");
                params.addProperty("task_id", taskId);
                params.addProperty("is_for_visit", !TextUtils.isEmpty(visitId) ? "1" : "0");
                params.addProperty("visit_id", visitId);
                params.addProperty("note", clockOutNote);
                params.addProperty("clock_out_latitude", owner.locationTracker.getLatitude());
                params.addProperty("clock_out_longitude", owner.locationTracker.getLongitude());
                LeadNetworkCaller.INSTANCE.loggingEnabled = false;
                // The response is delivered to the fragment, tagged with 8030, so it can tell this
                // reply apart from its other requests.
                LeadNetworkCaller.INSTANCE.postLeadWithCallback(owner.context, owner, "https://api.timetracker.example/api/stop-timer",
                        params,   8030);
            }
        }

    }
}
