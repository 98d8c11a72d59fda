/*
 * Shows the dashboard's recent-notifications card. onCreateView inflates and checks the required
 * views, onViewCreated caches them and wires viewMore, and onResume posts tenant, staff id and
 * page 1 under request id 1001. onMessage parses the notification list and the empty-screen
 * details with Gson, builds a new adapter, and updates the spinner, viewMore and empty card.
 * onError falls back to the empty card when nothing is listed. Tapping a row passes that row's
 * link data to DataController.navigate.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ActivityLog.NotificationsModel;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Controller.DataController;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.FragmentDashboardActivityLogBinding;
import app.ui.dashboard.NotificationAdapter;
import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives network replies as the ErrorListener and row taps as the NotificationListener handed to
 * NotificationAdapter.
 */
public class DashboardActivityLogFragment extends Fragment implements ErrorListener, NotificationAdapter.NotificationListener {

    /**
     * Set only in onCreateView. onMessage and onError read binding.noDataCard from it.
     */
    public FragmentDashboardActivityLogBinding binding;
    public View rootView, noDataView;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public AppCompatTextView viewMore;
    public RecyclerView recyclerView;
    public Context context;
    public AppPreferences helper;
    public NotificationAdapter adapter;
    public EmptyScreenData emptyScreenData;
    public LeadNetworkCaller loader;
    /**
     * Replaced on each successful reply and then handed to a new adapter, so the positions that
     * onNotificationClick receives index this same list.
     */
    public ArrayList<NotificationsModel> notifications = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_dashboard_activity_log, null, false);
        // Names the first required view that was not found, and is used in the message of the
        // throw at the end.
        String missingId;
            View view = root.findViewById(R.id.no_data_View);
            // The checks run in this order: no_data_View, progress_bar_load_tasks,
            // recycler_activities_log, then viewMore.
            if (view != null) {
                ActionCardBinding actionCardBinding = ActionCardBinding.bind(view);
                    ProgressBar progressBarLoadTasks = root.findViewById(R.id.progress_bar_load_tasks);
                    if (progressBarLoadTasks != null) {
                            RecyclerView recyclerActivitiesLog = root.findViewById(R.id.recycler_activities_log);
                            if (recyclerActivitiesLog != null) {
                                    AppCompatTextView viewMore = root.findViewById(R.id.viewMore);
                                    if (viewMore != null) {

                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must be one.
                                            binding = new FragmentDashboardActivityLogBinding(
                                                    (ConstraintLayout) root, actionCardBinding,
                                                    progressBarLoadTasks, recyclerActivitiesLog, viewMore);
                                            return binding.root;
                                        }
                                    missingId = "viewMore";
                                } else {
                                    missingId = "recyclerActivitiesLog";
                                }
                            } else {
                                missingId = "progressBarLoadTasks";
                            }
                        } else {
                            missingId = "noDataView";
                        }

        // Reached only after a failed check. For example, a missing progress bar gives a message
        // ending in progressBarLoadTasks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        // Re-finds the views that onCreateView checked. onMessage and onError use these fields.
        recyclerView = rootView.findViewById(R.id.recycler_activities_log);
        noDataView = rootView.findViewById(R.id.no_data_View);
        progressBar = rootView.findViewById(R.id.progress_bar_load_tasks);
        viewMore = rootView.findViewById(R.id.viewMore);
        viewMore.setOnClickListener(new ActivityLogNavigationListener(this));
        // helper and loader must be set here, because onResume uses both as soon as it runs.
        helper = new AppPreferences(context);
        ApiService apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        getActivity();
        loader = LeadNetworkCaller.INSTANCE;

    }

    /**
     * Creates a new layout manager and a new adapter on every call, and runs after notifications
     * has been reassigned.
     */
    public final void setupRecycler() {

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the current list and this fragment, which receives row taps through
        // onNotificationClick.
        adapter = new NotificationAdapter(context, notifications, this,3);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Runs on every resume and on every retry tap, and always asks for the first page.
     */
    @Override
    public void onResume() {
        super.onResume();

        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(helper,requestParams,"tenant_id");
        // staff_id is the stored user's id. page_number is sent as the string 1.
        requestParams.addProperty("staff_id", helper.getUserDetails().getUser_id());
        requestParams.addProperty("page_number", String.valueOf(1));
        loader.loggingEnabled = false;
        // Request id 1001 routes the reply to the matching case in onMessage.
        loader.postLead(context, this,"https://api.service.example/api/notifications", requestParams, 1001);

    }

    @Override
    public void onMessage(String msg, int id) {
        // Only id 1001 is handled. Replies with any other id are ignored.
        switch (id) {

            case 1001: {
                try {
                    Log.e("DashboardFragment", "MyAllPastTimeLogResponse: " + msg);
                    JSONObject Object = new JSONObject(msg);
                    // success is compared as a string, so a JSON boolean true and the text "true"
                    // in any letter case both pass.
                    if (Object.optString("success").equalsIgnoreCase("true")) {
                        Gson fp = new Gson();
                        // If data is absent or is not an object, JSONException is thrown. The
                        // finally block then runs with the old list kept.
                        JSONObject Object2 = new JSONObject(Object.optString("data"));
                        // The token gives Gson the generic ArrayList<NotificationsModel> type that
                        // a class literal cannot express.
                        Type founderType = new NotificationsListTypeToken(this).getType();
                        ArrayList<NotificationsModel> statusLists = fp.fromJson(Object2.optString("notifications"), founderType);
                        // A null or empty result clears the previous notifications, so a refresh
                        // reflects items removed on the server.
                        if (CommonUtils.isNotEmptyList(statusLists)) {
                            notifications = statusLists;
                        } else {
                            notifications = new ArrayList<>();
                        }
                        setupRecycler();
                        // Refreshed only on a successful reply. onError reuses the last parsed
                        // details.
                        emptyScreenData = fp.fromJson(Object2.optString("empty_data_details"), EmptyScreenData.class);

                    } else {

                        // A failed reply shows the server's message and leaves notifications and
                        // the adapter unchanged.
                        Toast.makeText(getActivity(), Object.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed. The finally block still updates the
                    // views.
                    e.printStackTrace();
                } finally {
                    // The finally block runs on success, on a server failure and on a parse error
                    // alike.
                    progressBar.setVisibility(View.GONE);

                    // For example, 4 notifications show viewMore, while 3 or fewer hide it.
                    viewMore.setVisibility(notifications.size() > 3 ? View.VISIBLE : View.GONE);
                    // adapter may still be null if no response has reached setupRecycler. The
                    // second callback calls onResume() again to resend the request.
                    CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.noDataCard,
                            adapter, noDataView, v -> {
                                // The link target comes from emptyScreenData, as last parsed.
                                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                UiHelper.navigateToLinkData(emptyScreenData, context, navController);
                            }, v -> {

                                onResume();
                            });
                }
            }
        }

    }

    @Override
    public void onError(Throwable e, int id) {
        // The spinner is always hidden. noDataView is shown with its retry, and viewMore hidden,
        // only when adapter is null or getItemCount() returns 0.
        progressBar.setVisibility(View.GONE);
        // For example, if an earlier load filled the adapter, a failed refresh keeps those rows
        // and hides only the empty card.
        if (adapter != null && adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.noDataCard, adapter, noDataView,
                    v -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                    v -> onResume());
            viewMore.setVisibility(View.GONE);
        }
    }

    /**
     * position indexes notifications, the list that the current adapter was built from in
     * setupRecycler.
     */
    @Override
    public void onNotificationClick(int position) {
        // The row's link opens as it does from the full activity log.
        DataController.navigate(context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment),
                notifications.get(position).getLink_navigation_data());
    }
}
