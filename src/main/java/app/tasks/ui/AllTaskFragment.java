/*
 * Shows a paged list of tasks fetched with view all_tasks, but only when AppConfig allows viewing
 * all. fetchTasks posts the current pageNumber. onMessage parses the reply with Gson, passes a
 * non-empty task list to setTasks and moves pageNumber on. Empty, failed or unparseable replies go
 * to showEmptyState instead. LoadMoreScrollListener asks for the next page when the last row is
 * visible, and the loadingMore flag keeps one such request pending at a time. onResult reloads
 * from page 1 when the connection comes back.
 */
package app.tasks.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TaksModels.ListTasks.ListTaksResponse;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;

import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.BooleanResultCallback;
import app.session.NetworkStateReceiver;
import app.ui.adapters.TaskItemAdapter;
import app.ui.binding.AllTaskBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * Lists all tasks for the tenant. Replies reach onMessage or onError with caller code 1545, and
 * network changes arrive through onResult.
 */
public class AllTaskFragment extends Fragment implements View.OnClickListener, TaskItemAdapter.TaskClickListener, ErrorListener, BooleanResultCallback {


    public View rootView;
    public AppPreferences userSession;
    public Context context;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TaskItemAdapter adapter;
    /**
     * Page sent in the next request. onResume resets it to 1, and each reply that carries tasks
     * raises it by one, so showEmptyState can also tell whether any page has loaded.
     */
    public int pageNumber = 1;
    public LeadNetworkCaller apiClient;
    public TextView statusText;
    public ProgressBar progressBar;
    public View noDataView, noPermissionView;
    public EmptyScreenData emptyScreenData;
    public AllTaskBinding binding;
    /**
     * True from a scroll-triggered request until its reply or error arrives, and blocks further
     * load-more requests meanwhile. The fetch made in onResume leaves it alone.
     */
    private boolean loadingMore;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1.
        pageNumber = 1;
        if (AppConfig.getInstance().canViewAll) {
            fetchTasks(true);
            noPermissionView.setVisibility(View.GONE);
        }else{
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyState(){
        // Below 2 means no page with tasks has loaded since the last resume, so the list is hidden
        // and an empty screen is shown. Past that, an empty reply just ends paging, and only the
        // spinner is hidden.
        if (pageNumber < 2) {
            recyclerView.setVisibility(View.GONE);
            if (emptyScreenData != null) {
                noDataView.setVisibility(View.GONE);
                // The first lambda follows the empty screen's link through the activity's nav
                // controller. The second retries by running onResume again.
                CommonUtils.bindEmptyScreenIfEmpty(context,emptyScreenData, binding.noData, adapter,(v)->{
                    Context context = this.context;
                    UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
                }, (v)->{
                    onResume();
                });
            } else {
                noDataView.setVisibility(View.VISIBLE);
                statusText.setText("No Tasks Found!");
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(boolean connection) {
        // A lost connection only shows a toast, while a restored one reloads page 1 through
        // onResume.
        if (connection == false) {
            Toast.makeText(context, "Internet Connection Lost", Toast.LENGTH_LONG).show();
        } else {
            onResume();
        }
    }

    /**
     * Makes this fragment the single listener of the shared network receiver, replacing any
     * listener set before. The binding built here supplies the noData layout that showEmptyState
     * fills in.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        NetworkStateReceiver.INSTANCE.receiverListener = this;
        binding=AllTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listener only if no other fragment has replaced it since, so that fragment
        // keeps its callbacks.
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
    }

    /**
     * The caller code 1545 must match the checks in onMessage and onError, or replies are
     * ignored.
     */
    public final void fetchTasks(boolean showLogs) {
        // True for the fetch made in onResume and false for scroll-triggered pages.
        apiClient.loggingEnabled = showLogs;
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession,params, "tenant_id");
        // The view value all_tasks is what sets this request apart from MyTaskFragment's my_tasks
        // request to the same endpoint.
        UiHelper.putUserIdAndPair(userSession,params, "staff_id", "view", "all_tasks");
        params.addProperty("page_number", pageNumber);
        params.addProperty("search", "");
        apiClient.postLead(context, this, "https://api.tasks.example/api/task-list", params, 1545);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView=view;
        context=view.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_task);
        noDataView = rootView.findViewById(R.id.no_data);
        statusText = rootView.findViewById(R.id.tvStatus);
        progressBar = rootView.findViewById(R.id.progress_bar_load_tasks);
        noPermissionView = view.findViewById(R.id.no_permission);
        // Stays hidden until onResume checks the permission.
        noPermissionView.setVisibility(View.GONE);
        TextView permissionTextView = view.findViewById(R.id.tvAlert);
        permissionTextView.setText(String.format(getString(R.string.accesAlertText), "All Task"));

        apiClient = LeadNetworkCaller.INSTANCE;
        userSession = new AppPreferences(context);
        ArrayList<ListTaskTasksItem> tasks = new ArrayList<>();
        // The layout manager and adapter this listener reads are created later, by setTasks, on
        // the first reply with tasks.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());

    }

    @Override
    public void onError(Throwable error, int callerCode) {
        if (callerCode == 1545) {
            // Clearing the flag lets a later scroll request the page again.
            loadingMore = false;
            showEmptyState();
        }
    }

    public final void setTasks(ArrayList<ListTaskTasksItem> tasks) {
        // The first reply with tasks builds the layout manager and adapter, and later replies hand
        // their list to the existing adapter.
        if (adapter == null) {

            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that changes to the adapter's contents don't change the
            // RecyclerView's own size.
            recyclerView.setHasFixedSize(true);

            adapter = new TaskItemAdapter(context, this, tasks, false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(tasks);
        }
    }

    @Override
    public void onMessage(String message, int callerCode) {
        switch (callerCode) {
            case 1545: {
                // Cleared before parsing, so every outcome allows another load.
                loadingMore = false;
                try {
                    Gson jsonParser = new Gson();
                    ListTaksResponse response = jsonParser.fromJson(message, ListTaksResponse.class);
                    if(response!=null&&response.getData()!=null){
                        // Kept from any reply that has data, even one that then counts as empty,
                        // so showEmptyState can build the server's empty screen.
                        emptyScreenData=response.getData().getEmpty_data_details();
                    }
                    // Example: a successful reply with three tasks on page 1 shows the list, hides
                    // both empty views and the spinner, and sets pageNumber to 2. A later empty
                    // reply then reaches showEmptyState with pageNumber 2 and only hides the
                    // spinner.
                    if (response != null && response.isSuccess() && response.getData() != null && response.getData().getTasks() != null && response.getData().getTasks().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        binding.noData.rootView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        setTasks(new ArrayList<>(response.getData().getTasks()));
                        ++pageNumber;
                    } else {
                       showEmptyState();
                    }
                } catch (Exception e) {
                    Log.d("AllTaskFragment", "ExtractDataForTaskDataExtraction: Error Extracting task response " + e.getLocalizedMessage());
                    showEmptyState();
                }
                break;
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's layoutManager, adapter and loadingMore directly.
     */
    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        public LoadMoreScrollListener() {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires when the scroll state changes while the last item is visible and no page is
            // pending. The spinner shown here is hidden on a loaded page, or in showEmptyState
            // once pageNumber is past 1.
            if (!loadingMore && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                // Set before fetching, so further scroll-state changes while this request is out
                // don't ask for the same page again.
                loadingMore = true;
                progressBar.setVisibility(View.VISIBLE);
                fetchTasks(false);
            }
        }
    }
}
