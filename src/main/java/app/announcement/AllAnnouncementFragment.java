/*
 * Shows announcements from the get-announcement-list endpoint in a RecyclerView, one page at a
 * time, and opens a detail screen when a row is tapped. onViewCreated finds the views and attaches
 * the adapter and an AllAnnouncementScrollListener. onResume goes back to page 1 and, for a
 * logged-in user with allAnnouncementsEnabled, posts the first request. The scroll listener reads
 * and changes the public pageNumber, startPage and isLoading fields and calls loadAnnouncements
 * for each further page. onMessage clears the adapter only on page 1, appends the parsed rows and
 * keeps page_count, while onError and the finally block choose which empty or error view shows.
 */
package app.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Announcement.AnnouncementDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.R;

import app.events.ErrorListener;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.AppConfig;
import app.ui.adapters.AnnouncementListAdapter;
import app.ui.binding.FragmentListMyAnnouncementBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list requested with view set to all_announcements. Responses come back through onMessage
 * and onError with request code 200.
 */
public class AllAnnouncementFragment extends Fragment implements ErrorListener, AnnouncementListAdapter.AnnouncementClickListener {

    public View rootView, noInvoiceView, noDataView, noPermissionView;
    public Context context;
    public AppPreferences apiHelper;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public String TAG = AllAnnouncementFragment.class.getName();
    public AnnouncementListAdapter adapter;
    /**
     * pageNumber is the 1-based page being requested and goes back to 1 in onResume; startPage
     * becomes the reply's page_count. Example: with page_count 3 the scroll listener fetches pages
     * 2 and 3, then stops because 3 > 3 is false.
     */
    public int startPage = 1, pageNumber = 1;
    public boolean isLoading = false, isLastPage = false;
    public EmptyScreenData emptyScreenData;
    public FragmentListMyAnnouncementBinding binding;
    /**
     * Stops a second tap from starting a second detail activity; onResume clears it when the user
     * comes back.
     */
    public boolean itemClicked = false;

    public AllAnnouncementFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        itemClicked = false;
        if (AppState.getInstance().loggedIn) {
            // Page 1 makes onMessage replace the old rows instead of appending; startPage keeps
            // its last value until the new reply arrives.
            pageNumber = 1;
            if (AppConfig.getInstance().allAnnouncementsEnabled) {
                loadAnnouncements();
                noPermissionView.setVisibility(View.GONE);
            }else{
                noPermissionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts one page request with tenant_id, staff_id, view all_announcements, the current
     * pageNumber and an empty search. Callers must set pageNumber first, since it is read here.
     */
    public final void loadAnnouncements() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(apiHelper, requestParams, "tenant_id");
        UiHelper.putUserIdAndPair(apiHelper, requestParams, "staff_id", "view", "all_announcements");
        requestParams.addProperty("page_number", pageNumber);
        requestParams.addProperty("search", "");
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        LeadNetworkCaller.INSTANCE.postLead(
                context,
                this,
                "https://api.example/api/get-announcement-list",
                requestParams,
                200
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentListMyAnnouncementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_my_invoice);
        noInvoiceView = rootView.findViewById(R.id.no_invoice_View);
        noDataView = rootView.findViewById(R.id.no_data_View);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        noPermissionView.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvAlert)).setText(String.format("You dont have enough permission for accesing \n %s", "All Announcement"));

        apiHelper = new AppPreferences(context);
        ApiService apiService = ApiClient.getRetrofit(context).create(ApiService.class);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AnnouncementListAdapter(context, this, false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AllAnnouncementScrollListener(this, layoutManager));
    }



    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 200) {
            try {
                Log.e(TAG, "RegistrationConfigResponse: " + message);
                JSONObject response = new JSONObject(message);
                // optString turns a boolean true into "true", so both forms pass; a missing key
                // gives an empty string and takes the toast branch.
                if (response.optString("success").equalsIgnoreCase("true")) {
                    // If data is missing, optString yields an empty string, new JSONObject throws,
                    // and the catch below only logs it.
                    response = new JSONObject(response.optString("data"));
                    if (pageNumber == 1) {
                        adapter.clearAnnouncements();
                    }
                    // A missing announcements key gives an empty string, for which Gson returns
                    // null, so the null check skips adding.
                    ArrayList<AnnouncementDetailModel> announcements = new Gson().fromJson(response.optString("announcements"), new AnnouncementListTypeToken(this).getType());
                    if (Objects.nonNull(announcements)) {
                        adapter.addAllAnnouncements(announcements);
                    }
                    // isLoading is also reset in the finally block and in onError.
                    isLoading = false;
                    // The page count bounds the pages that the scroll listener asks for.
                    startPage = response.optInt("page_count");
                    emptyScreenData = new Gson().fromJson(response.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            } finally {
                // finally runs after a success, a failure reply or a parse error, so the scroll
                // listener is never left waiting on isLoading.
                isLoading = false;
                if (adapter.getItemCount() > 0) {
                    noInvoiceView.setVisibility(View.GONE);
                }
                // Hands the empty state to CommonUtils with the latest emptyScreenData; the first
                // click handler follows its link through the nav host, the second reruns onResume
                // to reload from page 1.
                CommonUtils.bindEmptyScreenIfEmpty(
                        context,
                        emptyScreenData,
                        binding.noDataBinding,
                        adapter,
                        v -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                        v -> onResume()
                );
            }
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // Clearing isLoading lets a later scroll ask again; with no rows the error view replaces
        // the empty-data view, otherwise the loaded rows stay visible.
        isLoading = false;
        if (adapter == null || adapter.getItemCount() == 0) {
            noDataView.setVisibility(View.GONE);
            noInvoiceView.setVisibility(View.VISIBLE);

        } else {
            noInvoiceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AnnouncementDetailModel event) {
        if (!itemClicked) {
            itemClicked = true;
            Intent intent = new Intent(context, AnnouncementDetailsActivity.class);
            intent.putExtra("announcement_id", event.getId());
            startActivity(intent);
        }
    }
}
