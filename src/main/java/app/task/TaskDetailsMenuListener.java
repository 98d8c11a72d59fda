/*
 * Handles the task details popup menu. Delete asks for confirmation and then posts a task-delete
 * request built from the activity. Edit copies the loaded task, including its assignees, into an
 * AddEditTaskRequest and opens AddTaskActivity with it as the editModel extra. Every branch
 * returns false.
 */
package app.task;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import norrizo.app.Activities.Task.AddTaskActivity;
import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Models.TaksModels.AddEditTasks.AddEditTaskRequest;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.network2.LeadNetworkCaller;
import app.util.CommonUtils;

import java.util.ArrayList;

public class TaskDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TaskDetailsActivity activity;

    public TaskDetailsMenuListener(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_task_conformation), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Parameters come from TaskDetailsActivity.buildTaskParams and are sent
                        // with request code 2340; the call is made only after the user confirms.
                        LeadNetworkCaller.INSTANCE.postLead(activity, activity, "https://app-api.example/api/task-delete",
                                TaskDetailsActivity.buildTaskParams(activity), 2340);
                    }
                });
                return false;
            case R.id.action_edit:
                // Editing needs a loaded task; without one a toast is shown and nothing opens.
                if (activity.task != null) {
                    Intent intent = new Intent(activity, AddTaskActivity.class);
                    // Tenant and staff ids arrive as strings and are parsed to int. A null or
                    // non-numeric value throws NumberFormatException here, before any screen
                    // opens.
                    int tenantId = Integer.parseInt(activity.task.getTenantId());
                    String zip = activity.task.getZip();
                    String city = activity.task.getCity();
                    String dueDate = activity.task.getDueDate();
                    String endTime = activity.task.getEndTime();
                    String description = activity.task.getDescription();
                    String id = activity.task.getId();
                    String relDataId = activity.task.getRelDataId();
                    String clientId = activity.task.getClientId();
                    String propertyId = activity.task.getPropertyId();
                    String startTime = activity.task.getStartTime();
                    String street1 = activity.task.getStreet1();
                    int staffId = Integer.parseInt(activity.task.getStaffId());
                    String name = activity.task.getName();
                    String relType = activity.task.getRelType();
                    String isAnytime = activity.task.getIsAnytime();
                    String state = activity.task.getState();
                    String countryId = activity.task.getCountryId();
                    String startDate = activity.task.getStartDate();
                    String countryName = activity.task.getCountryName();
                    String priorityId = activity.task.getPriorityId();
                    String clientName = activity.task.getClientName();
                    String relDataName = activity.task.getRelDataName();
                    String relTypeName = activity.task.getRelTypeName();
                    // Each assignee becomes a StaffListDataItem whose last argument is true. With
                    // no assignees the list stays empty, not null.
                    ArrayList<StaffListDataItem> staffList = new ArrayList<>();
                    TaskDetailsTask task = activity.task;
                    if (task != null && task.getAssignees() != null && activity.task.getAssignees().size() > 0) {
                        for (TaskDetailsAssigneesItem assignee : activity.task.getAssignees()) {
                            String firstname = assignee.getFirstname();
                            String assigneeid = assignee.getAssigneeid();
                            String profile_picture = assignee.getProfile_picture();
                            staffList.add(new StaffListDataItem(firstname, assigneeid, profile_picture, true));
                        }
                    }
                    // Arguments follow the constructor's positional order, so any change to that
                    // order must be matched here; the staff list goes last.
                    AddEditTaskRequest addEditTaskRequest = new AddEditTaskRequest(tenantId, zip, city, dueDate, endTime,
                            description, id, relDataId, clientId, propertyId, startTime, street1, staffId, name, relType,
                            isAnytime, state, countryId, startDate, countryName, priorityId, clientName, relDataName,
                            relTypeName, staffList);

                    // AddTaskActivity must read the same key, editModel, to get the prefilled
                    // task.
                    intent.putExtra("editModel", addEditTaskRequest);
                    // Logs the whole request through toString, including the address and assignee
                    // fields.
                    Log.d(activity.logTag, "onMenuItemClick:editModel " + addEditTaskRequest.toString());
                    activity.startActivity(intent);

                } else {
                    Toast.makeText(activity, "No Task Detail to Show.!", Toast.LENGTH_SHORT).show();

                }
                return false;
            default:
                return false;
        }
    }
}
