/*
 * Reacts to a job picked in the dialog's job spinner by storing its id on the dialog and asking
 * the server for that job's visits. The reply comes back to the dialog's onMessage under code
 * 8879, which rebuilds the visit spinner.
 */
package app.timelog.dialog;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.AdapterView;

import app.network2.LeadNetworkCaller;
import app.ui.helpers.UiHelper;

import norrizo.app.Models.JobSchedule.JobListItemModel;

import com.google.gson.JsonObject;

public class JobSpinnerListener implements AdapterView.OnItemSelectedListener
{

    // @formatter:off
    public final TimeLogTaskDialog dialog;
    // @formatter:on


    public JobSpinnerListener(
        final TimeLogTaskDialog dialog
    )
    {
        this.dialog = dialog;
    }


    @Override
    public void onItemSelected(
        final AdapterView<?> parent,
        final View view,
        final int position,
        final long id
    )
    {
        // Positions map straight onto the adapter's list, whose index 0 is the "Select Job"
        // placeholder with an empty id, so picking it sets jobId to empty and still sends a
        // request.
        final JobListItemModel selected = dialog.jobAdapter.jobs.get(position);
        dialog.jobId = selected.getId();

        // Load the visits of the selected job
        final String jobId = dialog.jobId;
        final JsonObject params = new JsonObject();
        UiHelper.putTenantId(dialog.loader,
                                params,
                                "tenant_id"
        );
        UiHelper.putUserIdAndPair(dialog.loader,
                                        params,
                                        "staff_id",
                                        "job_id",
                                        jobId
        );

        // INSTANCE is shared, so turning logging on here leaves it on for every later caller.
        final LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        // The dialog's view context must be a ContextWrapper whose base context is an Activity, or
        // these casts throw.
        caller.postLeadWithCallback(
            (Activity) ( (ContextWrapper) dialog.context ).getBaseContext(),
            dialog,
            "list-visits-of-job",
            params,
            8879
        );
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent)
    {

    }
}
