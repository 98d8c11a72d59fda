/*
 * Shows the supplies list, filtered by the type and category choices held in SuppliesFilterHolder
 * and paged from the server, with a create button and a one-time tutorial on it. Each onResume
 * rebuilds the selected type and category ids from the holder, resets to page one and calls
 * loadSupplies, which builds a fresh request from those ids and pageNumber. Replies reach
 * onMessage by tag: 1001 replaces or extends the shared supplies list and the empty screen, and
 * 10055 reports a delete and reloads. onViewCreated must run before onResume, since it creates the
 * preferences and network objects the load uses.
 */
package app.supplies.ui;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;
import norrizo.app.Activities.SuppliesAndSupplier.SuppliesFilterActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.FilterModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import androidx.navigation.Navigation;

import com.getkeepsafe.taptargetview.TapTarget;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.supplies.listeners.SuppliesFilterHolder;
import app.ui.adapters.SuppliesListAdapter;
import app.network2.LeadNetworkCaller;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.network2.SupplierNetworkCaller;
import app.ui.binding.FragmentListSuppliesBinding;
import app.ui.binding.EmptyScreenBinding;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class SuppliesListFragment extends Fragment implements SuppliesListAdapter.SupplyActionListener, View.OnClickListener, ErrorListener {

    private String TAG = "ListSuppliesFragment";
    /**
     * Backing list handed to SuppliesListAdapter; it is changed in place, so notifying the adapter
     * is enough to redraw.
     */
    private ArrayList<SuppliesModel> supplies = new ArrayList<>();
    /**
     * pageCount comes from the last reply's page_count; pageNumber is the page last requested and
     * is reset to 1 on every resume.
     */
    private int pageCount = 1, pageNumber = 1;
    private boolean isLoading = false, isLastPage = false;

    /**
     * Ids of the selected entries of SuppliesFilterHolder.selectedFilters, sent as the types
     * array; selectedCategories comes from allFilters and is sent as categories. Both are rebuilt
     * on each resume.
     */
    private ArrayList<String> selectedTypes = new ArrayList<String>();
    private ArrayList<String> selectedCategories = new ArrayList<String>();
    private View rootView;
    private Context appContext;
    private RecyclerView recyclerView;
    private SuppliesListAdapter adapter;
    private LinearLayoutManager layoutManager;

    //App data
    AppPreferences preferences;
    /**
     * noData is the plain no-data view; noDataView holds the empty-state layout bound in
     * onCreateView.
     */
    View noData, noDataView;
    private EmptyScreenData emptyScreenData;
    //Api calling variables
    private SupplierNetworkCaller presenter;
    private ApiService apiService;
    /**
     * Package-private, like preferences, so SuppliesTabTutorialListener can mark the tutorial as
     * seen and save it.
     */
    ShowCaseState showCaseState;
    private FragmentListSuppliesBinding binding;

    /**
     * Filled in onViewCreated; the tutorial in onResume points at it.
     */
    private FloatingActionButton fabCreate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and checks the create button, the empty-state view and the
        // list in that order, throwing a NullPointerException that names the first one missing.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_supplies, null, false);
        String missingId;
        // A local that only feeds the binding; the fabCreate field is assigned later, in
        // onViewCreated.
        FloatingActionButton fabCreate = view.findViewById(R.id.fab_create);
        if (fabCreate != null) {
            View viewNoDataView = view.findViewById(R.id.no_data_View);
            if (viewNoDataView != null) {
                EmptyScreenBinding emptyState = EmptyScreenBinding.bind(viewNoDataView);
                RecyclerView recyclerSupplies = (RecyclerView) view.findViewById(R.id.recycler_supplies);
                if (recyclerSupplies != null) {
                    binding = new FragmentListSuppliesBinding((ConstraintLayout) view, fabCreate, emptyState, recyclerSupplies);
                    return binding.getRoot();
                }
                missingId = "recyclerSupplies";
            } else {
                missingId = "noDataView";
            }
        } else {
            missingId = "fabCreate";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                Intent intent = new Intent(getActivity(), SuppliesFilterActivity.class);
                // The filter screen is started for a result under request code 3333.
                startActivityForResult(intent, 3333);
                return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps ids from an earlier resume from being sent twice.
        selectedTypes.clear();
        for (FilterModel filters : SuppliesFilterHolder.INSTANCE.selectedFilters)
        {
            // Only entries marked selected add their id; for example, three filters with the first
            // and third selected yield two ids.
            if (filters.isSelected())
            {
                selectedTypes.add(filters.getId());
            }
            Log.e(TAG, "setApplyTypeFilter: " + selectedTypes);
        }

        selectedCategories.clear();
        for (FilterModel filters : SuppliesFilterHolder.INSTANCE.allFilters)
        {
            if (filters.isSelected())
            {
                selectedCategories.add(filters.getId());
            }
            Log.e(TAG, "setApplyCategoriesFilter: " + selectedCategories);
        }

        // Set just before it is tested, so every resume resets to page one and reloads.
        AppState.getInstance().needsRefresh = true;

        if (AppState.getInstance().needsRefresh) {
            pageNumber = 1;
            loadSupplies();
        }
        // preferences is created in onViewCreated, which runs before onResume.
        showCaseState = preferences.getShowCaseState();

        // Shown until the supplies-tab flag is saved as true; SuppliesTabTutorialListener saves it
        // on finish or cancel, so dismissing the tutorial counts as seeing it.
        if (!showCaseState.getSupplies_tab()) {
            com.getkeepsafe.taptargetview.TapTargetSequence tutorialSequence = new com.getkeepsafe.taptargetview.TapTargetSequence(getActivity());
            TapTarget[] targets = new TapTarget[1];
            // Targets the fabCreate field set in onViewCreated; the sequence has only this one
            // target.
            TapTarget addSupplyTarget = TapTarget.forView(fabCreate, "Add Supply", "To add a new supply, tap the plus icon.");
            addSupplyTarget.id(3);
            addSupplyTarget.dimColor(R.color.grey_80);
            addSupplyTarget.outerCircleColor(R.color.red);
            addSupplyTarget.drawShadow(true);
            addSupplyTarget.targetRadius(50);
            addSupplyTarget.titleTextColor(android.R.color.white);
            addSupplyTarget.descriptionTextColor(android.R.color.white);
            addSupplyTarget.transparentTarget(true);
            addSupplyTarget.cancelable(true);
            targets[0] = addSupplyTarget;
            tutorialSequence.targets(targets);
            tutorialSequence.listener(new SuppliesTabTutorialListener(this));
            tutorialSequence.start();
        }
    }

    private void loadSupplies() {
        // Empty selections send empty arrays rather than leaving the keys out.
        JsonArray taxStateArray = new JsonArray();
        for (String taxState : selectedTypes) {
            taxStateArray.add(taxState);
        }
        JsonArray categoryStateArray = new JsonArray();
        for (String categoryState : selectedCategories) {
            categoryStateArray.add(categoryState);
        }

        JsonObject params = new JsonObject();
        UiHelper.putTenantId(preferences, params, "tenant_id");
        params.add("types", taxStateArray);
        params.add("categories", categoryStateArray);
        // The page number is sent as a string here.
        params.addProperty("page_number", String.valueOf(pageNumber));
        // Each call builds a new request from the current filters and pageNumber, so the first
        // load and every later page share this one method.
        presenter.listSupplierSupplies(apiService, params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        appContext = view.getContext();
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        noData = rootView.findViewById(R.id.no_data);
        // Stays hidden until a load fails or its reply cannot be parsed.
        noData.setVisibility(View.GONE);
        TextView status = rootView.findViewById(R.id.tvStatus);
        status.setText("No Data Found");

        noDataView = rootView.findViewById(R.id.no_data_View);
        fabCreate = rootView.findViewById(R.id.fab_create);

        fabCreate.setOnClickListener(this);
        // Visibility follows AppConfig's supplyFabEnabled, read once when the view is created.
        fabCreate.setVisibility(AppConfig.getInstance().supplyFabEnabled ? View.VISIBLE : View.GONE);

        recyclerView = rootView.findViewById(R.id.recycler_supplies);

        // These three objects must exist before onResume sends the first request.
        preferences = new AppPreferences(appContext);
        apiService = ApiClient.getRetrofit(appContext).create(ApiService.class);
        presenter = new SupplierNetworkCaller(getActivity(), this);

    }

    private void setupRecyclerView() {

        recyclerView.setVisibility(View.VISIBLE);
        // Checks the adapter field, so the list view is set up once per fragment instance and
        // later pages only notify.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new SuppliesListAdapter(appContext, supplies, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Clearing first keeps a single scroll listener on the list, however often a page arrives.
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
                // Advances the page and requests it at once, while pageCount is greater than
                // pageNumber.
                if (pageCount > pageNumber) {
                    // Set before the request and cleared by onMessage or onError. Example:
                    // pageCount 2 and pageNumber 1 load page 2 once, after which 2 > 2 fails and
                    // nothing more is asked.
                    isLoading = true;
                    pageNumber += 1;
                    // Reuses the current filter ids with the advanced pageNumber.
                    loadSupplies();
                }
            }

        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only changes visibility; the filter item must already be in the menu, because findItem
        // returns null otherwise.
        menu.findItem(R.id.action_filter).setVisible(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_create:
                // Opens the add screen with no extras, unlike the edit action, which passes the
                // supply under my_supplier.
                startActivity(new Intent(getActivity(), AddSupplyActivity.class));
                break;
        }

    }

    @Override
    public void onSupplyAction(int position, String action) {
        // The two checks are independent ifs; matching ignores case, and any other action does
        // nothing.
        if (action.equalsIgnoreCase("property_edit")) {
            Intent intent = new Intent(getActivity(), AddSupplyActivity.class);
            intent.putExtra("my_supplier", supplies.get(position));
            startActivity(intent);
        }
        if (action.equalsIgnoreCase("property_delete")) {
            // The delete waits for confirmation; position is captured now and used when the user
            // confirms.
            CommonUtils.showConfirmationDialog(appContext,
                    getResources().getString(R.string.delete_supply_conformation),
                    new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            deleteSupply(position);
                        }
                    });

            // This toast shows as soon as the dialog opens, before the user chooses.
            Toast.makeText(appContext, "Remove Supply Click", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable t, int RequestCode) {
        // Clearing the flag lets the scroll listener try the next page again after a failure.
        isLoading = false;
        // In both cases the empty-state layout is hidden; the plain no-data view appears only when
        // nothing is listed.
        if (adapter != null && adapter.getItemCount() != 0)
            noDataView.setVisibility(View.GONE);
        else {
            noDataView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String response, int tag) {

        switch (tag) {
            // Tag 1001 is a supplies page; 10055 is a delete result.
            case 1001:
                try {
                    Log.e(TAG, "RegistrationConfigResponse: " + response);
                    JSONObject body = new JSONObject(response);
                    // A missing success field reads as an empty string and goes to the message
                    // toast.
                    String message = body.optString("success");

                    if (message.equalsIgnoreCase("true")) {
                        AppState.getInstance().dataLoaded = false;

                        // data arrives as a string and is parsed again; a missing or malformed
                        // value throws JSONException, which shows noData.
                        org.json.JSONObject data = new org.json.JSONObject(body.optString("data"));
                        // Page one replaces the list and later pages append to it.
                        if (pageNumber == 1)
                            supplies.clear();

                        ArrayList<SuppliesModel> supplierModels = new Gson().
                                fromJson(data.optString("supplies"), new SuppliesTypeToken().getType());
                        for (SuppliesModel suppliesModel : supplierModels) {
                            supplies.add(suppliesModel);
                        }

                        // optInt gives 0 when page_count is missing, and then no further page is
                        // requested.
                        pageCount = data.optInt("page_count");
                        // With rows, the list is set up or refreshed; with none, an existing
                        // adapter is still notified so the rows cleared for page one disappear.
                        if (supplies.size() != 0)
                            setupRecyclerView();
                        else if (adapter != null)
                            adapter.notifyDataSetChanged();
                        isLoading = false;

                        // Parsed here so the finally block can hand it to the empty-screen
                        // binding.
                        emptyScreenData = new Gson().
                                fromJson(data.optString("empty_data_details"), EmptyScreenData.class);

                    } else
                        Toast.makeText(getActivity(), body.optString("message"), Toast.LENGTH_SHORT).show();
                    // Reached after both a successful page and the server's failure message.
                    noData.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);
                } finally {
                    // Cleared on every outcome, though the next resume sets it again before
                    // testing it.
                    AppState.getInstance().needsRefresh = false;
                    // Runs for every list reply; the first action follows the empty-screen link
                    // through the nav controller of nav_host_fragment, and the second reloads
                    // through onResume.
                    CommonUtils.bindEmptyScreenIfEmpty(appContext, emptyScreenData, binding.noDataViewBinding, adapter, v -> {
                        UiHelper.navigateToLinkData(emptyScreenData, appContext, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
                    }, v -> {
                        onResume();
                    });
                }

                break;

            case 10055:
                try {
                    Log.e(TAG, "deleteExpense: " + response);
                    JSONObject body = new JSONObject(response);
                    String message = body.optString("success");

                    if (message.equalsIgnoreCase("true")) {
                        // Success and failure both show the server's message.
                        Toast.makeText(appContext, body.optString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(appContext, body.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Reloads from page one on every outcome, including a parse failure.
                    AppState.getInstance().needsRefresh = true;
                    onResume();
                }
                break;
        }


    }

    private void deleteSupply(int supplyPos) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(preferences, params, "tenant_id");
        // Sends the tenant id and the id of the supply at supplyPos in the current list.
        params.addProperty("supply_id", supplies.get(supplyPos).getId());

        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // The reply returns to onMessage under tag 10055.
        LeadNetworkCaller.INSTANCE.postLead(appContext, this, "https://api.backend.example/api/my-supply-delete", params, 10055);
    }

    // Deliberately left empty.
    @Override
    public void onDestroyOptionsMenu() {
    }


}
