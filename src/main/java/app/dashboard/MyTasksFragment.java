/*
 * Shows the user's tasks on a dashboard card. onViewCreated looks up the views and helpers,
 * onResume posts a request for the first page of tasks, and onMessage fills the list from the
 * reply. The fragment is the network listener, so replies come back through onMessage or onError,
 * and it is also the adapter's host. The rows live in tasks, which the adapter is built on, while
 * allTasks keeps the last reply's list and decides whether the view-more link shows.
 * emptyScreenData, taken from a successful reply, feeds the empty-screen view and the link that
 * openTaskList follows.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TaksModels.ListTasks.ListTaksResponse;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskData;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;

import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ListWithEmptyBinding;
import app.ui.dashboard.TaskAdapter;

import java.util.ArrayList;

/**
 * Dashboard card for the user's tasks. Request code 1345 links the task-list request in onResume() to its
 * handling in onMessage.
 */
public class MyTasksFragment extends Fragment implements TaskAdapter.TaskHost, ErrorListener {

    public View mainView;
    public Context context;

    public RecyclerView recyclerView;
    public TaskAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created in onViewCreated and cleared and refilled in place on each reply that has tasks.
     */
    public ArrayList<ListTaskTasksItem> tasks;

    public LeadNetworkCaller requestHelper;
    public AppPreferences session;
    public View noDataView;
    public ProgressBar progressBar;
    public EmptyScreenData emptyScreenData;
    /**
     * Set from the last reply with tasks, set to null after an empty reply, and left unchanged
     * when parsing fails.
     */
    public ArrayList<ListTaskTasksItem> allTasks;
    /**
     * Set only by onCreateView; binding.listLayout is handed to the empty-screen helper.
     */
    public ListWithEmptyBinding binding;

    public AppCompatTextView viewMoreButton;

    @Override
    public void onResume() {
        super.onResume();
        // The caller is a shared instance, so this flag is set again before every request;
        // MyTodoFragment sets it the same way.
        requestHelper.loggingEnabled = false;
        LeadNetworkCaller caller = this.requestHelper;
        Context requestContext = this.context;

        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserIdAndPair(session, params, "staff_id", "view", "my_tasks");
        // The page is fixed at 1 and the search text is empty, so every resume reloads the same
        // first page.
        params.addProperty("page_number", String.valueOf(1));
        params.addProperty("search", "");

        caller.postLead(requestContext, this, "https://api.backend.example/api/task-list", params, 1345);
    }

