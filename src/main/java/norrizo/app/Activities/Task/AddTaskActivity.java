package norrizo.app.Activities.Task;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaksModels.AddEditTasks.AddEditTaskRequest;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.task.TaskAddCallback;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen for creating a task, or for editing one when opened with the "editModel" extra (an
 * AddEditTaskRequest copied from the task details). A "schedule_data" extra (a NewScheduleEntry
 * from the schedule) presets the date, the times and the assignee. Save posts "task-add" or
 * "task-edit"; replies come back through onMessage under 2350 and 2360.
 */
public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    public String logTag = "AddTaskActivity";
    public AppPreferences userSession;
    public ShowCaseState showCaseState;
    /** The task being edited; null when a new task is created. */
    public AddEditTaskRequest editModel;
    /** Who the task is assigned to. A new task goes to the signed-in user unless the schedule names someone. */
    public ArrayList<StaffListDataItem> assignees = new ArrayList<>();

    public AppCompatTextView titleText;
    public AppCompatEditText nameEdit;
    public AppCompatEditText descriptionEdit;
    public AppCompatTextView startDateText;
    public AppCompatTextView dueDateText;
    public AppCompatCheckBox anyTimeCheck;
    public View specificTimeView;
    public AppCompatTextView startTimeText;
    public AppCompatTextView endTimeText;
    public AppCompatButton saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        userSession = new AppPreferences(this);
        showCaseState = userSession.getShowCaseState();

        titleText = findViewById(R.id.txt_title);
        nameEdit = findViewById(R.id.edt_name);
        descriptionEdit = findViewById(R.id.edt_description);
        startDateText = findViewById(R.id.txt_start_date);
        dueDateText = findViewById(R.id.txt_due_date);
        anyTimeCheck = findViewById(R.id.check_any_time);
        specificTimeView = findViewById(R.id.linear_specific_time);
        startTimeText = findViewById(R.id.txt_start_time);
        endTimeText = findViewById(R.id.txt_end_time);
        saveButton = findViewById(R.id.txt_save);

        findViewById(R.id.img_back).setOnClickListener(this);
        startDateText.setOnClickListener(this);
        dueDateText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Any time hides the time row; the times are then not sent.
        anyTimeCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                specificTimeView.setVisibility(isChecked ? View.GONE : View.VISIBLE));

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        startDateText.setText(today);
        dueDateText.setText(today);

        if (getIntent().hasExtra("editModel")) {
            editModel = getIntent().getParcelableExtra("editModel");
            showTask(editModel);
        } else if (getIntent().hasExtra("schedule_data")) {
            NewScheduleEntry entry = getIntent().getParcelableExtra("schedule_data");
            showScheduleEntry(entry);
        } else {
            assignees.add(new StaffListDataItem(userSession.getUserDetails().getFirst_name(), userSession.getStaffId()));
        }

        // The tour runs once; TaskAddCallback marks it seen whether it is finished or cancelled.
        if (!Boolean.TRUE.equals(showCaseState.getCreate_task())) {
            TapTargetSequence sequence = new TapTargetSequence(this);
            TapTarget saveCoachmark = TapTarget.forView(saveButton, "Save Task",
                    "Fill in the task and its dates, then tap here to save it.");
            saveCoachmark.outerCircleColor(R.color.red);
            saveCoachmark.titleTextColor(android.R.color.white);
            saveCoachmark.descriptionTextColor(android.R.color.white);
            saveCoachmark.transparentTarget(true);
            saveCoachmark.cancelable(true);
            sequence.targets(saveCoachmark);
            sequence.listener(new TaskAddCallback(this));
            sequence.start();
        }
    }

    /** Fills the form from the task being edited and keeps its assignees. */
    public final void showTask(AddEditTaskRequest task) {
        titleText.setText("Edit Task");
        nameEdit.setText(task.getTaskname());
        descriptionEdit.setText(task.getDescription());
        if (!TextUtils.isEmpty(task.getStartDate())) startDateText.setText(task.getStartDate());
        if (!TextUtils.isEmpty(task.getDueDate())) dueDateText.setText(task.getDueDate());
        anyTimeCheck.setChecked("1".equals(task.getIsAnytime()));
        startTimeText.setText(task.getStartTime());
        endTimeText.setText(task.getEndTime());
        if (task.getStaffListResponse() != null) {
            assignees.addAll(task.getStaffListResponse());
        }
    }

    /** Presets the day, the slot and the staff member picked on the schedule. */
    public final void showScheduleEntry(NewScheduleEntry entry) {
        if (!TextUtils.isEmpty(entry.getDate())) {
            startDateText.setText(entry.getDate());
            dueDateText.setText(entry.getDate());
        }
        if ("1".equalsIgnoreCase(entry.getIsAnyTime())) {
            anyTimeCheck.setChecked(true);
        } else {
            startTimeText.setText(entry.getStartTime());
            endTimeText.setText(entry.getEndTime());
        }
        if (!TextUtils.isEmpty(entry.getStaffId())) {
            assignees.add(new StaffListDataItem(entry.getStaffName(), entry.getStaffId()));
        } else {
            assignees.add(new StaffListDataItem(userSession.getUserDetails().getFirst_name(), userSession.getStaffId()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_start_date:
            case R.id.txt_due_date:
                pickDate((AppCompatTextView) v);
                break;
            case R.id.txt_start_time:
            case R.id.txt_end_time:
                pickTime((AppCompatTextView) v);
                break;
            case R.id.txt_save:
                saveTask();
                break;
        }
    }

    /** Opens a date picker on the field's current date and writes the choice back as yyyy-MM-dd. */
    public final void pickDate(AppCompatTextView field) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(field.getText().toString()));
        } catch (Exception ignored) {
            // An empty or unreadable field opens on today.
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            field.setText(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Opens a 24-hour time picker and writes the choice back as HH:mm. */
    public final void pickTime(AppCompatTextView field) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, (view, hourOfDay, minute) ->
                field.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Checks the form and posts it: the edited task goes to "task-edit" with its task_id, a new
     * one to "task-add". The task name is required, and so are both times unless it is any time.
     */
    public final void saveTask() {
        String name = nameEdit.getText() == null ? "" : nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, getString(R.string.task_field_required), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean anyTime = anyTimeCheck.isChecked();
        String startTime = startTimeText.getText().toString().trim();
        String endTime = endTimeText.getText().toString().trim();
        if (!anyTime && (startTime.isEmpty() || endTime.isEmpty())) {
            Toast.makeText(this, "Select the start and end time", Toast.LENGTH_SHORT).show();
            return;
        }
        AddEditTaskRequest request = editModel;
        if (request == null) {
            request = new AddEditTaskRequest(toInt(userSession.getTenantId()), null, null, null, null, null, null, null,
                    null, null, null, null, toInt(userSession.getStaffId()), null, null, null, null, null, null, null,
                    null, null, null, null, assignees);
        }
        request.setTaskname(name);
        request.setDescription(descriptionEdit.getText() == null ? "" : descriptionEdit.getText().toString().trim());
        request.setStartDate(startDateText.getText().toString());
        request.setDueDate(dueDateText.getText().toString());
        request.setIsAnytime(anyTime ? "1" : "0");
        request.setStartTime(anyTime ? "" : startTime);
        request.setEndTime(anyTime ? "" : endTime);
        ArrayList<String> teamMember = new ArrayList<>();
        for (StaffListDataItem item : assignees) {
            teamMember.add(item.getStaffid());
        }
        request.setTeamMember(teamMember);

        JsonObject params = new Gson().toJsonTree(request).getAsJsonObject();
        // The assignees travel as the team_member ids; the picker items stay in the app.
        params.remove("staffListResponse");
        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        if (editModel != null) {
            caller.postLead(this, this, "https://app-api.example/api/task-edit", params, 2360);
        } else {
            caller.postLead(this, this, "https://app-api.example/api/task-add", params, 2350);
        }
    }

    /** The id as a number, 0 when it is missing or not numeric (the request's ids are ints). */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 2350 is the create reply and 2360 the edit reply. On success the screens that list or show
     * the task refetch when they come back, and this screen closes.
     */
    @Override
    public void onMessage(String message, int code) {
        if (code != 2350 && code != 2360) return;
        if (CommonUtils.handleCommonResponse(this, message, true)) {
            AppState.getInstance().refreshRequired = true;
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable, int code) {
        Toast.makeText(this, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
    }
}
