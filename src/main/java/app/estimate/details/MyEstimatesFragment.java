/*
 * Shows the paged list of the signed-in staff member's own estimates, requested with
 * view=my_estimates and gated by myEstimatesAllowed. onViewCreated wires the views, service,
 * network caller, adapter and an EstimatePageScrollListener. onResume restarts at page 1 and calls
 * loadEstimates. Replies reach onMessage or onError. The scroll listener advances currentPage and
 * sets isLoading before calling loadEstimates again while currentPage is below pageCount.
 */
package app.estimate.details;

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

import app.callbacks.EstimateItemCallback;
import app.events.ErrorListener;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.EstimateAdapter;
import app.ui.binding.EstimateListBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class MyEstimatesFragment  extends Fragment implements ErrorListener, EstimateItemCallback {
    public View rootView;
    public Context context;
    public String logTag = MyEstimatesFragment.class.getName();
    public View noDataView, noPermissionView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public EstimateAdapter adapter;
    public EstimateNetworkCaller estimateLoader;
    public AppPreferences preferences;
    public ApiService estimateService;

    /**
     * Set from page_count only on the page-1 reply; at the default 1 the scroll listener requests
     * no further page.
     */
    public int pageCount = 1;
    /**
     * Sent as page_number; 1 makes onMessage replace the list, higher values append.
     */
    public int currentPage = 1;

    /**
     * Set true by the scroll listener before a request; cleared on every reply or error.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;

    public EmptyScreenData emptyScreenData;
    public EstimateListBinding binding;
    /**
     * Stops a double tap from opening two detail screens; onResume clears it.
     */
    public boolean isItemClicked = false;

    @Override
    public void onResume() {
        super.onResume();

        isItemClicked = false;
        if (AppState.getInstance().isReady) {
            // Back to page 1 so the reply replaces the rows rather than repeating them.
            currentPage = 1;
            if (AppConfig.getInstance().myEstimatesAllowed) {
                loadEstimates();
                noPermissionView.setVisibility(View.GONE);
            }
            else
                noPermissionView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sends tenant id, staff id paired with view=my_estimates, the page and an empty search under
     * request code 200; the answer comes to onMessage asynchronously.
     */
    public final void loadEstimates() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(preferences, params, "tenant_id");
        UiHelper.putUserIdAndPair(preferences, params, "staff_id", "view", "my_estimates");
        params.addProperty("page_number", currentPage);
        params.addProperty("search", "");
        estimateLoader.listEstimates(estimateService, 200, params);
    }

    /**
     * Empty adapter shows the no-data view bound to the latest emptyScreenData; its action
     * navigates through the nav host and its retry reruns onResume.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        }
        else {
            noDataView.setVisibility(View.VISIBLE);
            CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.emptyState, v -> {
                UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
            }, (v) -> onResume());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EstimateListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_expense);
        noDataView = rootView.findViewById(R.id.no_data_View);

        noPermissionView = rootView.findViewById(R.id.no_permission);
        noPermissionView.setVisibility(View.GONE);
        String alertMessage = String.format("You dont have enough permission for accesing \n %s", "My Estimate");
        ((TextView) rootView.findViewById(R.id.tvAlert)).setText(alertMessage);

        // Must be ready before onResume calls loadEstimates, which reads tenant and staff ids from
        // it.
        preferences = new AppPreferences(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        estimateService = retrofit.create(ApiService.class);

        // Responses come back through this fragment's onMessage and onError.
        estimateLoader = new EstimateNetworkCaller(context, this);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EstimateAdapter(context, this, true);
        recyclerView.setAdapter(adapter);
        // Scrolling near the end calls loadNextPage, which reads this fragment's paging fields.
        recyclerView.addOnScrollListener(new EstimatePageScrollListener(this, layoutManager));
    }

    /**
     * Rows already loaded stay; clearing isLoading allows the next page request.
     */
    @Override
    public void onError(Throwable e, int limitType) {
        isLoading = false;
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        }
        else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String message, int limitType) {
        if (limitType == 200) {
            try {
                Log.e(logTag, "RegistrationConfigResponse: " + message);
                JSONObject rootJson = new JSONObject(message);
                // String comparison without case accepts both a boolean true and a "true" string.
                if (rootJson.optString("success").equalsIgnoreCase("true")) {
                    JSONObject subObject = new JSONObject(rootJson.optString("data"));
                    // First page: clear and take page_count, default 1; e.g. page_count 2 lets the
                    // scroll listener fetch page 2, which only appends.
                    if (currentPage == 1) {
                        adapter.clear();
                        pageCount = subObject.optInt("page_count", 1);
                    }

                    ArrayList<EstimateListItem> estimates =
                            new Gson().fromJson(subObject.optString("estimates"), new MyEstimatesListTypeToken(MyEstimatesFragment.this).getType());
                    // A missing estimates key becomes "" and Gson yields null, so nothing is
                    // appended.
                    if (estimates != null)
                        adapter.addAll(estimates);
                    isLoading = false;
                    emptyScreenData = new Gson().fromJson(subObject.optString("empty_data_details"), EmptyScreenData.class);
                }
                else
                    Toast.makeText(getActivity(), rootJson.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success, failure and parse errors, keeping the no-data view in step with
                // the adapter.
                isLoading = false;
                updateEmptyState();
            }
        }

    }

    @Override
    public void onEstimateItem(@NonNull EstimateListItem item) {
        if (!isItemClicked) {
            isItemClicked = true;
            Intent intent;
            // Types containing "Basic Estimate" open EstimateDetailsActivity; all others open
            // ShowDetailsOfDEstimate, both with the id under the same extra.
            if (item.getEstimateType().contains("Basic Estimate"))
                intent = new Intent(context, EstimateDetailsActivity.class);
            else
                intent = new Intent(context, ShowDetailsOfDEstimate.class);
            intent.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, item.getId());
            startActivity(intent);
        }
    }
}
