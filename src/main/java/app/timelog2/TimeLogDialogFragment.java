/*
 * Full-screen dialog that lists one staff member's time logs for a single start date, scoped to
 * either a task or a visit. Arguments read in onCreate set the scope and ids. onViewCreated builds
 * the header and calls fetchTimeLogs, which posts to the time-log endpoint with request code 1001.
 * The network caller reports back through onMessage or onError, and a successful reply is parsed
 * into timeLogs and handed to TimeLogAdapter. The adapter gets addEntryAction, which opens
 * TimeLogEditSheet; the sheet's TimeLogReloadListener calls refreshLogs to fetch the list again.
 */
package app.timelog2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.adapters.TimeLogAdapter;
import app.ui.binding.TimeLogDetailsBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.TimeLog.TimeLogModel;
import norrizo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeLogDialogFragment extends DialogFragment implements ErrorListener {
    public String TAG = TimeLogDialogFragment.class.getName();
    public String taskId = "", taskName = "", startDate = "", staffId = "", staffName = "";
    public boolean isOwner = false;
    public TimeLogTabFor logFor;
    public String visitName = "", visitId = "";

    /**
     * Reads logFor and the ids when it is invoked, not when the field is built, so it sees the
     * values set in onCreate. It fills the caller's bundle under task_id/task_name or
     * visit_id/visit_name, not the log_-prefixed keys this dialog reads itself. With a null logFor
     * it adds no scope keys and opens the sheet with whatever the bundle already holds.
     */
    public TimeLogBundleWriter addEntryAction = (writer) -> {

        if (logFor == TimeLogTabFor.TASK) {
            writer.putSerializable("log_is_for", logFor);
            writer.putString("task_id", taskId);
            writer.putString("task_name", taskName);
        } else if (logFor == TimeLogTabFor.VISIT) {
            writer.putSerializable("log_is_for", logFor);
            writer.putString("visit_id", visitId);
            writer.putString("visit_name", visitName);
        }
        TimeLogEditSheet addEditSheet = new TimeLogEditSheet();
        addEditSheet.setArguments(writer);
        // Inside the lambda, this is the enclosing dialog, so the sheet's callback refetches this
        // dialog's list.
        addEditSheet.callback = new TimeLogReloadListener(this);
        addEditSheet.show(getChildFragmentManager(), "ManualAddEditBottomSheetFrag");
    };

    public TimeLogDetailsBinding binding;
    public Context context;
    public AppPreferences locationRecorder;

    public ArrayList<TimeLogModel> timeLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme resource changes how the
        // dialog looks.
        setStyle(0, R.style.FullScreenDialogStyle);
        if (getArguments() != null) {
            // Bundle.getString returns null for an absent key, so these fields can become null
            // instead of keeping their empty defaults.
            startDate = getArguments().getString("start_date");
            staffId = getArguments().getString("staff_id");
            staffName = getArguments().getString("staff_name");
            isOwner = getArguments().getBoolean("isOwner");
            logFor = (TimeLogTabFor) getArguments().getSerializable("log_is_for");
            if (logFor != null) {
                if (logFor == TimeLogTabFor.TASK) {
                    taskId = getArguments().getString("log_task_id");
                    taskName = getArguments().getString("log_task_name");
                } else if (logFor == TimeLogTabFor.VISIT) {
                    visitId = getArguments().getString("log_visit_id");
                    visitName = getArguments().getString("log_visit_name");
                }
            } else {
                // Without a scope the dialog still opens, and fetchTimeLogs then sends both is_for
                // flags as 0.
                Toast.makeText(getContext(), "not configured for Visit", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.task_timelog_details, null, false);
        binding = TimeLogDetailsBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        locationRecorder = new AppPreferences(context);
        String headerText = "";
        // Only the owner's header reformats the date; the other branch shows startDate exactly as
        // received.
        if (isOwner) {
            // Server dates come as yyyy-MM-dd and are shown as dd MMM yyyy
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat uiFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            String formattedDate;
            try {
                Date date = serverFormat.parse(startDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                formattedDate = uiFormat.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparsable date still builds a header, with an empty string where the date
                // would be.
                formattedDate = "";
            }
            headerText = String.format("My Bookings for %s ", formattedDate);
        } else {
            headerText = String.format("%s's Bookings for %s", staffName, startDate);
        }
        binding.txtHeader.setText(String.format(headerText));
        if (logFor == TimeLogTabFor.TASK) {
            binding.txtTimeTracked.setText(String.format("Task: %s", taskName));
        } else if (logFor == TimeLogTabFor.VISIT) {
            binding.txtTimeTracked.setText(String.format("Visit: %s", visitName));
        }
        binding.imageClose.setOnClickListener(v -> dismiss());
        // Called last because fetchTimeLogs needs both the binding and locationRecorder set above.
        fetchTimeLogs();
    }

    public final void fetchTimeLogs() {
        // Shown here and hidden only in the finally block of onMessage or in onError.
        binding.wp7progressBar.showProgressBar();
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(locationRecorder, requestParams, "tenant_id");
        requestParams.addProperty("staff_id", staffId);
        requestParams.addProperty("start_date", startDate);
        // Both ids are always sent, and the flags say which one applies: a task scope sends
        // is_for_task 1 and is_for_visit 0.
        requestParams.addProperty("is_for_task", logFor == TimeLogTabFor.TASK ? "1" : "0");
        requestParams.addProperty("task_id", taskId);
        requestParams.addProperty("is_for_visit", logFor == TimeLogTabFor.VISIT ? "1" : "0");
        requestParams.addProperty("visit_id", visitId);
        // Logging is switched off on the shared caller instance before this request.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // onMessage recognises this reply by code 1001; this dialog is the listener for both
        // success and failure.
        LeadNetworkCaller.INSTANCE.postLead(context, this, "https://api.service.example/api/my-time-log", requestParams, 1001);
    }

    @Override
    public void onMessage(String response, int reqCode) {
        // Replies that carry other request codes are ignored.
        if (reqCode == 1001) {
            try {
                Log.e(TAG, "RegistrationConfigResponse: " + response);
                JSONObject laborStaffJSON = new JSONObject(response);
                // success is read as a string and compared ignoring case, so a JSON boolean true
                // and the string "TRUE" both pass.
                if (laborStaffJSON.optString("success").equalsIgnoreCase("true")) {
                    // data is read with optString and parsed again, so it works whether the server
                    // sends an object or a JSON-encoded string.
                    JSONObject dataJsonObject = new JSONObject(laborStaffJSON.optString("data"));
                    // The type token keeps the ArrayList<TimeLogModel> element type that erasure
                    // would otherwise hide from Gson.
                    timeLogs = new Gson().fromJson(dataJsonObject.optString("time_log"), (new TimeLogListTypeToken()).getType());
                    displayLogs(timeLogs);
                } else {
                    Toast.makeText(context, laborStaffJSON.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                binding.wp7progressBar.hideProgressBar();
            }
        }
    }

    public final void displayLogs(ArrayList<TimeLogModel> logs) {
        // An empty result leaves the RecyclerView untouched, so a list shown earlier stays visible
        // after a refetch.
        if (CommonUtils.isNotEmptyList(logs)) {
            binding.recyclerLogs.setLayoutManager(new LinearLayoutManager(context));
            // Passing addEntryAction lets the adapter open the add-entry sheet with a bundle it
            // supplies.
            TimeLogAdapter adapter = new TimeLogAdapter(context, logs, AppConfig.getInstance().timeLogConfig, isOwner, addEntryAction);
            binding.recyclerLogs.setAdapter(adapter);
        }

    }

    @Override
    public void onError(Throwable throwable, int reqCode) {
        binding.wp7progressBar.hideProgressBar();
        Toast.makeText(context, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static entry point that TimeLogReloadListener uses to refetch through the dialog reference
     * it holds.
     */
    public static void refreshLogs(TimeLogDialogFragment owner) {
        owner.fetchTimeLogs();
    }
}
