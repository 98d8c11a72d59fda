/*
 * Collects a visit's title, instructions, date and time choices, checks them, and posts them to
 * the lead backend. Whether editVisit was set in onCreate decides between an add and an update.
 * onCreate reads the intent extras, prefills the fields, then attaches the toggle listeners and
 * sets the optional and time sections' visibility from the switch states. Clicks on the date and
 * time fields open pickers that write formatted text back into those fields, and the save button
 * runs saveVisit. The response reaches onMessage, where success raises the shared AppState refresh
 * flag and closes the screen.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import norrizo.app.Models.JobSchedule.VisitDetailsResponseModel;
import norrizo.app.databinding.ActivityNewVisitBinding;

import app.events.ErrorListener;
import app.jobschedule.listeners.AnyTimeCheckListener;
import app.jobschedule.listeners.NewVisitToggleListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.util.CommonUtils;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for one visit of a job. With "visit_details" it edits that visit; with "details_for_new"
 * it starts a new visit of the same job prefilled from that one; otherwise it starts an empty
 * visit of the job given under JobDetailsActivity.EXTRA_JOB_ID.
 */
public class NewVisitActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    /**
     * Generated view binding; every form field and switch is reached through it.
     */
    public ActivityNewVisitBinding binding;
    /**
     * Supplies the tenant and staff ids that saveVisit posts.
     */
    public AppPreferences session;
    /**
     * Sent as "job_id"; an edit also reads it from EXTRA_JOB_ID, and it is null when that extra is
     * absent.
     */
    public String jobId;
    /** The visit being edited, or null for a new visit. */
    public VisitDetailsResponseModel editVisit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);

        jobId = getIntent().getStringExtra(JobDetailsActivity.EXTRA_JOB_ID);
        editVisit = getIntent().getParcelableExtra("visit_details");
        // Title and description come from the edited visit or the template visit, but date, times
        // and flags are copied only for an edit below, so a "details_for_new" visit starts with
        // empty date and time fields.
        VisitDetailsResponseModel prefill = editVisit != null ? editVisit
                : (VisitDetailsResponseModel) getIntent().getParcelableExtra("details_for_new");
        if (prefill != null) {
            binding.titleInput.setText(CommonUtils.nullToEmpty(prefill.getTitle()));
            binding.instructionInput.setText(CommonUtils.nullToEmpty(prefill.getDescription()));
        }
        if (editVisit != null) {
            binding.txtHeader.setText("Edit Visit");
            binding.dateInput.setText(CommonUtils.nullToEmpty(editVisit.getScheduleDate()));
            binding.startTimeInput.setText(CommonUtils.nullToEmpty(editVisit.getStartTime()));
            binding.endTimeInput.setText(CommonUtils.nullToEmpty(editVisit.getEndTime()));
            // The flags are stored as "1"/"0" strings; any other value, null included, leaves the
            // box unchecked.
            binding.anyTimeCheck.setChecked("1".equals(editVisit.getIsAnyTime()));
            binding.scheduleLaterSwitch.setChecked("1".equals(editVisit.getIsScheduleLater()));
        }

        // Listeners are attached after the prefill's setChecked calls, so those calls do not
        // trigger them; the two lines below therefore set the starting visibility by hand.
        binding.scheduleLaterSwitch.setOnCheckedChangeListener(new NewVisitToggleListener(this));
        binding.anyTimeCheck.setOnCheckedChangeListener(new AnyTimeCheckListener(this));
        // Scheduling later hides optionalLayout, and any-time hides timeLayout.
        binding.optionalLayout.setVisibility(binding.scheduleLaterSwitch.isChecked() ? View.GONE : View.VISIBLE);
        binding.timeLayout.setVisibility(binding.anyTimeCheck.isChecked() ? View.GONE : View.VISIBLE);

        binding.dateInput.setOnClickListener(this);
        binding.startTimeInput.setOnClickListener(this);
        binding.endTimeInput.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        // The back image has no branch of its own in onClick and falls into the final else.
        findViewById(norrizo.app.R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.dateInput) {
            Calendar today = Calendar.getInstance();
            // The picker always opens at today, not at the field's current text. Its month arrives
            // zero-based, so month index 2 with day 5 is written as "...-03-05".
            new DatePickerDialog(this, (picker, year, month, day) ->
                    binding.dateInput.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == binding.startTimeInput || v == binding.endTimeInput) {
            // Both time fields share this dialog, which opens at 09:00 in 24-hour mode. The lambda
            // captures v, so the result lands in whichever field was clicked; hour 9 and minute 5
            // become "09:05".
            new TimePickerDialog(this, (picker, hour, minute) ->
                    ((android.widget.TextView) v).setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                    9, 0, true).show();
        } else if (v == binding.saveButton) {
            saveVisit();
        } else {
            onBackPressed();
        }
    }

    /** Posts the form; a scheduled visit needs a date, and a timed one needs both times. */
    public final void saveVisit() {
        // The title is trimmed, so a title of only spaces fails the check below.
        String title = CommonUtils.nullToEmpty(String.valueOf(binding.titleInput.getText())).trim();
        boolean scheduleLater = binding.scheduleLaterSwitch.isChecked();
        boolean anyTime = binding.anyTimeCheck.isChecked();
        String date = String.valueOf(binding.dateInput.getText()).trim();
        String start = String.valueOf(binding.startTimeInput.getText()).trim();
        String end = String.valueOf(binding.endTimeInput.getText()).trim();
        // Checks run in order and stop at the first failure: title, then date unless scheduled
        // later, then both times unless scheduled later or any-time.
        if (title.isEmpty()) {
            binding.titleInput.setError("Enter a title");
            return;
        }
        if (!scheduleLater && date.isEmpty()) {
            Toast.makeText(this, "Select the visit date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!scheduleLater && !anyTime && (start.isEmpty() || end.isEmpty())) {
            Toast.makeText(this, "Select the start and end time", Toast.LENGTH_SHORT).show();
            return;
        }
        // Values hidden by the switches are sent as empty strings, so stale text left in a hidden
        // date or time field is never posted.
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        params.addProperty("staff_id", session.getStaffId());
        params.addProperty("job_id", jobId);
        params.addProperty("title", title);
        params.addProperty("description", String.valueOf(binding.instructionInput.getText()).trim());
        params.addProperty("is_schedule_later", scheduleLater ? "1" : "0");
        params.addProperty("schedule_date", scheduleLater ? "" : date);
        params.addProperty("is_any_time", anyTime ? "1" : "0");
        params.addProperty("start_time", scheduleLater || anyTime ? "" : start);
        params.addProperty("end_time", scheduleLater || anyTime ? "" : end);
        // An edit adds job_visit_id and uses request code 4101, a new visit 4100; onMessage treats
        // both codes the same.
        if (editVisit != null) {
            params.addProperty("job_visit_id", editVisit.getJobVisitId());
            LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "update-job-visit", params, 4101);
        } else {
            LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "add-job-visit", params, 4100);
        }
    }

    @Override
    public void onMessage(String response, int req) {
        // The server message is shown whatever the outcome, and only a "success" of "true" in any
        // case closes the form. A response that is not JSON is only logged, and the form stays
        // open.
        try {
            JSONObject jsonObject = new JSONObject(response);
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                // The job and visit screens reload when they come back.
                AppState.getInstance().refreshRequired = true;
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int request) {
        // The form keeps its input, so the user can retry.
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }
}