    /**
     * Builds a new layout manager and adapter on each call, so every reply with tasks replaces the
     * adapter rather than notifying the old one.
     */
    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new TaskAdapter(context, this, tasks, true, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The given inflater and container are ignored and the layout is inflated without a
        // parent; its root must be a ConstraintLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.fragment_dashboard_my_task, null, false);
        int viewId = R.id.no_data_View;
        View noDataRoot;
        String missingId;
        // The four views are checked in a fixed order, and missingId records the first one that is
        // absent. Example: if recycler_task is absent, missingId becomes recyclerTask and no
        // binding is created.
        if ((noDataRoot = view.findViewById(viewId)) != null) {
            ActionCardBinding noDataBinding = ActionCardBinding.bind(noDataRoot);
            viewId = R.id.progress_bar_load_tasks;
            ProgressBar loadingBar;
            if ((loadingBar = (ProgressBar) view.findViewById(viewId)) != null) {
                viewId = R.id.recycler_task;
                RecyclerView taskList;
                if ((taskList = (RecyclerView) view.findViewById(viewId)) != null) {
                    viewId = R.id.viewMore;
                    AppCompatTextView moreText;
                    if ((moreText = (AppCompatTextView) view.findViewById(viewId)) != null) {
                        binding = new ListWithEmptyBinding((ConstraintLayout) view, noDataBinding, loadingBar, taskList, moreText);
                        return binding.root;
                    }

                    missingId = "viewMore";
                } else {
                    missingId = "recyclerTask";
                }
            } else {
                missingId = "progressBarLoadTasks";
            }
        } else {
            missingId = "noDataView";
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * onResume() reads context, session and requestHelper, so it throws NullPointerException if it runs
     * before these fields are set here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mainView = view;
        this.context = view.getContext();
        this.recyclerView = this.mainView.findViewById(R.id.recycler_task);
        noDataView = mainView.findViewById(R.id.no_data_View);
        progressBar = mainView.findViewById(R.id.progress_bar_load_tasks);
        viewMoreButton = mainView.findViewById(R.id.viewMore);
        viewMoreButton.setOnClickListener(new TaskNavClickListener(this));
        this.requestHelper = LeadNetworkCaller.INSTANCE;
        this.session = new AppPreferences(this.context);
        // onMessage clears and refills this list, so it must exist before the first reply arrives.
        this.tasks = new ArrayList<>();

    }

    @Override
    public void onMessage(String responseBody, int requestCode) {
        switch (requestCode) {
            case 1345: {
                try {
                    // Gson returns null for an empty body, and then only the finally block runs.
                    ListTaksResponse task = new Gson().fromJson(responseBody, ListTaksResponse.class);
                    if (task != null) {
                        // A reply with success false or no data leaves the rows and
                        // emptyScreenData as they were.
                        if (task.isSuccess() && task.getData() != null) {
                            ListTaskData data = task.getData();

                            if (CommonUtils.isNotEmptyList(data.getTasks())) {
                                recyclerView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                tasks.clear();

                                // Example: a reply with 5 tasks leaves tasks and allTasks each
                                // holding 5, and the view-more link is shown below.
                                allTasks = data.getTasks();
                                tasks.addAll(allTasks);
                                setupRecyclerView();


                            } else {
                                progressBar.setVisibility(View.GONE);
                                // An empty list clears the rows shown before.
                                tasks.clear();
                                allTasks = null;
                                // Without an adapter nothing has been shown yet, so there is
                                // nothing to refresh.
                                if (adapter != null) adapter.notifyDataSetChanged();
                            }
                            // Taken from every successful reply, whether it has tasks or not; it
                            // is null if the reply leaves it out.
                            this.emptyScreenData = data.getEmpty_data_details();
                        }
                    }
                } catch (Exception e) {
                    // Any parse error, including a Gson syntax error, ends here and the rows shown
                    // before stay in place.
                    progressBar.setVisibility(View.GONE);
                    Log.d("DashboardFragment", "ExtractDataForTaskDataExtraction: Error Extracting task response " + e.getLocalizedMessage());
                } finally {
                    progressBar.setVisibility(View.GONE);

                    // "View more" is only offered when there are more tasks than the dashboard shows
                    if(CommonUtils.isNotEmptyList(allTasks) && allTasks.size() > 3){
                        // Example: 4 tasks reach this line, while 3 tasks, or the null allTasks
                        // left by an empty reply, take the else branch.
                        viewMoreButton.setVisibility(View.VISIBLE);
                    }else{
                        viewMoreButton.setVisibility(View.GONE);
                    }

                    // Runs after success, empty data or failure. The first action opens the
                    // emptyScreenData link and the second calls onResume() again.
                    CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.listLayout, adapter, noDataView,
                            (view -> openTaskList()), (view -> onResume()));
                }
            }
        }
    }

    /**
     * The link comes from emptyScreenData of the last successful reply, which is null until such a
     * reply has set it.
     */
    public void openTaskList() {
        UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
    }

    @Override
    public void onError(Throwable throwable, int requestReason) {
        progressBar.setVisibility(View.GONE);
        // Rows from an earlier reply stay visible and only the empty view is hidden; requestReason
        // is not checked.
        if (adapter != null && adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            // The empty screen is built from whatever emptyScreenData the last successful reply
            // left.
            CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.listLayout, adapter, noDataView,
                    (view -> openTaskList()), (view -> onResume()));
            viewMoreButton.setVisibility(View.GONE);
        }
    }

}
