package norrizo.app.Fragments.ActivityLog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import norrizo.app.Controller.DataController;
import norrizo.app.Models.ActivityLog.NotificationsModel;
import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import app.ui.adapters.NotificationAdapter;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ActivityLogNetworkCaller;
import app.network2.ActivityLogResponseCallback;
import app.network2.NotificationStatusCallback;
import app.prinero.notification.NotificationListTypeToken;
import app.core.RewardDialogHelper;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.FragmentNotificationBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged notification list. Request code 1001 loads a page. 1002 marks an item read and then opens
 * its link. 1003 changes read status and then reloads from page 1.
 */
public class NotificationFragment extends Fragment implements View.OnClickListener, ErrorListener, NotificationAdapter.NotificationClickListener {


    /**
     * This is static, so every instance shares one page cursor. onResume() resets it to 1 on each resume
     * while online.
     */
    public static int pageNumber = 1;
    public AppPreferences session;
    public View rootView;
    public Context context;
    public ArrayList<NotificationsModel> notifications = new ArrayList<>();

    public AppCompatTextView markAsReadView;
    public RecyclerView recyclerView;
    public LinearLayout llNoData;
    public LinearLayoutManager layoutManager;
    public EmptyScreenData emptyScreenData;

    public NotificationAdapter mAdapter;
    public ApiService apiService;
    public ActivityLogNetworkCaller presenter;
    public FragmentNotificationBinding binding;
    public View noDataView;

    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int pageCount = 1;
    public NotificationsModel selectedNotification;

    static {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = FragmentNotificationBinding.inflate(getLayoutInflater(), null, false);
        View v = binding.getRoot();
        return (v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_activities_log);
        markAsReadView = rootView.findViewById(R.id.txt_mark_as_read);
        llNoData = rootView.findViewById(R.id.ll_no_data);
        noDataView = rootView.findViewById(R.id.no_data_View);

        session = new AppPreferences(getActivity());
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        presenter = new ActivityLogNetworkCaller(getActivity(), this);

        markAsReadView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_mark_as_read:
                // Sent with an empty notification_id under 1003, so success reloads the list from
                // page 1.
                markNotification("", "read", 1003);
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(context).setCurrentScreen(
                getActivity(), NotificationFragment.class.getSimpleName(),
                NotificationFragment.class.getSimpleName());
        // Offline, nothing is requested and the list keeps its earlier rows.
        if (CommonUtils.isNetworkConnected(context)) {
            pageNumber = 1;
            loadNotifications();

        }

    }

    public final void loadNotifications() {

        // pageNumber is read again when the reply arrives (page 1 clears the list). Changing it
        // while a request is in flight decides whether rows are replaced or appended.
        JsonObject para = new JsonObject();
        UiHelper.putTenantId(session, para, "tenant_id");
        UiHelper.putUserId(session, para, "staff_id");
        para.addProperty("page_number", String.valueOf(pageNumber));

        CommonUtils.showLoader(presenter.context);
        apiService.listNotifications(ApiClient.getHeaders(presenter.context, true), para).enqueue(new ActivityLogResponseCallback(presenter, 1001));
    }

