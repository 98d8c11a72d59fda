/*
 * Shows the user's time logs for one task or one visit, and lets them clock in, clock out, and add
 * or edit entries. onCreate reads from the arguments which target it serves. onCreateView builds
 * the view binding and onViewCreated wires the clicks. Every onResume posts a logs request, and
 * its reply comes back through onMessage with code 2564 to redraw today's list, the past-months
 * list and the clock panels. Clock-in posts with code 1030; replies with codes 1030 and 8030 go
 * through handleClockResult, which reloads the logs on success, and two shared flags stop a second
 * clock-in while one is in flight.
 */
package app.timelog2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.TaksModels.TaskDetails.PastTimeLogModel;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsTask;
import norrizo.app.Models.TaksModels.TaskDetails.TaskTimeLogModel;
import norrizo.app.Models.TaksModels.TaskDetails.TodayTimeLogModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.timelog.dialog.TimeLogTaskDialog;
import app.callbacks.BundleCallback;
import app.timelog.adapter.MonthLogAdapter;
import app.ui.adapters.TimeLogAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.binding.FragmentTaskMyTimeLogsBinding;
import app.events.ErrorListener;
import app.util.CommonUtils;
import app.core.RewardDialogHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the listener to LeadNetworkCaller, so every reply lands in onMessage and every
 * failure in onError, told apart only by the request code.
 */
