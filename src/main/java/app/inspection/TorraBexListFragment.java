/*
 * Lists post-inspection records page by page from the server and opens the details screen for a
 * tapped item. onResume resets to page 1 and requests it when AppConfig reports the app online.
 * The reply in onMessage replaces or extends postInspections, stores pageCount and binds the
 * recycler, whose scroll listener then asks for further pages. currentPage, pageCount and
 * isLoading are shared by the scroll listener, the reply handler and restorePageAfterFailedLoad,
 * which rolls back the page number when a next-page load fails. updateEmptyState runs after each
 * page reply to switch between the list and the empty screen.
 */
package app.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TorraBex.TorraBexListModel;

import app.util.CommonUtils;
import app.events.ErrorListener;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller;
import app.ui.adapters.TorraBexListAdapter;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FrameBinding;
import app.ui.helpers.UiHelper;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class TorraBexListFragment extends Fragment implements View.OnClickListener, TorraBexListAdapter.TorraBexClickListener, ErrorListener {

    public View rootView;
    public AppPreferences sessionManager;
    public Context context;
    public NetworkCaller apiHelper;
    public ApiService apiService;
    public View noDataView;
    public RecyclerView recyclerView;
    public String tag = "ListAllTorraBexFragment";
    /**
     * Reused for every page request; only page_number changes from one load to the next.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    public ArrayList<TorraBexListModel> postInspections = new ArrayList<>();
    public TorraBexListAdapter adapter;
    /**
     * Total page count from the last reply; loadNextPage asks for more only while it exceeds
     * currentPage.
     */
    public int pageCount = 1;
    /**
     * Set to true only by the scroll listener, so the page 1 load from onResume runs with it
     * false.
     */
    public boolean isLoading = false;
    public LinearLayoutManager layoutManager;
    public int currentPage = 1;
    public boolean isLastPage = false;
    public EmptyScreenData emptyScreenData;
    public FrameBinding binding;
    public View noPermissionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the root must be a FrameLayout because it is cast to one
        // for FrameBinding.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_all_post_inspection, null, false);

        View noDataView = view.findViewById(R.id.no_data_View);
        // A missing no_data_View or recycler view fails here with a NullPointerException that
        // names the view.
        if (noDataView != null) {
            EmptyScreenBinding emptyScreen = EmptyScreenBinding.bind(noDataView);
            RecyclerView recyclerTorraBex = (RecyclerView) view.findViewById(R.id.recycler_post_inspection);
            if (recyclerTorraBex != null) {
                binding = new FrameBinding((FrameLayout) view, emptyScreen, recyclerTorraBex);
                return binding.frameRoot;
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("noDataView"));
        }
        throw new NullPointerException("Missing required view with ID: ".concat("recyclerTorraBex"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        noDataView = rootView.findViewById(R.id.no_data_View);
        recyclerView = rootView.findViewById(R.id.recycler_post_inspection);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        // Hidden until onResume decides from the online flag.
        noPermissionView.setVisibility(View.GONE);
        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        tvAlert.setText(String.format(getString(R.string.accesAlertText), "All Post-inspection"));
        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiHelper = new NetworkCaller(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts over at page 1, which onMessage treats as a reset of
        // the list.
        currentPage = 1;
        if (AppConfig.getInstance().isOnline) {
            loadPostInspections();
            noPermissionView.setVisibility(View.GONE);
        } else {
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }

    public void loadPostInspections() {
        // page_number is the only value that changes between calls; for example, after two loads
        // triggered by scrolling it is "3".
        UiHelper.putTenantIdToMap(sessionManager, requestParams, "tenant_id");
        UiHelper.putUserIdToMap(sessionManager, requestParams, "staff_id");
        requestParams.put("page_number", String.valueOf(currentPage));
        apiHelper.listPostInspections(apiService, 1001, requestParams);
    }

    public final void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setHasFixedSize(true);
            adapter = new TorraBexListAdapter(context, this, postInspections, false);
            recyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        // Cleared first because this method runs after every non-empty reply; without this, each
        // call would add another scroll listener.
        recyclerView.clearOnScrollListeners();
        // Uses the layoutManager created with the first adapter; later calls reuse it.
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return TorraBexListFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return TorraBexListFragment.this.isLoading;
            }

            @Override
            public void loadNextPage() {
                // Runs only while pageCount is greater than currentPage, compared before the
                // increment. isLoading stays true until a reply or an error clears it.
                if (pageCount > currentPage) {
                    // For example, with pageCount 3 and currentPage 2 it asks for page 3; at
                    // currentPage 3 nothing happens.
                    TorraBexListFragment.this.isLoading = true;
                    currentPage += 1;
                    loadPostInspections();
                }
            }
        });
    }

    @Override
    public void onMessage(String response, int requestCode) {
        switch (requestCode) {
            case 1001:
                try {

                    Log.e(tag, "RegistrationConfigResponse: " + response);
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.optString("success").equalsIgnoreCase("true")) {
                        // AppState's loading flag is cleared only on a successful reply.
                        AppState.getInstance().loading = false;
                        JSONObject jsonObject = new JSONObject(mainObject.optString("data"));
                        // Page 1 replaces the list, so a refresh from onResume does not duplicate
                        // rows; later pages are appended.
                        if (currentPage == 1) {
                            postInspections.clear();
                        }

                        // Gson needs the TypeToken subclass to keep the ArrayList element type at
                        // runtime.
                        ArrayList<TorraBexListModel> list = new Gson().fromJson(jsonObject.optString("all_post_inspections"), new TorraBexListTypeToken(this).getType());
                        if (CommonUtils.isNotEmptyList(list))
                            postInspections.addAll(list);
                        // A missing page_count reads as 0, which stops further page loads.
                        pageCount = jsonObject.optInt("page_count");
                        // The recycler is first set up only once there is something to show.
                        if (postInspections.size() > 0 || adapter != null) {
                            setupRecyclerView();
                        }
                        isLoading = false;
                        // Kept for updateEmptyState; a missing entry gives an empty string, which
                        // Gson turns into null.
                        emptyScreenData = new Gson().fromJson(jsonObject.optString("empty_data_details"), EmptyScreenData.class);
                    } else {
                        Toast.makeText(getActivity(), mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // A rejected reply rolls back the page so the next scroll retries it;
                        // malformed JSON below does the same.
                        restorePageAfterFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    restorePageAfterFailedLoad();
                } finally {
                    updateEmptyState();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable, int requestType) {
        // Only hides the empty screen when rows exist; unlike onMessage, it does not call
        // updateEmptyState.
        if (requestType == 1001) {
            restorePageAfterFailedLoad();
        }
        if (adapter != null && adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while a next-page load is in flight: for example, currentPage 3 becomes 2, so the
     * next scroll asks for page 3 again. Page 1 is never decremented.
     */
    private void restorePageAfterFailedLoad() {
        if (isLoading) {
            isLoading = false;
            if (currentPage > 1) {
                currentPage -= 1;
            }
        }
    }

    public final void updateEmptyState() {
        // The empty screen shows when adapter is null or adapter.getItemCount() returns 0. Its second action
        // retries by calling onResume.
        if (adapter == null || adapter.getItemCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            // The first action navigates using emptyScreenData through the activity's
            // nav_host_fragment controller.
            CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.contentBinding, view -> {
                UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
            }, v -> onResume());
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(TorraBexListModel model) {
        // Only the record's post_inspection_id is passed to the details screen.
        startActivity(new Intent(getActivity(), TorraBexDetailsActivity.class).putExtra("post_inspection_id", model.getPost_inspection_id()));
    }
}