    public final void openNavigationLink() {

        // selectedNotification must already be set by onItemAction; the link data is passed on as
        // is.
        NavigatorData navigatorData = selectedNotification.getLink_navigation_data();
        NavController controller = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        DataController.navigate(context, controller, navigatorData);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);

    }

    public final void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        markAsReadView.setVisibility(View.VISIBLE);
        // The adapter is built once over the notifications list. Later pages only refresh that
        // same list.
        if (mAdapter == null) {

            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            mAdapter = new NotificationAdapter(context, notifications, this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return NotificationFragment.this.isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return NotificationFragment.this.isLoading;
            }

            @Override
            public void loadNextPage() {

                if (pageCount > pageNumber) {
                    NotificationFragment.this.isLoading = true;
                    pageNumber++;
                    loadNotifications();
                }
            }


        });

    }

    private void undoPageAdvance() {
        if (isLoading) {
            isLoading = false;
            pageNumber--;
        }
    }


    @Override
    public void onItemAction(NotificationsModel model, int action) {
        selectedNotification = model;
        switch (action) {
            case 22: // open alert
                // An empty isread or "0" marks the item read first (1002), and the link opens
                // after success. Any other value opens the link at once.
                if (!TextUtils.isEmpty(model.getIsread()) && !model.getIsread().equalsIgnoreCase("0")) {
                    openNavigationLink();
                } else {
                    markNotification(model.getId(), "read", 1002);

                }
                break;

            // This toggles read state: "1" becomes unread, anything else (including empty) becomes
            // read. The 1003 reply reloads page 1.
            case 11:
                String status = "read";
                if (!TextUtils.isEmpty(model.getIsread()) && model.getIsread().equalsIgnoreCase("1")) {
                    status = "unread";
                }
                markNotification(model.getId(), status, 1003);
                break;


        }
    }

    public final void markNotification(String id, String status, int type) {
        JsonObject para = new JsonObject();
        UiHelper.putTenantId(session, para, "tenant_id");
        UiHelper.putUserIdAndPair(this.session, para, "staff_id", "status", status);
        para.addProperty("notification_id", id);

        CommonUtils.showLoader(presenter.context);
        this.apiService.updateNotificationStatus(ApiClient.getHeaders(presenter.context, true), para).enqueue(new NotificationStatusCallback(presenter, type));
    }


    @Override
    public void onMessage(String message, int requestCode) {
        switch (requestCode) {
            case 1001:
                try {
                    Log.e("MYTimeLogFragment", "MyAllPastTimeLogResponse: " + message);
                    JSONObject messageObj = new JSONObject(message);
                    if (messageObj.optString("success").equalsIgnoreCase("true")) {

                        JSONObject dataObject = new JSONObject(messageObj.optString("data"));
                        // Only page 1 replaces the list; later pages append to it.
                        if (pageNumber == 1) {
                            notifications.clear();
                        }
                        Type type2 = new NotificationListTypeToken(NotificationFragment.this).getType();
                        ArrayList<NotificationsModel> list = new Gson().fromJson(dataObject.optString("notifications"), type2);

                        if (CommonUtils.isNotEmptyList(list)) {
                            notifications.addAll(list);
                        }
                        // optInt gives 0 when page_count is missing.
                        pageCount = dataObject.optInt("page_count");
                        // An empty result leaves the adapter untouched, so the previous rows stay
                        // on screen.
                        if (notifications.size() != 0) {
                            setupRecyclerView();
                        }
                        isLoading = false;
                        this.emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                    } else {
                        Toast.makeText(getActivity(), messageObj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    undoPageAdvance();
                    // the empty state is refreshed whether or not the response could be parsed
                    if (mAdapter != null && mAdapter.getItemCount() > 0) {
                        llNoData.setVisibility(View.GONE);
                    }
                    CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataBinding, mAdapter, view -> {

                        UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
                    }, view -> {
                        onResume();
                    });
                }
                break;
            case 1002:
                try {
                    Log.e("MYTimeLogFragment", "MyAllPastTimeLogResponse Add: " + message);

                    RewardResponse response = new Gson().fromJson(message, RewardResponse.class);
                    if (message != null) {
                        if (response.isSuccess()) {
                            // Navigation waits for the reward animation's callback. shouldRefresh
                            // is raised before the link opens.
                            RewardDialogHelper.showRewardAnimation(context, getChildFragmentManager(), response.getData(), () -> {
                                AppState.getInstance().shouldRefresh = true;
                                openNavigationLink();
                            });
                        }
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("MYTimeLogFragment", "ExtractAddLead:Error Extracting  ExtractAddLead");
                }
                break;
            case 1003:
                try {
                    Log.e("MYTimeLogFragment", "MyAllPastTimeLogResponse Add: " + message);
                    RewardResponse response = new Gson().fromJson(message, RewardResponse.class);
                    if (message != null) {
                        if (response.isSuccess()) {
                            // Reloading from page 1 clears the list, so the new read state shows
                            // on every row.
                            RewardDialogHelper.showRewardAnimation(context, getChildFragmentManager(), response.getData(), () -> {
                                AppState.getInstance().shouldRefresh = true;
                                pageNumber = 1;
                                loadNotifications();
                            });
                        }
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("MYTimeLogFragment", "ExtractAddLead:Error Extracting  ExtractAddLead");
                }
                break;
            default:

                break;

        }


    }


    @Override
    public void onError(Throwable error, int requestCode) {
        // Only list-load failures change the views. Failures for 1002 and 1003 show nothing.
        if (requestCode == 1001) {
            undoPageAdvance();
            if (mAdapter == null || mAdapter.getItemCount() == 0) {
                noDataView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
            }
        }
    }


}
