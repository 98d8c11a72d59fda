/*
 * Shows the user's time log: whether a timer is running, the hours and minutes tracked, and a
 * timeline of entries. It also lets the user clock in, clock out or open past dates. Requests go
 * out through a TimeLogNetworkCaller and a Retrofit ApiService, and replies come back to onMessage
 * keyed by service code: 1001 for the timer listing, 1002 for starting and 1003 for stopping. The
 * running timer's id, task and visit sit in static fields so that the static clockOut can build
 * its request. That works only after onViewCreated has set the static preferences and clients.
 */
package app.timelog3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.TimeLog.MyTimeLogPastDatesActivity;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TimeLog.TimeLogModel;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ui.adapters.TimeLogAdapter;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller;
import app.network2.TimeLogResponseCallback;
import app.network2.TimeLogStopTimerCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.timelog.dialog.TimeLogTaskDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTimeLogFragment extends Fragment implements
        View.OnClickListener, ErrorListener {

    public View rootView;
    public Context context;
    public AppCompatTextView txtHr, txtMin;
    public AppCompatTextView txtTimeTracked;
    public RecyclerView recyclerTimeline;
    public LinearLayout llClockIn, llClockOut, llNoData;
    /**
     * Static so that clockOut can reach it. The next instance's onViewCreated overwrites it, so
     * the last created fragment owns it.
     */
    public static TimeLogNetworkCaller apiRequest;
    public static ApiService apiService;
    public TimeLogAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts empty and is replaced by a whole new list on each 1001 reply, not filled in place.
     */
    public ArrayList<TimeLogModel> timeLogs = new ArrayList<>();
    public static AppPreferences userPrefs;
    /**
     * Running-timer state written by the 1001 reply and read both by the clock-out dialog
     * arguments and by clockOut. The task and visit ids and names keep their old values when a
     * later reply says the timer is not for a task or visit.
     */
    public static String timerId = "";
    public static boolean isTimerForTask = false;
    public static String taskId = "", taskName = "";
    public static boolean isTimerForVisit = false;
    public static String visitId = "", visitName = "";
    public AppCompatTextView txtPastDates;
    public ShowCaseState showCaseState;
    public View timelogView, noPermission;

    /**
     * The arguments bundle is empty, so the fragment reads nothing from it.
     */
    public static MyTimeLogFragment newInstance() {
        Bundle args = new Bundle();

        MyTimeLogFragment fragment = new MyTimeLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing reloads when the flag is clear, so returning to the screen after a successful
        // load keeps the old timer until something sets the flag again.
        if (AppState.getInstance().refreshTimeLog) {
            if (AppConfig.getInstance().myTimeLogPermission) {
                fetchTimer();
                // The content view is made visible here only when permitted, because onViewCreated
                // leaves it at its layout default and hides only the no-permission view.
                timelogView.setVisibility(View.VISIBLE);
                noPermission.setVisibility(View.GONE);
            } else {
                timelogView.setVisibility(View.GONE);
                noPermission.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_time_log, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();

        txtHr = rootView.findViewById(R.id.txt_hr);
        txtMin = rootView.findViewById(R.id.txt_min);
        txtTimeTracked = rootView.findViewById(R.id.txt_time_tracked);
        txtPastDates = rootView.findViewById(R.id.txt_past_dates);
        txtPastDates.setOnClickListener(this);
        llClockIn = rootView.findViewById(R.id.ll_clock_in);
        llClockIn.setOnClickListener(this);
        llClockOut = rootView.findViewById(R.id.ll_clock_out);
        llClockOut.setOnClickListener(this);
        llNoData = (LinearLayout) rootView.findViewById(R.id.ll_no_data);
        recyclerTimeline = rootView.findViewById(R.id.recycler_timesheet_timeline);
        // This is the starting state; each 1001 reply sets both button visibilities again from the
        // timer status.
        llClockIn.setVisibility(AppConfig.getInstance().clockInPermission ? View.VISIBLE : View.GONE);
        timelogView = rootView.findViewById(R.id.timelog_view);
        noPermission = rootView.findViewById(R.id.no_permission);
        noPermission.setVisibility(View.GONE);

        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        // Fills the alert text's format placeholder with the screen title.
        tvAlert.setText(String.format(getString(R.string.accesAlertText), "My Time log"));
        userPrefs = new AppPreferences(context);

        // Both clients are stored statically, so they must be set before any click or clockOut
        // call uses them.
        MyTimeLogFragment.apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        MyTimeLogFragment.apiRequest = new TimeLogNetworkCaller(getActivity(), this);

        // Setting this flag lets onResume() load the timer. The 1001 response handler clears it again, so
        // onResume() skips reloading until something sets it back.
        AppState.getInstance().refreshTimeLog = true;
    }

    /**
     * Posts the listing request with code 1001, so the reply lands in the 1001 branch of
     * onMessage. That branch updates the buttons and totals and rebuilds the timeline.
     */
    public final void fetchTimer() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userPrefs, params, "tenant_id");
        UiHelper.putUserIdAndPair(userPrefs, params, "staff_id", "start_date", "");
        apiRequest.listMyTimeLogs(apiService, 1001, params);
    }

    /**
     * Each call with data builds a fresh layout manager and adapter over the current timeLogs
     * list, so a reload replaces the whole list view. With no entries, it shows the empty-state
     * layout instead.
     */
    public final void setupTimeline() {
        if (timeLogs.size() > 0) {
            llNoData.setVisibility(View.GONE);
            recyclerTimeline.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerTimeline.setLayoutManager(layoutManager);
            recyclerTimeline.setHasFixedSize(true);
            // The adapter gets the edit permission read at this moment, so a permission change
            // shows up only on the next rebuild.
            adapter = new TimeLogAdapter(context, timeLogs, AppConfig.getInstance().timeLogEditPermission, true);
            recyclerTimeline.setAdapter(adapter);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerTimeline.setVisibility(View.GONE);
        }
        showCaseState = userPrefs.getShowCaseState();
        // Clock in / clock out walkthrough, shown until the user has seen it
        if (!showCaseState.getTime_log_my() && getActivity() != null) {
            com.getkeepsafe.taptargetview.TapTargetSequence taskDialog = new com.getkeepsafe.taptargetview.TapTargetSequence(getActivity());
            // The first step points at whichever button is visible. Example: with no running timer
            // and clock-in permitted, clock-out is hidden, so both steps point at the clock-in
            // button; with a running timer, both point at clock-out.
            LinearLayout v = llClockIn.getVisibility() == View.VISIBLE ? llClockIn : llClockOut;
            com.getkeepsafe.taptargetview.TapTarget task1 = com.getkeepsafe.taptargetview.TapTarget.forView(v, "Clock In", "To start tracking your time, tap here.");
            task1.id(0);
            task1.dimColor(R.color.grey_80);
            task1.outerCircleColor(R.color.red);
            task1.drawShadow(true);
            task1.targetRadius(50);
            task1.titleTextColor(android.R.color.white);
            task1.descriptionTextColor(android.R.color.white);
            task1.transparentTarget(true);
            task1.cancelable(true);
            LinearLayout v1 = llClockOut.getVisibility() == View.VISIBLE ? llClockOut : llClockIn;
            com.getkeepsafe.taptargetview.TapTarget task2 = com.getkeepsafe.taptargetview.TapTarget.forView(v1, "Clock Out", "To stop tracking your time, tap here.");
            task2.id(1);
            task2.dimColor(R.color.grey_80);
            task2.outerCircleColor(R.color.red);
            task2.drawShadow(true);
            task2.targetRadius(50);
            task2.titleTextColor(android.R.color.white);
            task2.descriptionTextColor(android.R.color.white);
            task2.transparentTarget(true);
            task2.cancelable(true);
            com.getkeepsafe.taptargetview.TapTarget[] tasks = new com.getkeepsafe.taptargetview.TapTarget[]{task1, task2};
            taskDialog.targets(tasks);
            // Gets this fragment so that the listener can act on it when the sequence ends or is
            // cancelled.
            taskDialog.listener(new MyTimeLogTutorialListener(this));
            taskDialog.start();
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_clock_in:
                // Clock-in location comes from the coordinates last saved in preferences, not from
                // a fresh fix.
                JsonObject params = new JsonObject();
                UiHelper.putTenantId(userPrefs, params, "tenant_id");
                UiHelper.putUserId(userPrefs, params, "staff_id");
                params.addProperty("clock_in_latitude", userPrefs.getLatitude());
                params.addProperty("clock_in_longitude", userPrefs.getLongitude());
                app.util.CommonUtils.showProgressDialog(apiRequest.context);
                // The progress dialog is shown before the request is queued. Code 1002 routes the
                // reply to the onMessage branch that reloads the timer on success.
                apiService.startTimer(ApiClient.getHeaders(apiRequest.context, true), params)
                        .enqueue(new TimeLogResponseCallback(apiRequest, 1002));
                break;
            case R.id.ll_clock_out:
                // Hands the running timer's details to the dialog so that it can show the linked
                // task or visit. The static fields hold whatever the last 1001 reply set.
                Bundle args = new Bundle();
                args.putString("timerId", timerId);
                args.putBoolean("is_timer_for_task", isTimerForTask);
                args.putString("task_id", taskId);
                args.putString("task_name", taskName);
                args.putBoolean("is_timer_for_visit", isTimerForVisit);
                args.putString("visit_id", visitId);
                args.putString("visit_name", visitName);
                TimeLogTaskDialog addTimeLogTaskDialog = new TimeLogTaskDialog();
                addTimeLogTaskDialog.setArguments(args);
                // Clock-out goes through this dialog's submit listener rather than straight to
                // clockOut from here.
                addTimeLogTaskDialog.submitListener = new ClockOutCallback(this);
                addTimeLogTaskDialog.show(getChildFragmentManager(), "AddEditPripertiesDialogFragment");
                break;
            case R.id.txt_past_dates:
                startActivity(new Intent(getActivity(), MyTimeLogPastDatesActivity.class));
                break;
        }
    }

    /**
     * Builds the stop request from the static timerId and preferences, so it depends on a prior
     * onViewCreated and on a listing reply that set timerId. Each flag is "1" only when its id is
     * non-empty. Example: taskId "" and visitId "12" give is_for_task "0" and is_for_visit "1",
     * and both ids are still sent.
     */
    public static void clockOut(String taskId, String note, String visitId) {
        JsonObject params = new JsonObject();
        params.addProperty("timer_id", timerId);
        UiHelper.putTenantId(userPrefs, params, "tenant_id");
        // Reads the user id straight from the stored user details instead of through the UiHelper
        // that the other requests use.
        params.addProperty("staff_id", userPrefs.getUserDetails().getUser_id());
        params.addProperty("is_for_task", TextUtils.isEmpty(taskId) ? "0" : "1");
        params.addProperty("task_id", taskId);
        params.addProperty("is_for_visit", TextUtils.isEmpty(visitId) ? "0" : "1");
        params.addProperty("visit_id", visitId);
        params.addProperty("note", note);
        params.addProperty("clock_out_latitude", userPrefs.getLatitude());
        params.addProperty("clock_out_longitude", userPrefs.getLongitude());
        app.util.CommonUtils.showProgressDialog(apiRequest.context);
        // Code 1003 routes the reply to the stop branch of onMessage, which reloads the timer on
        // success.
        apiService.stopTimer(ApiClient.getHeaders(apiRequest.context, true), params)
                .enqueue(new TimeLogStopTimerCallback(apiRequest, 1003));
    }

    @Override
    public void onError(Throwable error, int serviceCode) {
    }

    @Override
    public void onMessage(final String response, int serviceCode) {
        switch (serviceCode) {
            case 1001:
                try {
                    Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // The data field is read as a string and parsed again, so a data value
                        // that is not a JSON object throws. The catch then skips every update
                        // below while the finally still clears the flag.
                        JSONObject detailsObject = new JSONObject(jsonObject.optString("data"));
                        timerId = detailsObject.optString("timer_id");
                        txtTimeTracked.setText(detailsObject.optString("time_log_title"));
                        // The timer counts as running only when is_timer_stop is the text "false",
                        // compared without case. Any other value, including a missing key, is
                        // treated as stopped.
                        if (detailsObject.optString("is_timer_stop").equalsIgnoreCase("false")) {
                            llClockIn.setVisibility(View.GONE);
                            llClockOut.setVisibility(View.VISIBLE);
                            // Assigns the flag and tests it in one step, so the static flag always
                            // follows the reply, while the id and name change only when it is
                            // true.
                            if (isTimerForTask = detailsObject.optBoolean("is_timer_for_task")) {
                                taskId = detailsObject.optString("task_id");
                                taskName = detailsObject.optString("task_name");
                            }
                            // The false default keeps a reply without this key from marking the
                            // timer as a visit timer.
                            if (isTimerForVisit = detailsObject.optBoolean("is_timer_for_visit", false)) {
                                visitId = detailsObject.optString("visit_id");
                                visitName = detailsObject.optString("visit_name");
                            }
                        } else {
                            llClockIn.setVisibility(AppConfig.getInstance().clockInPermission ? View.VISIBLE : View.GONE);
                            llClockOut.setVisibility(View.GONE);
                        }
                        // The outlined style is used only when both totals are exactly "0".
                        // Example: hours "0" and minutes "15" get the filled white-text style.
                        if (detailsObject.optString("total_hours").equalsIgnoreCase("0") &&
                                detailsObject.optString("total_minutes").equalsIgnoreCase("0")) {
                            txtHr.setBackground(context.getDrawable(R.drawable.white_border_sharp));
                            txtHr.setTextColor(context.getResources().getColor(R.color.grey_90));
                            txtMin.setBackground(context.getDrawable(R.drawable.white_border_sharp));
                            txtMin.setTextColor(context.getResources().getColor(R.color.grey_90));
                        } else {
                            txtHr.setBackground(context.getDrawable(R.drawable.white_border_fill_sharp));
                            txtHr.setTextColor(context.getResources().getColor(R.color.white));
                            txtMin.setBackground(context.getDrawable(R.drawable.white_border_fill_sharp));
                            txtMin.setTextColor(context.getResources().getColor(R.color.white));
                        }
                        txtHr.setText(app.util.CommonUtils.formatHoursText(detailsObject.optString("total_hours")));
                        txtMin.setText(app.util.CommonUtils.formatMinutesText(detailsObject.optString("total_minutes")));
                        // Gson builds a new list from the time_log string. setupTimeline must run
                        // after this assignment so that the adapter gets the new list.
                        timeLogs = new Gson().fromJson(detailsObject.optString("time_log"), new TimeLogListTypeToken(this).getType());
                        setupTimeline();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Cleared even on a failed or unparsable response, so onResume() will not retry on
                    // its own.
                    AppState.getInstance().refreshTimeLog = false;
                }
                break;

            case 1002:
                // On success it reloads the timer before the toast, so the buttons switch to
                // clock-out once the 1001 reply arrives.
                try {
                    Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        fetchTimer();
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                try {
                    // A reply that is not JSON only prints the stack trace, and the screen is not
                    // reloaded.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // Parsed only to make sure the response data is valid JSON
                        new JSONObject(jsonObject.optString("data"));
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // Runs after the toast and only when the data field parsed. The next 1001
                        // reply then shows the clock-in state and the updated totals.
                        fetchTimer();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