public class TimeLogFragment extends Fragment implements View.OnClickListener, ErrorListener {
    /**
     * Taken from the view in onViewCreated and null before that; every request, toast and started
     * activity uses it.
     */
    public Context context;
    /**
     * Assigned only in onCreateView, and every other method reads it, so none of them may run
     * before the view exists.
     */
    public FragmentTaskMyTimeLogsBinding binding;
    /**
     * Built in onViewCreated; it supplies the tenant and user ids for each request and the
     * coordinates sent with a clock-in.
     */
    public AppPreferences locationTracker;
    /**
     * Read from "log_is_for"; TASK or VISIT picks which id, name and "is_for_" flag go into
     * requests and bundles, and any other value sends both flags as "0".
     */
    public TimeLogTabFor logFor;
    /**
     * Stays "" for a visit fragment, so requests still carry an empty task_id; visitId likewise
     * stays "" for a task fragment.
     */
    public String taskId = "";
    public String taskName = "";
    public String visitId = "";
    public String visitName = "";
    /**
     * A copy of the target keys, handed to the MyTimeLogFragment opened from the counter.
     */
    public Bundle pendingArgs;
    /**
     * The last model parsed from a logs reply's "data"; the clock-out tap reads it without a null
     * check, so it relies on such a reply having arrived.
     */
    public TaskTimeLogModel currentTimeLog;
    /**
     * Set when a clock-in post starts and checked before sending another. It is cleared when
     * fetchTimeLogs starts, when a clock result is handled without a reload, when the reload after
     * a clock result ends, and on a clock error.
     */
    public boolean clockRequestPending = false;
    // Set while the reload started by a successful clock result runs; its reply clears the flag.
    public boolean clockReloadPending = false;
    /**
     * Given to TimeLogAdapter for today's rows; it opens the add/edit sheet with whatever bundle
     * the row fills in.
     */
    public TimeLogBundleWriter openAddSheetListener = bundle -> openAddEditSheet(bundle);
    /**
     * Given to MonthLogAdapter; it adds "log_"-prefixed keys, unlike the "task_id"/"visit_id" keys
     * openAddEditSheet adds, then shows TimeLogDialogFragment.
     */
    public TimeLogBundleWriter openPastLogSheetListener = bundle -> {
        if (logFor == TimeLogTabFor.TASK) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.TASK);
            bundle.putString("log_task_id", taskId);
            bundle.putString("log_task_name", taskName);
        } else if (logFor == TimeLogTabFor.VISIT) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.VISIT);
            bundle.putString("log_visit_id", visitId);
            bundle.putString("log_visit_name", visitName);
        }
        TimeLogDialogFragment addSheet = new TimeLogDialogFragment();
        addSheet.setArguments(bundle);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        addSheet.show(getChildFragmentManager(), TimeLogDialogFragment.class.getName());
    };

    @Override
    public void onResume() {
        super.onResume();
        // A reload on every resume; handleClockResult also calls onResume directly to reuse this
        // reload.
        fetchTimeLogs();
    }

    /**
     * Posts the logs request for this fragment's target; the reply arrives in onMessage as 2564 or
     * in onError, and both of those hide the progress bar shown here.
     */
    public final void fetchTimeLogs() {
        clockRequestPending = false;
        binding.progressBar.showProgressBar();
        binding.header.setVisibility(View.GONE);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(locationTracker, params, "tenant_id");
        UiHelper.putUserId(locationTracker, params, "staff_id");
        // Example: for a visit fragment with visitId "v7", this sends is_for_task "0", task_id "",
        // is_for_visit "1" and visit_id "v7".
        params.addProperty("is_for_task", logFor == TimeLogTabFor.TASK ? "1" : "0");
        params.addProperty("task_id", taskId);
        params.addProperty("is_for_visit", logFor == TimeLogTabFor.VISIT ? "1" : "0");
        params.addProperty("visit_id", visitId);
        // Both date bounds are always sent empty from here.
        params.addProperty("start_date", "");
        params.addProperty("end_date", "");
        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        // The flag is set on the shared INSTANCE before each post, not on a per-call object.
        caller.loggingEnabled = false;
        caller.postLead(context, this, "https://api.timetrack.example/api/my_timelog", params, 2564);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is null, logFor and pendingArgs stay null and both ids stay "". When logFor is
        // neither TASK nor VISIT, pendingArgs stays an empty bundle.
        if (getArguments() != null) {
            // Created only when arguments exist, and filled with the same keys this fragment was
            // given.
            pendingArgs = new Bundle();
            logFor = (TimeLogTabFor) getArguments().getSerializable("log_is_for");
            if (logFor == TimeLogTabFor.TASK) {
                taskId = getArguments().getString("log_task_id");
                taskName = getArguments().getString("log_task_name");
                pendingArgs.putSerializable("log_is_for", TimeLogTabFor.TASK);
                pendingArgs.putString("log_task_id", taskId);
                pendingArgs.putString("log_task_name", taskName);
            } else if (logFor == TimeLogTabFor.VISIT) {
                visitId = getArguments().getString("log_visit_id");
                visitName = getArguments().getString("log_visit_name");
                pendingArgs.putSerializable("log_is_for", TimeLogTabFor.VISIT);
                pendingArgs.putString("log_visit_id", visitId);
                pendingArgs.putString("log_visit_name", visitName);
            }
        }
    }

    /**
     * Adds this fragment's target keys to the given bundle, then shows TimeLogEditSheet with it.
     * add_fab passes an empty bundle, while a today row passes one it has already filled.
     */
    public final void openAddEditSheet(Bundle bundle) {
        if (logFor == TimeLogTabFor.TASK) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.TASK);
            bundle.putString("task_id", taskId);
            bundle.putString("task_name", taskName);
        } else if (logFor == TimeLogTabFor.VISIT) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.VISIT);
            bundle.putString("visit_id", visitId);
            bundle.putString("visit_name", visitName);
        }
        TimeLogEditSheet editSheet = new TimeLogEditSheet();
        editSheet.setArguments(bundle);
        // Any result from the sheet reloads the logs, whatever its requestCode or data.
        editSheet.callback = new BundleCallback() {
            @Override
            public void onBundle(int requestCode, Bundle data) {
                refreshLogs(TimeLogFragment.this);
            }
        };
        editSheet.show(getChildFragmentManager(), "ManualAddEditBottomSheetFrag");
    }

    /**
     * true shows the left panel only when AppConfig.showClockButtons is set and hides the right
     * one; false hides the left panel and shows the right one. Callers sometimes hide the right
     * panel again straight after.
     */
    public final void updateClockButtons(boolean showClockButtons) {
        if (showClockButtons) {
            binding.leftPanel.setVisibility(AppConfig.getInstance().showClockButtons ? View.VISIBLE : View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
        } else {
            binding.leftPanel.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Listeners are set on leftPanel, rightPanel and fab in onViewCreated; each tap is routed
        // here by the tapped view's id.
        switch (view.getId()) {
            case R.id.add_fab:
                openAddEditSheet(new Bundle());
                break;
            case R.id.ll_clock_in:
                // ignore taps while a clock-in request is still running
                if (!clockRequestPending) {
                    clockRequestPending = true;
                    // Hidden again by handleClockResult's finally on failure, by the reload reply
                    // on success, or by onError.
                    binding.progressBar.showProgressBar();
                    JsonObject params = new JsonObject();
                    UiHelper.putTenantId(locationTracker, params, "tenant_id");
                    UiHelper.putUserId(locationTracker, params, "staff_id");
                    // The coordinates are read from locationTracker at the moment of the tap.
                    params.addProperty("clock_in_latitude", locationTracker.getLatitude());
                    params.addProperty("clock_in_longitude", locationTracker.getLongitude());
                    params.addProperty("is_for_task", logFor == TimeLogTabFor.TASK ? "1" : "0");
                    params.addProperty("task_id", taskId);
                    params.addProperty("is_for_visit", logFor == TimeLogTabFor.VISIT ? "1" : "0");
                    params.addProperty("visit_id", visitId);
                    LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
                    caller.loggingEnabled = false;
                    // The reply comes back to onMessage as 1030, which calls handleClockResult
                    // with status "1".
                    caller.postLeadWithCallback(context, this, "https://api.timetrack.example/api/start-timer", params, 1030);
                }
                break;
            case R.id.ll_clock_out:
                // Each id and name comes from currentTimeLog when it is non-empty, and otherwise
                // from this fragment's own. Example: if the log's task id is "", taskId is sent.
                Bundle bundle = new Bundle();
                if (logFor == TimeLogTabFor.TASK) {
                    bundle.putBoolean("is_timer_for_task", true);
                    bundle.putString("task_id", TextUtils.isEmpty(currentTimeLog.getTaskId()) ? taskId : currentTimeLog.getTaskId());
                    bundle.putString("task_name", !TextUtils.isEmpty(currentTimeLog.getTaskName()) ? currentTimeLog.getTaskName() : taskName);
                } else if (logFor == TimeLogTabFor.VISIT) {
                    bundle.putBoolean("is_timer_for_visit", true);
                    bundle.putString("visit_id", TextUtils.isEmpty(currentTimeLog.getVisitId()) ? visitId : currentTimeLog.getVisitId());
                    bundle.putString("visit_name", !TextUtils.isEmpty(currentTimeLog.getVisitName()) ? currentTimeLog.getVisitName() : visitName);
                }
                TimeLogTaskDialog addProperties = new TimeLogTaskDialog();
                addProperties.setArguments(bundle);
                // StopTimerCallback gets this fragment; the dialog is shown in the activity's
                // fragment manager, not the child one.
                addProperties.submitListener = new StopTimerCallback(this);
                addProperties.show(getActivity().getSupportFragmentManager(),
                        "AddEditPripertiesDialogFragment");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; its root must be a ConstraintLayout for the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_task_my_time_logs, null, false);
        // Holds the camel-case name of the first view id that is not found.
        String missingId;
        int id = R.id.add_fab;
        // The lookups run in a fixed order, and the first one that returns null stops the chain.
        FloatingActionButton add_fab = view.findViewById(id);
        if (add_fab != null) {
            id = R.id.goto_task;
            TextView goto_task = view.findViewById(id);
            if (goto_task != null) {
                id = R.id.head;
                TextView head = view.findViewById(id);
                if (head != null) {
                    id = R.id.head2;
                    TextView head2 = view.findViewById(id);
                    if (head2 != null) {
                        id = R.id.linearLayout22;
                        LinearLayout linearLayout22 = view.findViewById(id);
                        if (linearLayout22 != null) {
                            id = R.id.ll_btn;
                            LinearLayout ll_btn = view.findViewById(id);
                            if (ll_btn != null) {
                                id = R.id.ll_clock_in;
                                LinearLayout ll_clock_in = view.findViewById(id);
                                if (ll_clock_in != null) {
                                    id = R.id.ll_clock_out;
                                    LinearLayout ll_clock_out = view.findViewById(id);
                                    if (ll_clock_out != null) {
                                        id = R.id.messge_note;
                                        TextView messge_note = view.findViewById(id);
                                        if (messge_note != null) {
                                            id = R.id.messge_note_past;
                                            TextView messge_note_past = view.findViewById(id);
                                            if (messge_note_past != null) {
                                                id = R.id.recycler_time_log;
                                                RecyclerView recycler_time_log = view.findViewById(id);
                                                if (recycler_time_log != null) {
                                                    id = R.id.recycler_time_log_past;
                                                    RecyclerView recycler_time_log_past = view.findViewById(id);
                                                    if (recycler_time_log_past != null) {
                                                        id = R.id.timelog_view;
                                                        ConstraintLayout timelog_view = view.findViewById(id);
                                                        if (timelog_view != null) {
                                                            id = R.id.txt_filter;
                                                            AppCompatTextView txt_filter = (AppCompatTextView) view.findViewById(id);
                                                            if (txt_filter != null) {
                                                                id = R.id.txt_switch_all;
                                                                AppCompatTextView txt_switch_all = view.findViewById(id);
                                                                if (txt_switch_all != null) {
                                                                    id = R.id.view16;
                                                                    View view16 = view.findViewById(id);
                                                                    if (view16 != null) {
                                                                        id = R.id.wp7progressBar;
                                                                        WP7ProgressBar wp7progressBar = view.findViewById(id);
                                                                        if (wp7progressBar != null) {
                                                                            // Reached only when all 17 views are found; the
                                                                            // binding built here is what every other method
                                                                            // reads.
                                                                            binding = new FragmentTaskMyTimeLogsBinding((ConstraintLayout) view, add_fab, goto_task, head, head2, linearLayout22, ll_btn, ll_clock_in,
                                                                                    ll_clock_out, messge_note, messge_note_past, recycler_time_log, recycler_time_log_past,
                                                                                    timelog_view, txt_filter, txt_switch_all, view16, wp7progressBar);
                                                                            return binding.root;
                                                                        }
                                                                        missingId = "wp7progressBar";
                                                                    } else {
                                                                        missingId = "view16";
                                                                    }
                                                                } else {
                                                                    missingId = "txtSwitchAll";
                                                                }
                                                            } else {
                                                                missingId = "txtFilter";
                                                            }
                                                        } else {
                                                            missingId = "timelogView";
                                                        }
                                                    } else {
                                                        missingId = "recyclerTimeLogPast";
                                                    }
                                                } else {
                                                    missingId = "recyclerTimeLog";
                                                }
                                            } else {
                                                missingId = "messgeNotePast";
                                            }
                                        } else {
                                            missingId = "messgeNote";
                                        }
                                    } else {
                                        missingId = "llClockOut";
                                    }
                                } else {
                                    missingId = "llClockIn";
                                }
                            } else {
                                missingId = "llBtn";
                            }
                        } else {
                            missingId = "linearLayout22";
                        }
                    } else {
                        missingId = "head2";
                    }
                } else {
                    missingId = "head";
                }
            } else {
                missingId = "gotoTask";
            }
        } else {
            missingId = "addFab";
        }
        // The message names only the first missing view. Example: if ll_clock_out is absent but
        // every earlier view exists, it reads "Missing required view with ID: llClockOut".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set here so that context exists before onResume's first request.
        context = view.getContext();
        // A new AppPreferences is built each time the view is created.
        locationTracker = new AppPreferences(context);
        binding.leftPanel.setOnClickListener(this);
        binding.rightPanel.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        // The counter is shown only when AppConfig.showCounter is set.
        binding.counter.setVisibility(AppConfig.getInstance().showCounter
                ? View.VISIBLE : View.GONE);
        binding.counter.setOnClickListener(v -> {
            // The cast throws ClassCastException if getParentFragment() is not a TimeLogEntryFragment. The new
            // fragment receives the same task or visit keys this one was given.
            TimeLogEntryFragment parent = (TimeLogEntryFragment) getParentFragment();
            Fragment fragment = new MyTimeLogFragment();
            fragment.setArguments(pendingArgs);
            parent.showFragment(fragment);
        });
    }

    @Override
    public void onMessage(String response, int from) {
        switch (from) {
            case 1030:
                handleClockResult(response, "1");
                break;
            case 2564:
                try {
                    Log.e("MYTimeLogFragment", "expense add_edit: " + response);
                    // The body is parsed twice. Here it is read as RewardResponse for success,
                    // message and data, and inside the callback it is read again so its "data"
                    // entry can become a TaskTimeLogModel.
                    RewardResponse commonResponse = new Gson().fromJson(response, RewardResponse.class);
                    // The null check runs after parsing; a null reply shows the generic toast
                    // instead of redrawing.
                    if (response != null) {
                        if (commonResponse.isSuccess()) {
                            // The view is redrawn only inside the callback handed to
                            // showRewardAnimation with the reply's data. A reply without success
                            // gets no redraw, only the message toast below.
                            RewardDialogHelper.showRewardAnimation(context, getChildFragmentManager(), commonResponse.getData(), () -> {
                                JsonObject params = new Gson().fromJson(response, JsonObject.class);
                                // Without a "data" key nothing is redrawn, and currentTimeLog
                                // keeps its previous value.
                                if (params.has("data")) {
                                    currentTimeLog = new Gson().fromJson(params.get("data").toString(), TaskTimeLogModel.class);
                                    binding.header.setVisibility(View.GONE);
                                    // A stopped timer shows the clock-in panel, depending on
                                    // config, and a prompt naming "task" or "visit" according to
                                    // logFor.
                                    if (currentTimeLog.getIsTimerStop()) {
                                        updateClockButtons(true);
                                        binding.emptyText.setVisibility(View.VISIBLE);
                                        binding.emptyText.setText(String.format("You haven't booked any timings against %s for today", logFor == TimeLogTabFor.TASK ? "task" : "visit"));
                                    } else if (currentTimeLog.getIsTimerForTask() || !currentTimeLog.getTaskId().isEmpty() ||
                                            currentTimeLog.isTimerForVisit() || !currentTimeLog.getVisitId().isEmpty()) {
                                        // Example: a visit fragment for "v7" has taskId "". A
                                        // running timer on task "T3" differs from it, so the alert
                                        // and link show with both panels hidden. A timer on visit
                                        // "v7" with an empty task id matches both ids, so the
                                        // clock-out panel shows.
                                        if (!currentTimeLog.getTaskId().equalsIgnoreCase(taskId)) {
                                            binding.emptyText.setVisibility(View.VISIBLE);
                                            binding.emptyText.setText(currentTimeLog.getAlertMessage());
                                            setAlertLink(binding.emptyText, currentTimeLog.getAlertMessage(), currentTimeLog, logFor);
                                            updateClockButtons(false);
                                            // Hides the right panel that updateClockButtons(false)
                                            // just showed, so neither clock panel is visible while
                                            // a different target's timer runs.
                                            binding.rightPanel.setVisibility(View.GONE);
                                        } else if (!currentTimeLog.getVisitId().equalsIgnoreCase(visitId)) {
                                            binding.emptyText.setVisibility(View.VISIBLE);
                                            binding.emptyText.setText(currentTimeLog.getAlertMessage());
                                            setAlertLink(binding.emptyText, currentTimeLog.getAlertMessage(), currentTimeLog, logFor);
                                            updateClockButtons(false);
                                            binding.rightPanel.setVisibility(View.GONE);
                                        } else {
                                            // Both ids match this fragment, so the clock-out panel
                                            // is shown.
                                            updateClockButtons(false);
                                        }
                                    } else {
                                        // With no flag and no ids set, the alert text is shown
                                        // along with the clock-out panel.
                                        binding.emptyText.setVisibility(View.VISIBLE);
                                        binding.emptyText.setText(currentTimeLog.getAlertMessage());
                                        updateClockButtons(false);
                                    }
                                    TodayTimeLogModel todayData = currentTimeLog.getTodayData();
                                    if (todayData != null && CommonUtils.isNotEmptyList(todayData.getTimeLog())) {
                                        // Once there are rows, emptyText stays visible only when a
                                        // running task or visit timer belongs to another target,
                                        // and is hidden otherwise. With no timer information at
                                        // all, the alert text is shown.
                                        if (currentTimeLog.getIsTimerStop() || currentTimeLog.getIsTimerForTask() || !currentTimeLog.getTaskId().isEmpty() ||
                                                currentTimeLog.isTimerForVisit() || !currentTimeLog.getVisitId().isEmpty()) {
                                            if (!currentTimeLog.getTaskId().equalsIgnoreCase(taskId) && currentTimeLog.getIsTimerForTask())
                                                binding.emptyText.setVisibility(View.VISIBLE);
                                            else if (!currentTimeLog.getVisitId().equalsIgnoreCase(visitId) && currentTimeLog.isTimerForVisit())
                                                binding.emptyText.setVisibility(View.VISIBLE);
                                            else
                                                binding.emptyText.setVisibility(View.GONE);
                                        } else {
                                            binding.emptyText.setVisibility(View.VISIBLE);
                                            binding.emptyText.setText(currentTimeLog.getAlertMessage());
                                        }
                                        // A new layout manager and adapter are set on every logs
                                        // reply that has rows.
                                        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
                                        TimeLogAdapter adapter = new TimeLogAdapter(context, todayData.getTimeLog(), AppConfig.getInstance().isOwnerView, true, openAddSheetListener);
                                        binding.recycler.setAdapter(adapter);
                                    } else {
                                        // With no rows for today, emptyText is shown with whatever
                                        // text the branches above set.
                                        binding.emptyText.setVisibility(View.VISIBLE);
                                    }
                                    PastTimeLogModel pastData = currentTimeLog.getPastData();
                                    // With months present the subtitle is hidden; otherwise it is
                                    // shown and the secondary list is left untouched.
                                    if (pastData != null && CommonUtils.isNotEmptyList(pastData.getMonths())) {
                                        binding.subtitle.setVisibility(View.GONE);
                                        binding.recyclerSecondary.setLayoutManager(new LinearLayoutManager(context));
                                        MonthLogAdapter adapter = new MonthLogAdapter(context, pastData.getMonths(), openPastLogSheetListener);
                                        binding.recyclerSecondary.setAdapter(adapter);
                                    } else {
                                        binding.subtitle.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                        // Shown whenever the message is non-empty, whether or not the reply
                        // reports success.
                        if (!TextUtils.isEmpty(commonResponse.getMessage()))
                            Toast.makeText(context, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the finally block below still runs.
                    e.printStackTrace();
                } finally {
                    // Runs even when parsing throws, so the progress bar never stays shown after a
                    // reply.
                    binding.progressBar.hideProgressBar();
                    // Clears both flags only when this reply ends a clock reload. A plain reload
                    // leaves clockRequestPending alone, so a clock-in that is still in flight
                    // stays guarded.
                    if (clockReloadPending) clockRequestPending = clockReloadPending = false;
                }
                break;
            case 8030:
                handleClockResult(response, "0");
                break;
        }
    }

    /**
     * success is read with optString, so a JSON boolean true and a string "true" both count, and a
     * missing key gives "" and counts as failure. On success it reloads through onResume and
     * updates the host activity with status.
     */
    public final void handleClockResult(String response, String status) {
        boolean reloading = false;
        try {
            Log.e("MYTimeLogFragment", ": " + response);
            JSONObject jsonOBJ = new JSONObject(response);
            if (jsonOBJ.optString("success").equalsIgnoreCase("true")) {
                // Raised on the shared AppState only after a successful clock change.
                AppState.getInstance().refreshNeeded = true;
                reloading = true;
                // reloading keeps the progress bar shown and leaves the flags to the reload's
                // reply.
                onResume();
                // fetchTimeLogs cleared the flag; it stays set until the reload's reply.
                clockRequestPending = clockReloadPending = true;
                // A TaskDetailsActivity host has its task's is_mark_in set to status, skipped when
                // task is null. A VisitDetailsActivity host is told true only for "1".
                if (getActivity() instanceof TaskDetailsActivity) {
                    TaskDetailsTask task = ((TaskDetailsActivity) getActivity()).task;
                    if (task != null) task.setIs_mark_in(status);
                } else if (getActivity() instanceof VisitDetailsActivity) {
                    ((VisitDetailsActivity) getActivity()).updateClockInOutData(status.equalsIgnoreCase("1"), visitId);
                }
            }
            // The server message is shown on success and on failure; a missing message gives an
            // empty toast.
            Toast.makeText(context, jsonOBJ.optString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            // Malformed JSON shows no toast; the finally block still hides the progress bar and
            // releases the guard.
            e.printStackTrace();
        } finally {
            // Only failures end the request here; a success defers that to the reload reply.
            if (!reloading) {
                binding.progressBar.hideProgressBar();
                clockRequestPending = false;
            }
        }
    }

    /**
     * Turns the task or visit name inside description into a red, underlined link through
     * CommonUtils. type is a local copy, so changing it affects only which name is linked.
     * Example: a visit fragment whose model has a running task timer links the task name.
     */
    public final void setAlertLink(TextView textView, String description, TaskTimeLogModel model, TimeLogTabFor type) {
        // a running timer decides whether the link names its task or its visit
        if (!model.getTimerStop())
            if (model.getIsTimerForTask()) type = TimeLogTabFor.TASK;
            else if (model.isTimerForVisit()) type = TimeLogTabFor.VISIT;
        // The link text is the model's task name for TASK and its visit name for anything else.
        CommonUtils.setClickableSpan(textView, description, type == TimeLogTabFor.TASK ? model.getTaskName() : model.getVisitName(), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The click target comes from the model's timer flags, not from type; with neither
                // flag set, a click does nothing.
                if (model.getIsTimerForTask()) {
                    context.startActivity(new Intent(context, TaskDetailsActivity.class)
                            .putExtra("task_id", model.getTaskId()));
                    // The host activity is finished after the details screen is started.
                    getActivity().finish();
                } else if (model.isTimerForVisit()) {
                    context.startActivity(new Intent(context, VisitDetailsActivity.class)
                            .putExtra(VisitDetailsActivity.VISIT_ID_KEY, model.getVisitId()));
                    getActivity().finish();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link colour with R.color.red and keeps it underlined.
                ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
                ds.setUnderlineText(true);
            }
        });
    }

    @Override
    public void onError(Throwable e, int from) {
        binding.progressBar.hideProgressBar();
        if (from != 2564 || clockReloadPending) clockRequestPending = clockReloadPending = false;
        Toast.makeText(context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
    }

    // reloads the time logs of the given fragment
    public static void refreshLogs(TimeLogFragment fragment) {
        fragment.fetchTimeLogs();
    }
}
