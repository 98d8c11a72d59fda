/*
 * Switches the time-log dialog between task, visit and plain modes when the radio choice changes,
 * showing the matching dropdowns and fetching their data. Task mode loads the user's tasks through
 * the Retrofit service with code 1001. Visit mode loads all jobs through the shared lead caller
 * with code 6556. Both codes pick the matching case in the dialog's onMessage, which builds the
 * spinners. The checked radio's tag, compared without regard to case against string resources,
 * decides the mode.
 */
package app.timelog.dialog;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.RadioGroup;

import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.network2.TimeLogNetworkCaller;
import app.network2.TimeLogTaskListCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import norrizo.app.R;

import com.google.gson.JsonObject;

public class TaskTypeChangeListener implements RadioGroup.OnCheckedChangeListener
{

    // @formatter:off
    public final TimeLogTaskDialog dialog;
    // @formatter:on


    public TaskTypeChangeListener(
        final TimeLogTaskDialog dialog
    )
    {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(
        final RadioGroup group,
        final int checkedId
    )
    {

        dialog.selectedRadio = group.findViewById(checkedId);
        if ( dialog.selectedRadio.getTag().toString().equalsIgnoreCase(
            dialog.getString(R.string.task_tag)
        ) )
        {
            dialog.taskSpinner.setVisibility(View.VISIBLE);
            dialog.visitDropdownSection.setVisibility(View.GONE);

            // Load task list
            final JsonObject params = new JsonObject();
            UiHelper.putTenantId(dialog.loader,
                                    params,
                                    "tenant_id"
            );
            UiHelper.putUserIdAndPair(dialog.loader,
                                            params,
                                            "staff_id",
                                            "view",
                                            "my_tasks"
            );
            params.addProperty("page_number",
                     "0"
            );
            params.addProperty("search",
                     ""
            );

            final TimeLogNetworkCaller caller = dialog.apiRequest;
            final ApiService service = dialog.apiService;
            // The progress dialog opens before the call is queued with enqueue, so it is showing
            // while the request runs in the background.
            CommonUtils.showProgressDialog(caller.context);
            service.listTasks(
                ApiClient.getHeaders(caller.context, true),
                params
            ).enqueue(new TimeLogTaskListCallback(caller, 1001));
        } else if ( dialog.selectedRadio
            .getTag()
            .toString()
            .equalsIgnoreCase(dialog.getString(R.string.visit_tag)) )
        {
            dialog.taskSpinner.setVisibility(View.GONE);
            dialog.visitDropdownSection.setVisibility(View.VISIBLE);

            // Load job list
            final JsonObject params = new JsonObject();
            UiHelper.putTenantId(dialog.loader,
                                    params,
                                    "tenant_id"
            );
            UiHelper.putUserIdAndPair(dialog.loader,
                                            params,
                                            "staff_id",
                                            "view",
                                            "all_jobs"
            );

            final LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
            caller.loggingEnabled = true;
            // This is the same Activity cast as in JobSpinnerListener, so the dialog's context
            // must wrap an Activity here too.
            caller.postLeadWithCallback(
                (Activity) ( (ContextWrapper) dialog.context ).getBaseContext(),
                dialog,
                "list-jobs",
                params,
                6556
            );
        } else
        {
            // A tag that matches neither resource lands here. Only the task id is cleared, so
            // submit then sends an empty task id, and both dropdown areas are hidden.
            dialog.taskId = "";
            dialog.taskSpinner.setVisibility(View.GONE);
            dialog.visitDropdownSection.setVisibility(View.GONE);
        }
    }
}
