/*
 * Edits a single AreaTaskModel and returns it to the calling screen. onCreate builds the status
 * list behind a prompt row, fills the fields when an "EditTask" extra is present, and selects the
 * status row whose name matches the task's status. The spinner listener records the picked row's
 * id and name in selectedStatusId and selectedStatusName, and Save reads them back. Save requires
 * a non-blank title, copies the inputs into task, applies the status only when a real row was
 * picked and makes sure both image lists exist. A two-step tutorial runs while the session's
 * post_insp_task_add flag is not true.
 */
package norrizo.app.Activities.TorraBex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Models.RegistrationModel.TaskStatusModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.R;

import app.session.AppPreferences;
import app.session.ErrorToast;
import app.torrabex.listeners.AddTaskTorraBexCallback;
import app.torrabex.listeners.AddTaskTorraBexSpinnerListener;
import app.ui.adapters.TaskStatusAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds or edits one task of a post inspection area. A task passed under "EditTask" is edited in
 * place; the result goes back as RESULT_OK with the task under "AreaModel", and the caller sends
 * it to the server.
 */
public class AddTaskTorraBex extends AppCompatActivity implements View.OnClickListener {
    public AppCompatEditText titleInput, descriptionInput, commentInput;
    public AppCompatSpinner statusSpinner;
    public AppCompatTextView headerText, saveText;

    public AppPreferences session;
    public ShowCaseState showCaseState;
    /**
     * Position 0 is the "Select Status" prompt; AddTaskTorraBexSpinnerListener copies the picked
     * row's id and name into the two fields below.
     */
    public ArrayList<TaskStatusModel> statusList = new ArrayList<>();
    /**
     * Both stay empty until the spinner listener sets them. An empty id means the prompt row is
     * selected.
     */
    public String selectedStatusId = "";
    public String selectedStatusName = "";
    /**
     * The task being edited, or a new one. Its id and images are kept as they came.
     */
    public AreaTaskModel task = new AreaTaskModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_torra_bex);
        session = new AppPreferences(this);

        headerText = findViewById(R.id.txt_header);
        titleInput = findViewById(R.id.edt_title);
        descriptionInput = findViewById(R.id.edt_description);
        statusSpinner = findViewById(R.id.spinner_status);
        commentInput = findViewById(R.id.edt_comment);
        saveText = findViewById(R.id.txt_save);
        findViewById(R.id.img_back).setOnClickListener(this);
        saveText.setOnClickListener(this);

        // The prompt's id is "", which is exactly the case the Save branch treats as "no status
        // picked".
        statusList.add(new TaskStatusModel("", "Select Status"));
        statusList.add(new TaskStatusModel("1", "Pending"));
        statusList.add(new TaskStatusModel("2", "In Progress"));
        statusList.add(new TaskStatusModel("3", "Completed"));
        statusSpinner.setAdapter(new TaskStatusAdapter(this, android.R.layout.simple_spinner_dropdown_item, statusList));
        statusSpinner.setOnItemSelectedListener(new AddTaskTorraBexSpinnerListener(this));

        // A null extra leaves the blank task created at field initialisation, so a new task starts
        // with no id and no image lists.
        if (getIntent().getSerializableExtra("EditTask") != null) {
            task = (AreaTaskModel) getIntent().getSerializableExtra("EditTask");
            headerText.setText("Edit Task");
            titleInput.setText(task.getTask_title());
            descriptionInput.setText(task.getTask_description());
            commentInput.setText(task.getStatus_comment());
            // The search starts at 1 so the prompt row is never matched. Names are compared
            // without case, so a task status of "completed" selects row 3. With no match the
            // spinner stays on the prompt row.
            for (int i = 1; i < statusList.size(); i++) {
                if (statusList.get(i).getStatus_name().equalsIgnoreCase(task.getStatus())) {
                    statusSpinner.setSelection(i);
                    break;
                }
            }
        } else {
            headerText.setText("Add Task");
        }

        showCaseState = session.getShowCaseState();
        // Boolean.TRUE.equals treats a null flag the same as false, so the tutorial also runs when
        // the flag was never stored.
        if (!Boolean.TRUE.equals(showCaseState.getPost_insp_task_add())) {
            // The steps point at the title field and then the Save button. Events of the sequence
            // go to AddTaskTorraBexCallback, which is given this activity.
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(titleInput, "Task", "Name the task done in this area.").id(1)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true),
                            TapTarget.forView(saveText, "Save", "Tap here to add the task to the area.").id(2)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true))
                    .listener(new AddTaskTorraBexCallback(this))
                    .start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // No result is set on this path, so the calling screen receives the default
                // RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.txt_save:
                // A null Editable is read as empty, and a title of only spaces trims to empty, so
                // both are rejected with the error toast.
                String title = titleInput.getText() != null ? titleInput.getText().toString().trim() : "";
                if (TextUtils.isEmpty(title)) {
                    ErrorToast.showErrorToast(this, "Please enter task title");
                    return;
                }
                task.setTask_title(title);
                // Description and comment may be empty; they are stored trimmed, or as "" when the
                // Editable is null.
                task.setTask_description(descriptionInput.getText() != null ? descriptionInput.getText().toString().trim() : "");
                task.setStatus_comment(commentInput.getText() != null ? commentInput.getText().toString().trim() : "");
                // The prompt row has no id: the task then keeps the status it came with.
                if (!TextUtils.isEmpty(selectedStatusId)) {
                    task.setStatus(selectedStatusName);
                    task.setStatus_id(selectedStatusId);
                }
                // Both image lists are guaranteed non-null in the returned task, whether it was
                // new or edited.
                if (task.getBeforeImages() == null) task.setBeforeImages(new ArrayList<>());
                if (task.getAfterImages() == null) task.setAfterImages(new ArrayList<>());
                setResult(RESULT_OK, new Intent().putExtra("AreaModel", (Serializable) task));
                finish();
                break;
        }
    }
}
