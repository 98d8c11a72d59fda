/*
 * Shows the signed-in staff member's own post-inspections as a paged list, fetched from the server
 * each time the fragment resumes. onResume resets to page 1 and sends a request tagged 1001;
 * onMessage parses the reply, clears the shared list for page 1, appends the page's items and
 * refreshes the RecyclerView. Scrolling near the end asks for the next page while the server's
 * page_count is above currentPage. After each reply the empty-state view is shown or hidden from
 * the adapter's item count. Without the torraBexAccess flag no request is made and a no-permission
 * view is shown instead.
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

import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.ui.adapters.TorraBexListAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.NoDataListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class MyTorraBexFragment extends Fragment implements View.OnClickListener, TorraBexListAdapter.TorraBexClickListener, ErrorListener {

    public String tag = "ListAllTorraBexFragment";
    public Context context;
    public View rootView;

    public AppPreferences sessionPrefs;
    public LinearLayoutManager layoutManager;
    public NetworkCaller requester;
    public ApiService service;

    /**
     * Reused for every request, so tenant_id, staff_id and page_number are overwritten in place
     * rather than accumulating.
     */
    public HashMap<String, String> searchParams = new HashMap<>();

    // Recyclerview stuffs
    public RecyclerView recyclerView;
    public TorraBexListAdapter adapter;
    /**
     * Passed to the adapter when it is created and then cleared and refilled in place; later calls
     * only run notifyDataSetChanged.
     */
    public ArrayList<TorraBexListModel> postInspections = new ArrayList<>();

    /**
     * Total pages reported by the last reply; currentPage is 1-based, so with pageCount 3 the
     * pages requested are 1, 2 and 3.
     */
    public int pageCount = 1;
    public boolean isLoading = false;
    public int currentPage = 1;
    public boolean isLastPage = false;

    public NoDataListBinding binding;
    public EmptyScreenData emptyScreenData;
    public View noDataView;
    public View noPermissionView;

    @Override
    public void onResume() {
        super.onResume();

        // Reset before fetching so the reply is treated as page 1 and replaces the list instead of
        // adding to it.
        currentPage = 1;

        if (AppConfig.getInstance().torraBexAccess) {
            fetchPostInspections();
            noPermissionView.setVisibility(View.GONE);
        } else {
            noPermissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The 1001 request code is what onMessage matches to handle this reply; any other code is
     * ignored there.
     */
    public void fetchPostInspections() {
        UiHelper.putTenantIdToMap(sessionPrefs, searchParams, "tenant_id");
        UiHelper.putUserIdToMap(sessionPrefs, searchParams, "staff_id");

        searchParams.put("page_number", String.valueOf(currentPage));
        requester.listPostInspections(service, 1001, searchParams);
    }

    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        // Only the first call builds the layout manager and adapter; this runs from onViewCreated
        // before any reply, so layoutManager exists for the scroll listener below.
        if (adapter == null) {

            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setHasFixedSize(true);
            adapter = new TorraBexListAdapter(context, this, postInspections, true);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Called again after every page that has items, so old scroll listeners are removed first
        // to avoid several of them firing loadNextPage for one scroll.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoading;
            }

            @Override
            public void loadNextPage() {
                // Example: pageCount 3 and currentPage 1 moves to page 2 and fetches it; at
                // currentPage 3 nothing more is requested. A missing page_count reads as 0, which
                // stops paging.
                if (pageCount > currentPage) { // page starts from 1, so when loading 2 set current page to 2
                    isLoading = true;
                    currentPage = currentPage + 1;
                    fetchPostInspections();
                }
            }
        });
    }

    /**
     * Runs after every reply, including failures, so the empty screen reflects what the adapter
     * holds at that moment.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() != 0) noDataView.setVisibility(View.GONE);
        else {
            noDataView.setVisibility(View.VISIBLE);
            View.OnClickListener cr = v -> {
                UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
            };
            View.OnClickListener refresh = v -> {
                // Refresh reuses onResume, which resets to page 1 and repeats the access check and
                // fetch.
                onResume();
            };
            CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.noDataBinding, cr, refresh);
        }
    }
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle resBundle) {
        // Inflated with no parent, then checked for the two views the binding needs; if either is
        // missing a NullPointerException naming it is thrown.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_my_post_inspection, null, false);
        String missingId;
        View noDataView = view.findViewById(R.id.no_data_View);
        if (noDataView != null) {
            EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);
            RecyclerView recyclerTorraBex = view.findViewById(R.id.recycler_post_inspection);
            if (recyclerTorraBex != null) {
                FrameLayout rootView = (FrameLayout)view;
                binding = new NoDataListBinding((FrameLayout)view, noDataBinding, recyclerTorraBex);
                return rootView;
            }
            missingId = "recyclerTorraBex";
        } else {
            missingId = "noDataView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();

        TextView tvStatus = rootView.findViewById(R.id.tvStatus);
        noDataView = rootView.findViewById(R.id.no_data_View);
        recyclerView = rootView.findViewById(R.id.recycler_post_inspection);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        // Hidden until onResume decides from the access flag.
        noPermissionView.setVisibility(View.GONE);

        TextView desc = rootView.findViewById(R.id.tvAlert);

        // The formatted alert text fills the message on the no-permission view.
        String aleretText = String.format(getString(R.string.accesAlertText), "My Post-inspection");

        desc.setText(aleretText);

        sessionPrefs = new AppPreferences(context);
        service = ApiClient.getRetrofit(context).create(ApiService.class);
        // This fragment is the listener, so replies and failures come back to onMessage and
        // onError with the request code that was sent.
        requester = new NetworkCaller(getActivity(), this);

        setupRecyclerView();
    }

    @Override
    public void onMessage(String message, int requestCode) {
        switch (requestCode){
            case 1001:{

                try{

                    Log.e(tag, "RegistrationConfigResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);

                    // ================================= RESPONSE OK CHECK ===================================/
                    // =======================================================================================/
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().configLoaded = true;

                        // The data field is read as a string and parsed again, so it must hold a
                        // JSON object.
                        JSONObject dataObj = new JSONObject(jsonObject.optString("data"));

                        // ================================= ADD TO List ===================================/
                        // =======================================================================================/
                        if (currentPage == 1) postInspections.clear();

                        ArrayList<TorraBexListModel> post_inspections = new Gson()
                                .fromJson(dataObj.optString("my_post_inspections"), new MyTorraBexListTypeToken(this).getType());

                        // A null or empty page adds nothing but still updates pageCount below.
                        if (CommonUtils.isNotEmptyList(post_inspections)) {
                            postInspections.addAll(post_inspections);
                        }

                        pageCount = dataObj.optInt("page_count");

                        // With no items at all the RecyclerView is not refreshed here;
                        // updateEmptyState shows the empty screen instead.
                        if (!postInspections.isEmpty()) {
                            setupRecyclerView();
                        }

                        // Cleared here so the scroll listener can ask for the next page.
                        isLoading = false;

                        // Stored for updateEmptyState, which binds it to the empty screen in the
                        // finally block.
                        emptyScreenData = new Gson().fromJson(dataObj.optString("empty_data_details"), EmptyScreenData.class);


                    } else {
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // ================================= SERVER ERROR ===================================/
                        // =======================================================================================/
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    Toast.makeText(getActivity(), "Unable to read the server response", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on success, on an unsuccessful reply and on a parse error alike.
                    updateEmptyState();
                }

            }break;

            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Lets a later scroll retry paging after a failed request.
        isLoading = false;

        if (adapter.getItemCount() != 0) noDataView.setVisibility(View.GONE);
    }

    /*
     * Called when user clicks on a list item
     * */
    @Override
    public void onItemClick(TorraBexListModel model) {
        // The details screen receives only the post-inspection id as an extra.
        startActivity(new Intent(getActivity(), TorraBexDetailsActivity.class)
                .putExtra("post_inspection_id", model.getPost_inspection_id())
        );
    }


}
