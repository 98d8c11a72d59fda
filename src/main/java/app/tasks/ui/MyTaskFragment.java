/*
 * Shows a paged list of tasks fetched with view my_tasks, when AppConfig allows viewing them.
 * fetchTasks posts currentPage under caller code 1345. onMessage parses the reply with org.json,
 * clears the adapter on page 1, appends the parsed tasks, and stores pageCount and the empty
 * screen data. Whatever the outcome, it ends in showEmptyState. EndlessTaskScrollListener reads
 * and writes currentPage, pageCount and isLoading directly to load later pages, and onResult
 * reloads from page 1 when the connection comes back.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskFragment extends Fragment implements View.OnClickListener, TaskItemAdapter.TaskClickListener, ErrorListener, BooleanResultCallback {

    public View rootView;
    public Context context;
    public RecyclerView recyclerView;
    public TaskItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    public LeadNetworkCaller apiClient;
    public AppPreferences userSession;
    public int pageNumber = 1;
    /**
     * currentPage is the page sent next, and pageCount is the total from the last successful
     * reply. EndlessTaskScrollListener compares the two before loading more.
     */
    public int currentPage = 1, pageCount = 1;
    /**
     * EndlessTaskScrollListener sets it when a page request goes out, and replies clear it.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public View noDataView;
    public View noPermissionView;
    public EmptyScreenData emptyScreenData;
    public AllTaskBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // Back to page 1, which onMessage clears the adapter for, so a reload replaces the list
        // rather than extending it.
        currentPage = 1;
        if (AppConfig.getInstance().canViewMine) {
            noPermissionView.setVisibility(View.GONE);
            fetchTasks(true);
        }else{
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }
    public final void showEmptyState(){
        // The choice rests on the adapter's count, so a later page that fails or comes back empty
        // leaves loaded rows visible.
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            // The first lambda follows the empty screen's link through the nav controller. The
            // second retries through onResume.
            CommonUtils.bindEmptyScreen(context,emptyScreenData, binding.noData,(v)->{
                Context context = this.context;
                UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
            }, (v)->onResume());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        NetworkStateReceiver.INSTANCE.receiverListener = this;
        binding = AllTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
        super.onDestroyView();
    }

    public final void fetchTasks(boolean showLogs) {
        apiClient.loggingEnabled = showLogs;
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession,params, "tenant_id");
        UiHelper.putUserIdAndPair(userSession,params, "staff_id", "view", "my_tasks");
        // By the time of a scroll-triggered call, EndlessTaskScrollListener has already advanced
        // currentPage.
        params.addProperty("page_number", currentPage);
        params.addProperty("search", "");
        // Caller code 1345 must match the case in onMessage, or the reply is ignored.
        apiClient.postLead(context, this, "https://api.tasks.example/api/task-list", params, 1345);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_task);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar_load_tasks);
        noDataView = rootView.findViewById(R.id.no_data_View);
        TextView statusText = rootView.findViewById(R.id.tvStatus);
        noPermissionView = view.findViewById(R.id.no_permission);
        noPermissionView.setVisibility(View.GONE);
        TextView permissionTextView = view.findViewById(R.id.tvAlert);
        permissionTextView.setText(String.format(getString(R.string.accesAlertText), "My Task"));

        apiClient = LeadNetworkCaller.INSTANCE;
        userSession = new AppPreferences(context);
        ArrayList<ListTaskTasksItem> tasks = new ArrayList<>();
        // Created here rather than on the first reply, because the scroll listener below is built
        // with it.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter exists before any reply, so showEmptyState and onError can read its count.
        adapter = new TaskItemAdapter(context, this, true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessTaskScrollListener(this,layoutManager));
    }


    @Override
    public void onError(Throwable error, int callerCode) {
        // With rows already shown, an error only keeps the no-data view hidden. With none, the
        // loading flag is cleared and the empty screen shown.
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            View.OnClickListener listener = (v) -> onResume();
            isLoading = false;
            showEmptyState();
        }
    }




    @Override
    public void onMessage(String message, int callerCode) {
        switch (callerCode) {
            case 1345: {
                try {
                    Log.e("AllTaskFragment", "RegistrationConfigResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    // optString turns a boolean true into the text true as well, so both a boolean
                    // and a string success value pass.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // A data value that is missing or not an object makes this constructor
                        // throw JSONException, which is handled below.
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (currentPage == 1) {
                            adapter.clearTasks();
                        }
                        Gson jsonParser = new Gson();
                        // The type token carries the generic list type that Gson needs to build
                        // ListTaskTasksItem elements.
                        ArrayList<ListTaskTasksItem> response = jsonParser.fromJson(data.optString("tasks"), new TaskListTypeToken(this).getType());
                        if (response != null) {
                            adapter.addTask(response);
                        }
                        // optInt gives 0 when page_count is missing, which stops further paging,
                        // since currentPage is at least 1.
                        pageCount = data.optInt("page_count");
                        isLoading = false;
                        emptyScreenData=jsonParser.fromJson(data.optString("empty_data_details"), EmptyScreenData.class);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                        // Steps back the page the scroll listener advanced to, so the same page is
                        // asked for again. Example: 3 goes back to 2.
                        if (currentPage > 1) currentPage--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    if (currentPage > 1) currentPage--;
                }finally {
                    // Runs after every outcome, including an exception thrown out of the try.
                    showEmptyState();
                }
                break;
            }
        }
    }

    @Override
    public void onResult(boolean connection) {
        if (connection == false) {
            Toast.makeText(context, "Internet Connection Lost", Toast.LENGTH_LONG).show();
        } else {
            onResume();
        }
    }
}
