/*
 * Shows month-grouped time logs for staff, fetched page by page, and only when time logs are
 * enabled. onViewCreated binds the views and resets the static prefs, service, network caller and
 * page number. onResume then reloads from page 1 through the static loadTimeLogs. The network
 * caller was built with this fragment as its listener, so the answer reaches onMessage or onError
 * with request code 1001. onMessage replaces or extends timeLogs and calls updateList, whose
 * scroll listener asks for further pages. Because loadTimeLogs and its inputs are static, the
 * fragment whose view was created last receives every response.
 */
package app.timelog3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.AllTimeLogPastDatesActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TimeLog.MonthAllTodaysTimeLogModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import app.timelog.dialog.FilterTimeLogDialogFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller;
import app.network2.TimeLogListCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.ListFragmentBinding;
import app.timelog.adapters.MonthTodayAdapter;
import app.events.ErrorListener;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.navigation.Navigation;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTimeLogFragment extends Fragment implements View.OnClickListener, ErrorListener {


    public AppCompatTextView filterText, pastDatesText;

    public RecyclerView recyclerView;
    public MonthTodayAdapter adapter;
    public static ArrayList<String> employeeIds = new ArrayList<>();
    /**
     * These are static because loadTimeLogs is static. AllTimeLogTutorialListener also saves
     * through prefs.
     */
    public static ApiService apiService;
    public static AppPreferences prefs;

    /**
     * The page number is 1-based and shared; each new view starts again at page 1. Page 1 replaces
     * the list in onMessage, and every later page is appended to it.
     */
    public static int currentPage = 1;
    public static TimeLogNetworkCaller networkCaller;
    public Context context;
    public View timeLogView, noPermissionView;
    public View root;
    public LinearLayoutManager layoutManager;
    public ArrayList<MonthAllTodaysTimeLogModel> timeLogs = new ArrayList<>();
    public ListFragmentBinding binding;
    /**
     * Total pages from the last non-empty response. Because it starts at 1, no next page is
     * requested before the first answer arrives.
     */
    public int pageCount = 1;
    /**
     * True from the moment loadNextPage raises currentPage until a non-empty page or an error
     * arrives; onError uses it to tell a failed next page from a failed first load.
     */
    public boolean isLoadingMore = false;
    public boolean isLastPage = false;
    /**
     * Taken from empty_data_details of a non-empty response, and null until one arrives. It is
     * passed as is to bindEmptyScreenIfEmpty.
     */
    public EmptyScreenData emptyScreenData;

    /**
     * Builds the request body and enqueues it. It reads only static fields, so onResume and the
     * scroll listener can both call it, but onViewCreated must have set prefs, apiService and
     * networkCaller first.
     */
    public static void loadTimeLogs() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(prefs, params, "tenant_id");
        UiHelper.putUserIdAndPair(prefs, params, "staff_id", "from_date", "");
        params.addProperty("to_date", "");
        // With ids ["7","9"], employee_ids is sent as a JSON array of those strings; with none, it
        // is sent as an empty string.
        if (employeeIds.size() > 0) {
            JsonArray list = new JsonArray();
            for (String id : employeeIds) {
                list.add(id);
            }
            params.add("employee_ids", list);
        } else {
            params.addProperty("employee_ids", "");
        }

        params.addProperty("page_number", String.valueOf(currentPage));

        // Progress and headers use the context the network caller was built with, which is the
        // activity of the latest view.
        CommonUtils.showProgress(networkCaller.context);
        // 1001 is the request code that onMessage and onError check; they ignore any other code.
        apiService.listTodaysTimeLogs(ApiClient.getHeaders(networkCaller.context, true), params)
                .enqueue(new TimeLogListCallback(networkCaller, 1001));
    }


    public static AllTimeLogFragment newInstance() {
        Bundle args = new Bundle();
        AllTimeLogFragment fragment = new AllTimeLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this runs, the list is loaded again from the first page. The coach marks appear
        // only until time_log_all is stored as true.
        if (AppConfig.getInstance().timeLogEnabled) {
            currentPage = 1;
            loadTimeLogs();
            timeLogView.setVisibility(View.VISIBLE);
            noPermissionView.setVisibility(View.GONE);

        /*Coach mark*/
            showCaseState = prefs.getShowCaseState();
            // showCaseState is kept as read from prefs, so the tutorial listener updates and saves
            // this same object.
            if (!showCaseState.getTime_log_all()) {
                TapTargetSequence dialog = new TapTargetSequence(getActivity());
                // Two steps in this order: first the whole fragment view, then the past dates
                // button.
                TapTarget[] targets = new TapTarget[2];
                TapTarget allStaffTarget = TapTarget.forView(root, "All STAFF", "If you have permissions, you can view other staffs time logs here.");
                allStaffTarget.id(2);
                allStaffTarget.dimColor(R.color.grey_80);
                allStaffTarget.outerCircleColor(R.color.red);
                allStaffTarget.drawShadow(true);
                allStaffTarget.targetRadius(50);
                allStaffTarget.titleTextColor(android.R.color.white);
                allStaffTarget.descriptionTextColor(android.R.color.white);
                allStaffTarget.transparentTarget(true);
                allStaffTarget.cancelable(true);
                targets[0] = allStaffTarget;

                TapTarget pastDatesTarget = TapTarget.forView(pastDatesText,
                        "Past Dates",
                        "You can view past time logs here.");
                pastDatesTarget.id(3);
                pastDatesTarget.dimColor(R.color.grey_80);
                pastDatesTarget.outerCircleColor(R.color.red);
                pastDatesTarget.drawShadow(true);
                pastDatesTarget.targetRadius(50);
                pastDatesTarget.titleTextColor(android.R.color.white);
                pastDatesTarget.descriptionTextColor(android.R.color.white);
                pastDatesTarget.transparentTarget(true);
                pastDatesTarget.cancelable(true);
                targets[1] = pastDatesTarget;


                dialog.targets(targets);
                // The listener stores the flag on both finish and cancel, so dismissing the
                // tutorial early also ends it for good.
                dialog.listener(new AllTimeLogTutorialListener(this));
                dialog.start();

            }



        } else {
            timeLogView.setVisibility(View.GONE);
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }


    public AllTimeLogFragment() {
    }
    public ShowCaseState showCaseState;

    /**
     * Checks the required children in order and names the first missing one in the exception; a
     * layout without txt_filter, for example, throws with txtFilter. The root must be a
     * ConstraintLayout for the cast. binding is kept because onMessage fills its empty screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getLayoutInflater().inflate(R.layout.fragment_all_time_log, null, false);
        String missingId;
        View noDataView = v.findViewById(R.id.no_data_View);
        if (noDataView != null) {
            EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);
            RecyclerView recyclerLog = v.findViewById(R.id.recycler_time_log);
            if (recyclerLog != null) {
                ConstraintLayout timelogView = v.findViewById(R.id.timelog_view);
                if (timelogView != null) {
                    AppCompatTextView txtFilter = v.findViewById(R.id.txt_filter);
                    if (txtFilter != null) {
                        AppCompatTextView txtPastDates = v.findViewById(R.id.txt_past_dates);
                        if (txtPastDates != null) {
                            binding = new ListFragmentBinding((ConstraintLayout) v,
                                    noDataBinding, recyclerLog, timelogView, txtFilter, txtPastDates);

                            return binding.getRoot();
                        }
                        missingId = "txtPastDates";
                    } else {
                        missingId = "txtFilter";
                    }
                } else {
                    missingId = "timelogView";
                }
            } else {
                missingId = "recyclerTimeLog";
            }
        } else {
            missingId = "noDataView";
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));


    }

    /**
     * Only the two text views registered in onViewCreated send clicks here. The filter dialog gets
     * FilterType Todays, and past dates opens a separate activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_filter:
                Bundle bundle = UiHelper.createBundle("FilterType","Todays");
                FilterTimeLogDialogFragment dialog = new FilterTimeLogDialogFragment();
                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager(), "FilterTimeLogDialogFragment");
                break;

            case R.id.txt_past_dates:
                startActivity(new Intent(getActivity(), AllTimeLogPastDatesActivity.class));
                break;
        }
    }

    /**
     * Must run before onResume's first load, because it binds every view onResume touches and sets
     * the static fields that loadTimeLogs reads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        root = view;
        context = view.getContext();
        filterText = root.findViewById(R.id.txt_filter);
        filterText.setOnClickListener(this);
        pastDatesText = root.findViewById(R.id.txt_past_dates);
        pastDatesText.setOnClickListener(this);
        recyclerView = root.findViewById(R.id.recycler_time_log);
        timeLogView = root.findViewById(R.id.timelog_view);
        noPermissionView = root.findViewById(R.id.no_permission);
        // Stays hidden until onResume decides between the list and the no-permission view.
        noPermissionView.setVisibility(View.GONE);
        TextView gotoSettings = root.findViewById(R.id.tvAlert);
        String message = getString(R.string.accesAlertText);
        gotoSettings.setText(String.format(message, "All Time Logs"));
        // These static fields are replaced every time a view is created, and a new view starts on
        // the first page, as the past dates screen does.
        prefs = new AppPreferences(getActivity());
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Built with this fragment as the ErrorListener, which is how responses reach this
        // instance's onMessage and onError.
        networkCaller = new TimeLogNetworkCaller(getActivity(), this);
        currentPage = 1;


    }


    @Override
    public void onMessage(String m, int REQUEST_CODE) {
        if (REQUEST_CODE == 1001) {
            try {
                Log.e("MYTimeLogFragment", "MyAllPastTimeLogResponse: " + m);
                JSONObject object = new JSONObject(m);
                // optString gives "true" for both the string "true" and the boolean true, and the
                // check ignores case.
                if (object.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().isPending = false;
                    // optString returns the nested object's JSON text, which is parsed again here.
                    // A missing data key gives an empty string, which throws a JSONException that
                    // the catch below handles.
                    JSONObject data = new JSONObject(object.optString("data"));

                    // The adapter is told at once, so the RecyclerView never shows entries already
                    // removed from the list it holds.
                    if (currentPage == 1) {
                        timeLogs.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                    ArrayList<MonthAllTodaysTimeLogModel> monthlist = new Gson().fromJson(data.optString("months"),
                            new MonthListTypeToken(this).getType());

                    // An empty or missing months list changes nothing else: pageCount,
                    // isLoadingMore and emptyScreenData keep their earlier values, and the finally
                    // block decides on the empty screen.
                    if (CommonUtils.isNotEmptyList(monthlist)) {
                        timeLogs.addAll(monthlist);
                        // A missing page_count gives 0, so pageCount > currentPage fails and no
                        // further page is requested.
                        pageCount = data.optInt(("page_count"));
                        if (timeLogs.size() != 0) updateList();
                        isLoadingMore = false;
                        emptyScreenData=new Gson().fromJson(data.optString("empty_data_details"),EmptyScreenData.class);
                    }
                } else {
                    Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                // This runs on success, on failure and on a JSON error, so the empty screen is
                // always refreshed. adapter is still null until some page has produced items. The
                // retry action runs onResume() again.
                CommonUtils.bindEmptyScreenIfEmpty(context,emptyScreenData,binding.noDataBinding,adapter, v ->
                        UiHelper.navigateToLinkData(emptyScreenData,context, Navigation.findNavController(getActivity(),R.id.nav_host_fragment)),v->{onResume();});

            }
        }
    }

    /**
     * A failed next page undoes the page step, so the next scroll asks for the same page again:
     * currentPage 3 drops back to 2, and loadNextPage then requests 3 once more. A failed first
     * load only shows the toast.
     */
    @Override
    public void onError(Throwable throwable, int REQUEST_CODE) {
        if (REQUEST_CODE == 1001) {
            if (isLoadingMore) {
                isLoadingMore = false;
                currentPage = currentPage - 1;
            }
            Toast.makeText(context, "Unable to load time logs", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The adapter is built on the first data for each view and holds timeLogs itself. After that,
     * a full notify is enough to show items that were appended.
     */
    public final void updateList() {
        recyclerView.setVisibility(View.VISIBLE);
        // After the view is recreated, the new RecyclerView has no adapter, so this check builds a
        // fresh one even while the field is still set.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new MonthTodayAdapter(context, timeLogs);
            recyclerView.setAdapter(adapter);

        } else adapter.notifyDataSetChanged();

        //scrolling pagination
        recyclerView.clearOnScrollListeners();
        // Old listeners are cleared just before this, so exactly one pagination listener stays,
        // tied to the current layoutManager.
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoadingMore;
            }

            @Override
            public void loadNextPage() {
                // With pageCount 3 and currentPage 2, page 3 is requested; at currentPage 3
                // nothing happens.
                if (pageCount > currentPage) {
                    isLoadingMore = true;
                    currentPage = currentPage + 1;
                    loadTimeLogs();
                }
            }
        });
    }


}
