/*
 * Shows a paged list of clients fetched from the server, with an add button, a search menu item
 * and an empty-state screen. onViewCreated creates the preferences, API service and
 * NetworkCaller2, all of which loadClients needs. onResume then resets the list and requests page
 * 1. Responses arrive in onMessage or onError under request code 1001. Page 1 replaces the list
 * and later pages append to it; updateClientList refreshes the RecyclerView and attaches a scroll
 * listener that requests the next page. pageNumber, pageCount and isLoading are shared by these
 * methods to keep one page request in flight and to roll back a page that failed.
 */
package norrizo.app.Fragments.Clients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Client.ClientSearchActivity;
import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.client.ui.ClientListCallback;
import app.client.ui.ClientListTypeToken;
import app.events.ErrorListener;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.session.PreferenceFlags;
import app.ui.adapters.ClientListAdapter;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FrameFabBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ListClientFragment extends Fragment implements View.OnClickListener, ErrorListener, ClientListAdapter.ClientActionListener {


    public String TAG = "ListClientFragment";

    public Context context;
    public View rootView;
    public RecyclerView recyclerClients;
    public LinearLayoutManager layoutManager;
    public View noDataView;
    public View noDataContainer;
    public FrameFabBinding binding;
    public ApiService apiService;


    public FloatingActionButton fabCreateClient;

    /**
     * pageCount is the total number of pages reported by the last response, and pageNumber is the
     * page most recently requested. isLoading is true only between a next-page request and its
     * response.
     */
    public int pageCount = 1;
    public boolean isLoading = false;
    public int pageNumber = 1;
    public boolean isLastPage = false;
    /**
     * The same map is reused for every request; page_number is overwritten on each call and the
     * tenant id is written by UiHelper.
     */
    public HashMap<String, String> queryParams = new HashMap<>();
    public MenuItem searchMenuItem;
    public ClientListAdapter clientAdapter;
    /**
     * The adapter is built on this same list, which is changed in place, so notifyDataSetChanged
     * shows new rows without replacing the adapter.
     */
    public ArrayList<ClientListModel> clients = new ArrayList<>();
    public AppPreferences appPreferences;
    public ShowCaseState showCaseState;
    public EmptyScreenData emptyScreenData;
    public NetworkCaller2 requestManager;

    public static ListClientFragment newInstance() {
        Bundle args = new Bundle();
        ListClientFragment fragment = new ListClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is set just before the check, every resume drops the adapter and
        // reloads from page 1. The response then clears the list, and updateClientList builds a
        // fresh adapter.
        AppState.getInstance().refreshRequired = true;
        if (AppState.getInstance().refreshRequired) {
            clientAdapter = null;
            pageNumber = 1;
            loadClients();

        }
    }

    public void loadClients() {
        // 1001 is the request code that onMessage and onError switch on. The last argument is
        // passed as true to listCustomers.
        UiHelper.putTenantIdToMap(appPreferences, queryParams, "tenant_id");
        queryParams.put("page_number", String.valueOf(pageNumber));
        requestManager.listCustomers(apiService, 1001, queryParams, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Each required view is checked in turn, and the first one
        // missing ends the labelled block. Example: if no_data_View is absent, the exception
        // message ends with "noDataView".
        View v = getLayoutInflater().inflate(R.layout.fragment_list_client, null, false);
        String missingId;
        missing:
        {
            View fabCreateClient = v.findViewById(R.id.fab_create_client);
            if (fabCreateClient != null) {
                View noData = v.findViewById(R.id.no_data);
                if (noData != null) {
                    EmptyStateBinding emptyState = EmptyStateBinding.bind(noData);
                    View noDataView = v.findViewById(R.id.no_data_View);
                    if (noDataView != null) {
                        EmptyScreenBinding noDataViewBinding = EmptyScreenBinding.bind(noDataView);
                        RecyclerView recyclerClients = v.findViewById(R.id.recycler_clients);
                        if (recyclerClients != null) {
                            // The root must be a FrameLayout for this cast. The binding is kept
                            // because onMessage passes binding.emptyState to the empty-screen
                            // helper.
                            binding = new FrameFabBinding((FrameLayout) v,
                                    (FloatingActionButton) fabCreateClient,
                                    emptyState, noDataViewBinding, recyclerClients);
                            return binding.rootView;
                        }
                        missingId = "recyclerClients";
                        break missing;
                    }
                    missingId = "noDataView";
                    break missing;
                }
                missingId = "noData";
                break missing;
            }
            missingId = "fabCreateClient";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(context, ClientSearchActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id ==R.id.fab_create_client){
            startActivity(new Intent(context, CreateClientActivity.class));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        setHasOptionsMenu(true);
        AppState.getInstance().refreshRequired = true;
        noDataContainer = rootView.findViewById(R.id.no_data_View);
        noDataView = rootView.findViewById(R.id.no_data);
        ((TextView) rootView.findViewById(R.id.tvStatus)).setText("No clients found for this user");
        fabCreateClient = rootView.findViewById(R.id.fab_create_client);
        recyclerClients = rootView.findViewById(R.id.recycler_clients);

        appPreferences = new AppPreferences(context);

        showCaseState = appPreferences.getShowCaseState();

        // The walkthrough runs only when adding is enabled, the client_add_btn flag is false and
        // the fragment is attached to an activity.
        if (PreferenceFlags.getInstance().clientAddEnabled) {
            fabCreateClient.setVisibility(View.VISIBLE);

            if (!showCaseState.getClient_add_btn()) {
                if (getActivity() != null) {
                    TapTargetSequence sequence = new TapTargetSequence(getActivity());
                    TapTarget target = TapTarget.forView(fabCreateClient, "Add New Client", "Tap here to add a client");
                    target.dimColor(R.color.grey_80);
                    target.outerCircleColor(R.color.red);
                    target.drawShadow(true);
                    target.targetRadius(50);
                    target.titleTextColor(android.R.color.white);
                    target.descriptionTextColor(android.R.color.white);
                    target.transparentTarget(true);
                    target.cancelable(true);
                    sequence.targets(target);
                    sequence.listener(new ClientListCallback(ListClientFragment.this));
                    sequence.start();
                }

            }

        } else
            fabCreateClient.setVisibility(View.GONE);

        appPreferences = new AppPreferences(context);
        // The caller reports back to this fragment through onMessage and onError. Both this
        // service and the caller must exist before onResume calls loadClients.
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        requestManager = new NetworkCaller2(context, this);
        fabCreateClient.setOnClickListener(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        searchMenuItem = menu.findItem(R.id.action_search);
        // Search is shown only when PreferenceFlags allows it; a tap opens ClientSearchActivity in
        // onOptionsItemSelected.
        searchMenuItem.setVisible(PreferenceFlags.getInstance().clientSearchEnabled);
    }

    @Override
    public void onMessage(String resultRes, int requestCode) {

        switch (requestCode) {

            case 1001:
                try {
                    Log.e(TAG, "RegistrationConfigResponse: " + resultRes);
                    JSONObject resultObj = new JSONObject(resultRes);
                    // Compared as a string with case ignored, so "true" and "TRUE" both count as
                    // success. The data object is then parsed again from its string form.
                    if (resultObj.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().refreshRequired = false;
                        JSONObject dataObj = new JSONObject(resultObj.optString("data"));
                        // Page 1 replaces the list and later pages append to it. Example: page 1
                        // with 20 clients then page 2 with 20 gives 40 rows.
                        if (pageNumber == 1) clients.clear();
                        ArrayList<ClientListModel> listData = new Gson().fromJson(dataObj.optString("clients"), new ClientListTypeToken(this).getType());

                        clients.addAll(listData);
                        // pageCount is refreshed on every successful response, and loadNextPage
                        // compares against it.
                        pageCount = dataObj.optInt("page_count");

                        if (clients != null) updateClientList();

                        isLoading = false;
                        // Kept in the field for the empty screen built in the finally block; a
                        // failed response leaves the value from an earlier response, or null
                        // before any.
                        emptyScreenData = new Gson().fromJson(dataObj.optString("empty_data_details"), EmptyScreenData.class);

                    } else
                        Toast.makeText(context, resultObj.optString("message"), Toast.LENGTH_SHORT).show();

                } catch (JSONException e1) {
                    e1.printStackTrace();
                } finally {
                    // Still set only when a next page failed; that page is asked for again.
                    if (isLoading && pageNumber > 1) pageNumber--;
                    isLoading = false;
                    noDataView.setVisibility(View.GONE);
                    // Runs after success, after a server failure message and after a JSON error.
                    // clientAdapter is still null here when a load that followed onResume did not
                    // succeed. The retry action calls onResume, which reloads from page 1, and the
                    // link action navigates with the nav_host_fragment controller.
                    CommonUtils.bindEmptyScreenIfEmpty(context,
                            emptyScreenData,
                            binding.emptyState, clientAdapter,
                            view -> {
                                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                UiHelper.navigateToLinkData(emptyScreenData, context, navController);
                            }, v -> onResume()

                    );
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Uses the same page rollback as onMessage. The error view appears only when no rows are
        // shown; otherwise the current list stays visible.
        if (isLoading && pageNumber > 1) pageNumber--;
        isLoading = false;
        if (clientAdapter == null || clientAdapter.getItemCount() == 0) {
            noDataContainer.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataContainer.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClientAction(int position, String actionName) {
        try {
            // position indexes clients directly, and 702 is the request code for the profile
            // screen. An exception such as an out-of-range position is caught and printed.
            if (actionName.equalsIgnoreCase("client_view")) {
                if (CommonUtils.isNotEmptyList(clients)) {
                    Intent intent = new Intent(context, ClientProfileActivity.class);
                    intent.putExtra("client_id", clients.get(position).getId());
                    intent.putExtra("activity_refresh", false);
                    startActivityForResult(intent, 702);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after each successful response.
     */
    public final void updateClientList() {
        noDataView.setVisibility(View.GONE);
        recyclerClients.setVisibility(View.VISIBLE);

        // The adapter is null on the first load and after onResume resets it. In that case a new
        // layout manager and adapter are created; otherwise the existing adapter is told the list
        // changed.
        if (clientAdapter == null) {
            layoutManager = new LinearLayoutManager(context);
            recyclerClients.setLayoutManager(layoutManager);
            recyclerClients.setHasFixedSize(true);
            clientAdapter = new ClientListAdapter(context, clients, this);
            recyclerClients.setAdapter(clientAdapter);
        } else clientAdapter.notifyDataSetChanged();

        // Cleared first so only one scroll listener exists, even though this runs once per loaded
        // page.
        recyclerClients.clearOnScrollListeners();
        recyclerClients.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                // The listener reads the fragment's fields at scroll time, so later changes to
                // them take effect without re-adding it.
                return ListClientFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return ListClientFragment.this.isLoading;
            }

            @Override
            public void loadNextPage() {
                ListClientFragment fragment = ListClientFragment.this;
                // A next page is requested only while pageNumber is below pageCount;
                // isLoading is set before the request.
                if (fragment.pageCount > fragment.pageNumber) {
                    // Example: with pageCount 3 and pageNumber 2, page 3 is requested; after that
                    // 3 > 3 is false and no further request is made.
                    fragment.isLoading = true;
                    fragment.pageNumber++;
                    fragment.loadClients();
                }
            }
        });
    }
}
