/*
 * Fills the add-job form with the job passed in and lets the user change the title, instructions
 * and invoice reminder. It then sends these with the job id and the session's tenant and staff
 * ids. The spinner and selectedOption are kept in step: onCreate sets both to the saved reminder,
 * and EditJobSpinnerListener updates the field on later picks. saveJob therefore reads the field,
 * not the spinner.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import norrizo.app.Models.DisplayNameValue;
import norrizo.app.Models.JobSchedule.EditJobRequestModel;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.jobschedule.listeners.EditJobSpinnerListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.DisplayNameAdapter;
import app.ui.binding.TitleBarBinding;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing a job: its title, instructions and invoice reminder, on the add-job form. It
 * opens with the job under "Job_details" and its id under "job_id" (JobDetailsActivity.EXTRA_JOB_ID). Save
 * posts "edit-job"; on success the job details screen reloads the job when it resumes.
 */
public class EditJobActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    public JobDetailsResponseModel jobDetails;
    /**
     * Sent as the job id on save; it comes from the intent, not from jobDetails.
     */
    public String jobId;
    public AppPreferences session;
    /** The invoice reminder chosen in the spinner (EditJobSpinnerListener sets it). */
    public DisplayNameValue selectedOption;
    public TitleBarBinding titleBar;
    public TextInputEditText titleEdit, instructionEdit;
    public Spinner reminderSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);
        session = new AppPreferences(this);
        jobDetails = getIntent().getParcelableExtra("Job_details");
        // "job_id" is JobDetailsActivity.EXTRA_JOB_ID.
        jobId = getIntent().getStringExtra("job_id");

        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.titleText.setText("Edit Job");
        titleBar.txtSave.setOnClickListener(this);
        titleBar.txtCancel.setOnClickListener(this);
        titleEdit = findViewById(R.id.edt_job_title);
        instructionEdit = findViewById(R.id.edt_job_instruction);
        reminderSpinner = findViewById(R.id.invoicingTypeSpinner);

        ArrayList<DisplayNameValue> reminderOptions = CommonUtils.getReminderOptions();
        reminderSpinner.setAdapter(new DisplayNameAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, reminderOptions));
        reminderSpinner.setOnItemSelectedListener(new EditJobSpinnerListener(this, reminderOptions));
        // This is the default before any match. getReminderOptions must return at least one
        // option, or get(0) throws.
        selectedOption = reminderOptions.get(0);

        if (jobDetails != null) {
            titleEdit.setText(CommonUtils.nullToEmpty(jobDetails.getTitle()));
            instructionEdit.setText(CommonUtils.nullToEmpty(jobDetails.getDescription()));
            // The saved reminder is selected; with no match the first option stays.
            for (int i = 0; i < reminderOptions.size(); i++) {
                // Values are compared ignoring case, and a null saved code matches nothing, so the
                // first option stays selected.
                if (reminderOptions.get(i).getValue().equalsIgnoreCase(jobDetails.getInvoiceReminderCode())) {
                    reminderSpinner.setSelection(i);
                    selectedOption = reminderOptions.get(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel discards the edits without sending a request.
        if (id == R.id.txt_cancel) {
            finish();
        } else if (id == R.id.txt_save) {
            saveJob();
        }
    }

    /** Sends the edited fields; the reply comes back as 45401. */
    public final void saveJob() {
        String title = String.valueOf(titleEdit.getText()).trim();
        // The title is trimmed first, so a title of only spaces is rejected. The error shows on
        // the field and nothing is sent.
        if (TextUtils.isEmpty(title)) {
            titleEdit.setError("Please enter job title");
            return;
        }
        EditJobRequestModel request = new EditJobRequestModel();
        request.setTenantId(session.getTenantId());
        request.setStaffId(session.getStaffId());
        request.setJobId(jobId);
        request.setTitle(title);
        request.setDescription(String.valueOf(instructionEdit.getText()).trim());
        // Sends the option's value, not its display name.
        request.setInvoiceReminder(selectedOption.getValue());
        // The request model is turned into a JSON object by Gson before posting.
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(this, this, "edit-job",
                new Gson().toJsonTree(request).getAsJsonObject(), 45401);
    }

    @Override
    public void onMessage(String response, int req) {
        if (req != 45401) return;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The server's message is shown whether or not the save succeeded; on failure the form
            // stays open with the user's edits.
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                // JobDetailsActivity reloads in onResume only while this flag is true.
                AppState.getInstance().refreshRequired = true;
                finish();
            }
        } catch (JSONException e) {
            // Malformed replies are only printed; the form stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, int request) {
        // The screen stays open with the edits, so the user can tap Save again.
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }
}
