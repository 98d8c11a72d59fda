/*
 * Shows past time logs grouped by month for either a task or a visit, and loads further pages as
 * the list is scrolled. onCreate reads the target kind, id and name from the arguments and copies
 * them into fDataBundle. onViewCreated starts at page 1 and calls loadTimeLogs, which posts a
 * request tagged with code 1001. The answer arrives through onMessage or onError: a good page is
 * added to monthAllTimeLogModels, and setupRecycler binds or refreshes the MonthAdapter and
 * installs the scroll listener that asks for the next page. Tapping the switch view makes the
 * parent show a TimeLogFragment instead.
 */
package app.timelog2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.network2.LeadNetworkCaller;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.session.AppPreferences;
import app.ui.binding.FragmentTaskAllStaffBinding;

import app.events.ErrorListener;
import app.timelog.adapters.MonthAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTimeLogFragment extends Fragment implements View.OnClickListener, ErrorListener {

    /**
     * Arguments for the TimeLogFragment opened by the switch view; they hold only the keys for the
     * current target kind.
     */
    public Bundle fDataBundle;
    /**
     * Picks which ids go into requests and bundles; if it is neither TASK nor VISIT, both is_for
     * flags are sent as "0".
     */
    public TimeLogTabFor mLogFrom;
    /**
     * The empty defaults remain for the kind that is not selected, and they are still sent in
     * every request.
     */
    public String mTaskId = "";
    public String mTaskName = "";
    public String visitId = "";
    public String visitName = "";
    /**
     * Given to MonthAdapter when the adapter is first created; later pages are added to this same
     * list and the adapter is then notified.
     */
    public ArrayList<MonthAllTimeLogModel> monthAllTimeLogModels = new ArrayList<MonthAllTimeLogModel>();
    public Context mContext;
    public AppPreferences userSession;
    /**
     * Static, so the current page is shared by every instance of this fragment; each new view
     * starts again at page 1. Only page 1 clears the list before adding results.
     */
    public static int PageNumber = 1;
    /**
     * Total pages from the last good response; loadNextPage asks for another page only while this
     * is greater than PageNumber.
     */
    public int pageCount = 1;
    public boolean isLoading = false;
    /**
     * Set while a next-page request is in flight; onLoadFailed uses it to step PageNumber back,
     * and onMessage clears it on success.
     */
    public boolean isLoadingMore = false;

    public MonthAdapter adapter;

    /**
     * Fills the given bundle with the kind, id and name of the current target, using the same keys
     * onCreate reads, then shows TimeLogDialogFragment with that bundle as its arguments.
     */
    public TimeLogBundleWriter logWriter = bundle -> {

        if(mLogFrom == TimeLogTabFor.TASK) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.TASK);
            bundle.putString("log_task_id", mTaskId);
            bundle.putString("log_task_name", mTaskName);
        } else if(mLogFrom == TimeLogTabFor.VISIT) {
            bundle.putSerializable("log_is_for", TimeLogTabFor.VISIT);
            bundle.putString("log_visit_id", visitId);
            bundle.putString("log_visit_name", visitName);
        }

        // Show dialog
        TimeLogDialogFragment dialog = new TimeLogDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), TimeLogDialogFragment.class.getName());

    };

    public LinearLayoutManager layoutManager;
    public FragmentTaskAllStaffBinding binding;




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so container plays no part in the layout parameters.
        View view = getLayoutInflater().inflate(R.layout.fragment_task_all_staff, null, false);
        TextView head = (TextView) view.findViewById(R.id.head);
        // Each required view is looked up in turn, and the first one missing names itself here and
        // ends with a NullPointerException, so binding is set only when all seven views exist.
        String missingId;
        if (head != null) {
            LinearLayout linearLayout22 = (LinearLayout) view.findViewById(R.id.linearLayout22);
            if (linearLayout22 != null) {
                RecyclerView recyclerTimeLog = (RecyclerView) view.findViewById(R.id.recycler_time_log);
                if (recyclerTimeLog != null) {
                    ConstraintLayout timelogView = (ConstraintLayout) view.findViewById(R.id.timelog_view);
                    if (timelogView != null) {
                        AppCompatTextView txtFilter = (AppCompatTextView) view.findViewById(R.id.txt_filter);
                        if (txtFilter != null) {
                            AppCompatTextView txtSwitchMy = (AppCompatTextView) view.findViewById(R.id.txt_switch_my);
                            if (txtSwitchMy != null) {
                                WP7ProgressBar wp7progressBar = (WP7ProgressBar) view.findViewById(R.id.wp7progressBar);
                                if (wp7progressBar != null) {
                                    return (this.binding = new FragmentTaskAllStaffBinding((ConstraintLayout) view, head, linearLayout22, recyclerTimeLog, timelogView, txtFilter, txtSwitchMy, wp7progressBar)).rootView;
                                }
                                missingId = "wp7progressBar";
                            } else {
                                missingId = "txtSwitchMy";
                            }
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
                missingId = "linearLayout22";
            }
        } else {
            missingId = "head";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fDataBundle is created only here. If getArguments() is null, it stays null and the switch passes
        // null on to TimeLogFragment.
        if(getArguments() != null) {
            this.fDataBundle = new Bundle();
            this.mLogFrom = (TimeLogTabFor) getArguments().getSerializable("log_is_for");

            if(this.mLogFrom == TimeLogTabFor.TASK) {
                this.mTaskId = getArguments().getString("log_task_id");
                this.mTaskName = getArguments().getString("log_task_name");

                this.fDataBundle.putSerializable("log_is_for", TimeLogTabFor.TASK);
                this.fDataBundle.putString("log_task_id", this.mTaskId);
                this.fDataBundle.putString("log_task_name", this.mTaskName);
            } else if(this.mLogFrom == TimeLogTabFor.VISIT) {
                this.visitId = getArguments().getString("log_visit_id");
                this.visitName = getArguments().getString("log_visit_name");

                this.fDataBundle.putSerializable("log_is_for", TimeLogTabFor.VISIT);
                this.fDataBundle.putString("log_visit_id", this.visitId);
                this.fDataBundle.putString("log_visit_name", this.visitName);
            }
        }




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The context and preferences are set here, before the first load, because loadTimeLogs
        // and the toasts in the callbacks use them.
        this.mContext = view.getContext();
        this.userSession = new AppPreferences(this.mContext);

        binding.switchView.setOnClickListener(dialog -> {

            // This cast throws unless getParentFragment() is a TimeLogEntryFragment.
            TimeLogEntryFragment parent = (TimeLogEntryFragment) getParentFragment();
            Fragment fragment = new TimeLogFragment();
            fragment.setArguments(this.fDataBundle);
            parent.showFragment(fragment);

        });

        // PageNumber is reset before the first request so that the response counts as page 1 and
        // replaces the list.
        PageNumber = 1;
        loadTimeLogs();
    }

    public final void loadTimeLogs() {


        // The progress bar is hidden again by onMessage's finally block or by onError, only for
        // code 1001.
        binding.progressBar.showProgressBar();

        JsonObject reqParams = new JsonObject();
        UiHelper.putTenantId(this.userSession, reqParams, "tenant_id");
        UiHelper.putUserIdAndPair(this.userSession, reqParams, "staff_id", "from_date", "");


        // No end date is given; to_date is always sent as an empty string.
        reqParams.addProperty("to_date", "");
        // The flags are the strings "1" or "0"; for a TASK target is_for_task is "1", is_for_visit
        // is "0" and visit_id keeps its empty default.
        reqParams.addProperty("is_for_task", mLogFrom == TimeLogTabFor.TASK ? "1" : "0");
        reqParams.addProperty("task_id", mTaskId);

        reqParams.addProperty("is_for_visit", mLogFrom == TimeLogTabFor.VISIT ? "1" : "0");
        reqParams.addProperty("visit_id", visitId);

        reqParams.addProperty("page_number", String.valueOf(PageNumber));

        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        // This flag is set on the shared singleton, so it also holds for other callers of
        // LeadNetworkCaller.INSTANCE.
        caller.loggingEnabled = false;
        // Request code 1001 tags the answer, so onMessage and onError act only on results from
        // this call.
        caller.postLead(this.mContext, this, "https://api.timelog-service.example/api/all-past-time-log", reqParams, 1001);

    }

    @Override
    public void onMessage(String response, int CODE) {
        if (CODE == 1001) {
            try {
                Log.e("MYTimeLogFragment", "MyAllPastTimeLogResponse: " + response);
                JSONObject jsonObject = new JSONObject(response);
                // success is compared as text ignoring case, so a JSON true and the string "true"
                // both pass.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().needsRefresh = false;
                    // data is read as text and parsed again; if data is absent, optString gives ""
                    // and the JSONObject constructor throws, which goes to onLoadFailed.
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                    if (PageNumber == 1) {
                        monthAllTimeLogModels.clear();
                    }


                    Gson jsonParser = new Gson();
                    // Gson returns null for an empty string, such as when months is absent; only a
                    // list that CommonUtils.isNotEmpty accepts is added.
                    ArrayList<MonthAllTimeLogModel> list = jsonParser.fromJson(dataObject.optString("months"), new MonthListTypeToken().getType());
                    if(CommonUtils.isNotEmpty(list))
                        monthAllTimeLogModels.addAll(list);


                    // optInt gives 0 when page_count is absent, and then loadNextPage never asks
                    // for more pages.
                    pageCount = dataObject.optInt("page_count");


                    // The recycler is set up only once at least one month is held; an empty first
                    // result leaves the view as it was.
                    if (monthAllTimeLogModels.size() != 0)
                        setupRecycler();
                    isLoadingMore = false;

                } else {
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onLoadFailed();
            } finally {
                // Runs on every path through this handler, including the failure toast and parse
                // errors.
                binding.progressBar.hideProgressBar();
            }
        }
    }

    @Override
    public void onError(Throwable error, int CODE) {
        if (CODE == 1001) {
            binding.progressBar.hideProgressBar();
            onLoadFailed();
        }
    }

    /**
     * Reverts the step taken by loadNextPage when a next-page request fails, so the next scroll
     * asks for the same page again; for example, a failure at PageNumber 3 goes back to 2, and
     * scrolling then requests 3 again.
     */
    private void onLoadFailed() {
        if (isLoadingMore) {
            PageNumber -= 1;
            isLoadingMore = false;
        }
        Toast.makeText(mContext, "Could not load time logs", Toast.LENGTH_SHORT).show();
    }

    public final void setupRecycler() {

        binding.recyclerTimeLog.setVisibility(View.VISIBLE);
        // The layout manager and adapter are made on the first call; later calls only notify the
        // adapter that the shared list has changed.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(mContext);
            binding.recyclerTimeLog.setLayoutManager(layoutManager);

            adapter = new MonthAdapter(mContext, monthAllTimeLogModels, logWriter);
            binding.recyclerTimeLog.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Clearing first leaves exactly one endless-scroll listener after each call; otherwise
        // every loaded page would add another listener and fire duplicate page requests.
        binding.recyclerTimeLog.clearOnScrollListeners();
        binding.recyclerTimeLog.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLoadingMore;
            }

            @Override
            public void loadNextPage() {
                // For example, with pageCount 3 and PageNumber 2 this loads page 3; once
                // PageNumber is 3 nothing more is requested.
                if (pageCount > PageNumber) {
                    // The flag is set before the increment so that a failed request can undo it in
                    // onLoadFailed.
                    isLoadingMore = true;
                    PageNumber += 1;
                    MyTimeLogFragment.this.loadTimeLogs();
                }
            }
        });
    }
}
