/*
 * Bottom sheet that ends a time log entry and hands the chosen task id, visit id and note to an
 * OnTaskSubmitListener. Its arguments select one of three modes. In task-timer or visit-timer mode
 * the ids come from the arguments and only a label and a note show. In free mode a radio group
 * picks task or visit, and the dropdowns load from the server. TaskTypeChangeListener and the
 * spinner listeners write taskId, jobId and visitId straight into this object's public fields.
 * Network replies return through onMessage, keyed by request code, to rebuild each spinner.
 */
package app.timelog.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.CountrySpinnerAdapter;
import app.ui.adapters.JobSpinnerAdapter;
import app.ui.adapters.VisitSpinnerAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.JobSchedule.JobListItemModel;
import norrizo.app.Models.JobSchedule.VisitListItemModel;
import norrizo.app.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeLogTaskDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener,
    ErrorListener
{

    public View rootView;
    /**
     * The host must set this before submit. If it is null, a valid submit neither reports a result
     * nor dismisses the sheet.
     */
    public OnTaskSubmitListener submitListener;
    public AppCompatTextView cancelButton;
    public AppCompatTextView submitButton;
    public TextInputEditText noteInput;
    public AppCompatTextView taskNameLabel;
    public AppCompatTextView visitNameLabel;
    public View taskSection;
    public View visitSection;
    public View timelogSection;
    // @formatter:off
    public AppPreferences loader;

    /**
     * Holds the view context from onViewCreated. The listeners cast its base context to an
     * Activity for network calls.
     */
    public Context context;

    /**
     * apiService, apiRequest and loader are created at the end of onViewCreated.
     * TaskTypeChangeListener reads them, so they must exist before the user changes the radio
     * choice.
     */
    public ApiService apiService;

    public TimeLogNetworkCaller apiRequest;

    public Spinner taskSpinner;

    public Spinner jobSpinner;

    public Spinner visitSpinner;

    /**
     * After each successful load in onMessage, each list is replaced by a fresh Gson result that
     * starts with a placeholder entry with an empty id. The spinner listeners read the adapter's
     * list by position.
     */
    public ArrayList<CountriesList> tasks = new ArrayList<>();

    public CountrySpinnerAdapter taskAdapter;

    public ArrayList<JobListItemModel> jobs = new ArrayList<>();

    public JobSpinnerAdapter jobAdapter;

    public ArrayList<VisitListItemModel> visits = new ArrayList<>();

    public VisitSpinnerAdapter visitAdapter;

    public View questionHead;

    public RadioGroup taskTypeGroup;

    /**
     * Set in onViewCreated, TaskTypeChangeListener and onClick; it only matters in free mode.
     */
    public RadioButton selectedRadio;

    public View visitDropdownSection;
    /**
     * These defaults are overwritten by arguments in onCreate. Bundle.getString returns null for a
     * missing key, so the ids may be null from then on.
     */
    public boolean isTaskTimer = false;
    public String taskId = "";
    public String taskName = "";
    public String jobId = "";
    public boolean isVisitTimer = false;
    public String visitId = "";
    public String visitName = "";
    // @formatter:on


    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    )
    {
        return inflater.inflate(R.layout.add_time_log_task_dialog, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(2,
          R.style.MyBottomSheetDialogTheme
        );

        final Bundle bundle = getArguments();
        if ( bundle != null )
        {
            bundle.getString("timerId");
            isTaskTimer = bundle.getBoolean("is_timer_for_task",
                                            false
            );
            taskId = bundle.getString("task_id");
            taskName = bundle.getString("task_name");

            isVisitTimer = bundle.getBoolean("is_timer_for_visit",
                                             false
            );
            visitId = bundle.getString("visit_id");
            visitName = bundle.getString("visit_name");
        }
    }

    @Override
    public void onClick(final View v)
    {
        final int id = v.getId();

        if ( id == R.id.txt_cancel )
        {
            dismiss();
        } else if ( id == R.id.txt_submit )
        {
            boolean selectionValid = true;
            // Both timer modes skip every check, because their ids came in with the arguments.
            if ( isVisitTimer || isTaskTimer )
            {
                selectionValid = true;
            } else
            {
                // In free mode the checked button is looked up again, so the radio state at click
                // time decides the check.
                selectedRadio = rootView.findViewById(taskTypeGroup.getCheckedRadioButtonId());
                if ( selectedRadio.getTag().toString().equalsIgnoreCase(
                    getString(R.string.task_tag)
                ) )
                {
                    // It's a task time log
                    if ( CommonUtils.nullToEmpty(taskId).isEmpty() )
                    {
                        // A task id already set, from the arguments or the spinner, passes.
                        // Otherwise the spinner must hold a real task and not the "Select Task"
                        // placeholder that onMessage puts at index 0. A null spinner or a null
                        // selection also fails.
                        if ( taskSpinner == null || taskSpinner.getSelectedItem() == null || ( (CountriesList) taskSpinner.getSelectedItem() ).getName()
                                                                                                      .equalsIgnoreCase(
                                                                                                          "Select Task") )
                        {
                            Toast.makeText(
                                context,
                                "Select Task",
                                Toast.LENGTH_SHORT
                            ).show();
                            selectionValid = false;
                        }
                    }
                } else if ( selectedRadio.getTag()
                                         .toString()
                                         .equalsIgnoreCase(getString(R.string.visit_tag)) )
                {
                    // It's a visit time log
                    selectionValid = true;
                    // In visit mode a job must always be chosen, even when a visit id is already
                    // set. The "Select Job" placeholder counts as no choice.
                    if ( jobSpinner == null || jobSpinner.getSelectedItem() == null || ( (JobListItemModel) jobSpinner.getSelectedItem() ).getDisplayName()
                                                                                                   .equalsIgnoreCase(
                                                                                                       "Select Job"
                                                                                                   ) )
                    {
                        Toast.makeText(
                            context,
                            "Select Job",
                            Toast.LENGTH_SHORT
                        ).show();
                        selectionValid = false;
                    } else
                    {
                        // With a job chosen, a preset or picked visit id passes. Otherwise the
                        // visit spinner must hold something other than "Select Visit".
                        if ( CommonUtils.nullToEmpty(visitId).isEmpty() )
                        {

                            if ( visitSpinner == null || visitSpinner.getSelectedItem() == null || ( (VisitListItemModel) visitSpinner.getSelectedItem() ).getDisplayName()
                                                                                                                 .equalsIgnoreCase(
                                                                                                                     "Select Visit"
                                                                                                                 ) )
                            {
                                Toast.makeText(
                                    context,
                                    "Select visit",
                                    Toast.LENGTH_SHORT
                                ).show();
                                selectionValid = false;
                            }
                        }
                    }
                }
            }

            // A tag matching neither resource leaves selectionValid true, so that case submits
            // whatever ids are stored.
            if ( selectionValid )
            {
                if ( submitListener != null )
                {
                    // The keys task_id, visit_id and clock_outNote make up the result the listener
                    // receives. The ids may be empty, or null in timer modes with missing
                    // arguments.
                    final Bundle result = new Bundle();
                    result.putString("task_id",
                                     taskId
                    );
                    result.putString("visit_id",
                                     visitId
                    );
                    result.putString("clock_outNote",
                                     noteInput.getText()
                                              .toString()
                    );
                    submitListener.onSubmit(result);
                    // The sheet dismisses only after onSubmit returns, and only when a listener is
                    // set.
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onViewCreated(
        final View view,
        final Bundle savedInstanceState
    )
    {
        rootView = view;

        context = view.getContext();

        questionHead = view.findViewById(R.id.ll_question_head);
        timelogSection = view.findViewById(R.id.ll_for_timelog_specific);
        taskSection = view.findViewById(R.id.ll_for_task_specific);
        visitSection = view.findViewById(R.id.ll_for_visit_specific);

        taskNameLabel = view.findViewById(R.id.task_name);
        visitNameLabel = view.findViewById(R.id.visit_name);

        taskSpinner = view.findViewById(R.id.spinn_task);
        visitDropdownSection = view.findViewById(R.id.visit_drop);
        jobSpinner = view.findViewById(R.id.spinn_Job);
        visitSpinner = view.findViewById(R.id.spinn_visit);

        cancelButton = view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        submitButton = view.findViewById(R.id.txt_submit);
        submitButton.setOnClickListener(this);

        noteInput = view.findViewById(R.id.edit_note);

        // Task timer wins if both flags are set, because it is tested first.
        if ( isTaskTimer )
        {
            questionHead.setVisibility(View.GONE);
            taskSection.setVisibility(View.VISIBLE);
            visitSection.setVisibility(View.GONE);
            timelogSection.setVisibility(View.GONE);

            if ( !TextUtils.isEmpty(taskName) )
            {
                taskNameLabel.setText(String.format(
                    "Task: %s",
                    taskName
                ));
            } else
            {
                taskNameLabel.setVisibility(View.GONE);
            }

            UiHelper.appendAndLog(
                UiHelper.newBuilder(""),
                taskId,
                "Task Id:"
            );
        } else if ( isVisitTimer )
        {
            questionHead.setVisibility(View.GONE);
            timelogSection.setVisibility(View.GONE);
            taskSection.setVisibility(View.GONE);
            visitSection.setVisibility(View.VISIBLE);

            if ( !TextUtils.isEmpty(visitName) )
            {
                visitNameLabel.setText(String.format(
                    "Visit: %s",
                    visitName
                ));
            } else
            {
                visitNameLabel.setVisibility(View.GONE);
            }

            UiHelper.appendAndLog(
                UiHelper.newBuilder(""),
                visitId,
                "Task Id:"
            );
        } else
        {
            questionHead.setVisibility(View.VISIBLE);
            taskSection.setVisibility(View.GONE);
            visitSection.setVisibility(View.GONE);
            timelogSection.setVisibility(View.VISIBLE);

            // The listener is attached only in free mode, so in timer modes this dialog starts no
            // list request.
            taskTypeGroup = view.findViewById(R.id.radioGroup);
            int selectedId = taskTypeGroup.getCheckedRadioButtonId();
            // setOnCheckedChangeListener does not fire for the button already checked, so no list
            // loads until the user changes the choice.
            selectedRadio = view.findViewById(selectedId);

            taskTypeGroup.setOnCheckedChangeListener(new TaskTypeChangeListener(this));
        }

        loader = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context)
                              .create(ApiService.class);
        apiRequest = new TimeLogNetworkCaller(
            getActivity(),
            this
        );
    }

    @Override
    public void onCancel(final DialogInterface dialog)
    {

    }

    /**
     * Failures reported here have no effect, and the spinners keep their previous contents.
     */
    @Override
    public void onError(
        final Throwable error,
        final int requestCode
    )
    {

    }

    @Override
    public void onMessage(
        final String message,
        final int requestCode
    )
    {
        // requestCode ties each reply to its request: 1001 from the task radio, 6556 from the
        // visit radio, 8879 from JobSpinnerListener.
        switch ( requestCode )
        {
            case 1001:
            {
                // Task List called
                try
                {
                    final JSONObject jsonObject = new JSONObject(message);

                    // success is read through optString, so both a JSON boolean true and the text
                    // "true" pass.
                    if ( jsonObject.optString("success")
                                   .equalsIgnoreCase("true") )
                    {
                        // data is parsed from its string form, so it may arrive either as a nested
                        // object or as a JSON-encoded string.
                        final JSONObject data = new JSONObject(jsonObject.optString("data"));

                        tasks.clear();

                        tasks = new Gson().fromJson(
                            data.optString("tasks"),
                            new TaskListTypeToken(this).getType()
                        );
                        // The placeholder goes in at index 0 with an empty id, so real tasks start
                        // at index 1. onClick spots an unchosen spinner by the placeholder's name.
                        tasks.add(
                            0,
                            new CountriesList(
                                "",
                                "Select Task"
                            )
                        );

                        taskAdapter = new CountrySpinnerAdapter(
                            getActivity(),
                            android.R.layout.simple_list_item_1,
                            tasks
                        );
                        taskSpinner.setAdapter(taskAdapter);

                        // The listener is attached after setAdapter, so every selection from here
                        // on, including the restore below, updates taskId.
                        taskSpinner.setOnItemSelectedListener(new TaskSpinnerListener(this));

                        // Update Spinner with selected value
                        for ( CountriesList model : tasks )
                        {
                            // This restores a stored id. If taskId is empty, the placeholder at
                            // index 0 matches. If it is null, nothing matches and the spinner
                            // keeps its default. If ids repeat, the last match wins.
                            if ( model.getId()
                                      .equalsIgnoreCase(taskId) )
                            {
                                taskSpinner.setSelection(tasks.indexOf(model));
                            }
                        }
                    } else
                    {
                        // On an unsuccessful reply the server's message is shown and the spinner
                        // is left as it was.
                        Toast.makeText(
                            getActivity(),
                            jsonObject.optString("message"),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } catch ( JSONException ignored )
                {
                    ignored.printStackTrace();
                }
            }
            break;
            case 6556:
            {
                // Job List called
                try
                {
                    final JSONObject jsonObject = new JSONObject(message);
                    if ( jsonObject.optString("success")
                                   .equalsIgnoreCase("true") )
                    {
                        final JSONObject data = new JSONObject(jsonObject.optString("data"));
                        jobs.clear();
                        jobs = new Gson().fromJson(
                            data.optString("jobs"),
                            new JobListTypeToken(this).getType()
                        );
                        jobs.add(
                            0,
                            new JobListItemModel(
                                "",
                                "Select Job"
                            )
                        );
                        jobAdapter = new JobSpinnerAdapter(
                            getActivity(),
                            android.R.layout.simple_list_item_1,
                            jobs
                        );
                        jobSpinner.setAdapter(jobAdapter);

                        // Every job selection, including the restore below, makes
                        // JobSpinnerListener send a visit request that is answered under 8879.
                        jobSpinner.setOnItemSelectedListener(new JobSpinnerListener(this));

                        // Update Spinner with selected value
                        for ( JobListItemModel model : jobs )
                        {
                            // jobId starts empty, so on a first load the "Select Job" placeholder
                            // is the entry that matches.
                            if ( model.getId()
                                      .equalsIgnoreCase(jobId) )
                            {
                                jobSpinner.setSelection(jobs.indexOf(model));
                            }
                        }
                    } else
                    {
                        Toast.makeText(
                            getActivity(),
                            jsonObject.optString("message"),
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } catch ( JSONException ignored )
                {
                    ignored.printStackTrace();
                }
                break;
            }
            case 8879: // Visit List called
            {
                try
                {
                    final JSONObject jsonObject = new JSONObject(message);
                    // Unlike the other two cases, an unsuccessful reply here shows no message.
                    if ( jsonObject.optString("success")
                                   .equalsIgnoreCase("true") )
                    {
                        final JSONObject data = new JSONObject(jsonObject.optString("data"));
                        visits.clear();
                        visits = new Gson().fromJson(
                            data.optString("visits"),
                            new VisitListTypeToken(this).getType()
                        );
                        visits.add(
                            0,
                            new VisitListItemModel(
                                "",
                                "Select Visit"
                            )
                        );
                        visitAdapter = new VisitSpinnerAdapter(
                            getActivity(),
                            android.R.layout.simple_list_item_1,
                            visits
                        );
                        visitSpinner.setAdapter(visitAdapter);

                        visitSpinner.setOnItemSelectedListener(new VisitSpinnerListener(this));

                        // Update Spinner with selected value
                        for ( VisitListItemModel model : visits )
                        {
                            if ( model.getId()
                                      .equalsIgnoreCase(visitId) )
                            {
                                visitSpinner.setSelection(visits.indexOf(model));
                            }
                        }
                    }
                } catch ( JSONException ignored )
                {
                    ignored.printStackTrace();
                }
                break;
            }
        } // End Switch case
    }

    /**
     * The host implements this to receive the Bundle built in onClick; it is called once per valid
     * submit, just before dismiss.
     */
    public interface OnTaskSubmitListener
    {

        void onSubmit(final Bundle result);
    }

}
