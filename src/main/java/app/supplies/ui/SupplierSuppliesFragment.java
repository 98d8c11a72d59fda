/*
 * Shows one supplier's supplies in one category as a paged list, with an add button shown only for
 * the "my_supply" type. onCreate reads the ids used in requests from the arguments, and
 * onViewCreated builds the network objects. Every onResume then rebuilds the request and asks for
 * page one. Replies reach onMessage by tag: 1001 fills the shared supplies list and sets up the
 * list view, and 10055 reports a delete and reloads. Scrolling near the end asks for the next page
 * through the same request object while pageCount exceeds pageNumber.
 */
package app.supplies.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;
import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;
import norrizo.app.Activities.SuppliesAndSupplier.SuppliesFilterActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.SupplyAdapter;
import app.network2.LeadNetworkCaller;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.SupplierNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.FragmentListCategoriesSuppliesBinding;
import app.ui.binding.EmptyScreenBinding;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierSuppliesFragment extends Fragment implements SupplyAdapter.SupplyActionListener, ErrorListener {

    /**
     * Backing list shared with SupplyAdapter; pages are cleared or appended in place, so the
     * adapter only needs a notify to show them.
     */
    private ArrayList<SuppliesModel> supplies = new ArrayList<>();
    /**
     * pageCount comes from each reply's page_count; pageNumber is the page last asked for and is
     * reset to 1 on every resume.
     */
    private int pageCount = 1, pageNumber = 1;
    /**
     * isLoading blocks extra next-page requests between asking for a page and applying its reply;
     * both flags are read by the scroll listener.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * Package-private, like categoryId and categoryName, so AddSupplyClickListener can put them in
     * its intent.
     */
    SupplierModel supplier;


    /**
     * Empty until onCreate reads the arguments; Bundle.getString gives null for a missing key, so
     * these can end up null.
     */
    String categoryId = "", categoryName = "";
    private String supplierId = "", supplierType = "";
    private AppPreferences preferences;
    private View rootView;
    private RecyclerView recyclerView;
    private SupplyAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Static, set in onViewCreated and read by AddSupplyClickListener, the adapter and the delete
     * confirmation dialog.
     */
    static Context appContext;
    private EmptyScreenData emptyScreenData;
    private FragmentListCategoriesSuppliesBinding binding;

    //Api calling variables
    private SupplierNetworkCaller presenter;
    private ApiService apiService;
    /**
     * Built anew on each resume; loadNextPage then overwrites only page_number, so later pages
     * keep the supplier, category and type.
     */
    private JsonObject requestParams = new JsonObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and checks the three views the binding needs, in the order add
        // button, empty-state view, list; the first one missing is named in the thrown
        // NullPointerException.
        View view = getLayoutInflater().inflate(R.layout.fragment_list_categories_supplies, null, false);
        String missingId;

        FloatingActionButton fabAdd = view.findViewById(R.id.fab_add);
        if (fabAdd != null) {
            View viewNoDataView = view.findViewById(R.id.no_data_View);
            if (viewNoDataView != null) {
                EmptyScreenBinding emptyState = EmptyScreenBinding.bind(viewNoDataView);
                RecyclerView recyclerSupplies = (RecyclerView) view.findViewById(R.id.recycler_supplies);
                if (recyclerSupplies != null) {
                    binding = new FragmentListCategoriesSuppliesBinding((ConstraintLayout) view, fabAdd, emptyState, recyclerSupplies);
                    return binding.getRoot();
                }
                missingId = "recyclerSupplies";
            } else {
                missingId = "noDataView";
            }
        } else {
            missingId = "fabAdd";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments the ids stay empty strings and supplier stays null.
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            categoryId = bundle1.getString("category_id");
            categoryName = bundle1.getString("category_name");
            supplierId = bundle1.getString("supplier_id");
            supplierType = bundle1.getString("supplier_type");
            supplier = bundle1.getParcelable("supplier_model");
        }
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

        // The flag is set just before it is tested, so every resume starts again from page one,
        // including the retry from the empty screen and the reload after a delete.
        AppState.getInstance().needsRefresh = true;

        if (AppState.getInstance().needsRefresh) {
            pageNumber = 1;
            requestParams = new JsonObject();
            UiHelper.putTenantId(preferences, requestParams, "tenant_id");
            requestParams.addProperty("supplier_id", supplierId);
            requestParams.addProperty("category_id", categoryId);
            requestParams.addProperty("page_number", pageNumber);
            requestParams.addProperty("type", supplierType);
            presenter.listSuppliesOnCategory(apiService, requestParams);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        appContext = view.getContext();

        recyclerView = rootView.findViewById(R.id.recycler_supplies);

        FloatingActionButton addButton = binding.addButton;
        // Adding is offered only for the my_supply type, compared ignoring case; a null type hides
        // the button.
        addButton.setVisibility(supplierType != null && supplierType.equalsIgnoreCase("my_supply") ? View.VISIBLE : View.GONE);
        binding.addButton.setOnClickListener(new AddSupplyClickListener(this));

        // Preferences, apiService and presenter are created here, before onResume first needs them
        // to send the list request.
        preferences = new AppPreferences(appContext);
        apiService = ApiClient.getRetrofit(appContext).create(ApiService.class);
        presenter = new SupplierNetworkCaller(getActivity(), this);


    }

    /**
     * Runs after each successful page. The adapter and its layout manager are set once on each
     * list view (again when the tab's page is drawn anew), over the shared supplies list, so later
     * pages appear through the existing adapter rather than a new one. One scroll listener stands.
     */
    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        if (recyclerView.getAdapter() == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new SupplyAdapter(SupplierSuppliesFragment.appContext, supplies, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        recyclerView.clearOnScrollListeners();
        // The listener reads isLoading and isLastPage live from the fragment fields each time it
        // checks.
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void loadNextPage() {
                // Advances the page and requests it at once, while pageCount is greater than
                // pageNumber.
                if (pageCount > pageNumber) {
                    // Set before the request, so further scrolling cannot ask again until
                    // onMessage clears it once the page is applied. Example: pageCount 3 and
                    // pageNumber 1 give requests for page 2 and then 3, after which 3 > 3 fails
                    // and paging stops.
                    isLoading = true;
                    pageNumber += 1;
                    // addProperty replaces the existing page_number member of the request built in
                    // onResume.
                    requestParams.addProperty("page_number", pageNumber);
                    presenter.listSuppliesOnCategory(apiService, requestParams);
                }
            }
        });
    }

    @Override
    public void onSupplyAction(int position, String action) {
        // Actions are matched ignoring case; any other action string does nothing.
        if (action.equalsIgnoreCase("property_edit")) {
            startActivity(new Intent(getActivity(), AddSupplyActivity.class).putExtra("my_supplier", supplies.get(position)));
        } else if (action.equalsIgnoreCase("property_delete")) {
            // Deleting waits for the user to confirm; position is captured now and used only when
            // confirmed.
            CommonUtils.showConfirmationDialog(SupplierSuppliesFragment.appContext, getResources().getString(R.string.delete_supply_conformation), new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    deleteSupply(position);
                }
            });
        }
    }

    private void deleteSupply(int supplyPos) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(preferences, params, "tenant_id");
        // Sends just the tenant id and the id of the supply at supplyPos in the current list.
        params.addProperty("supply_id", supplies.get(supplyPos).getId());

        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // Passes this fragment as listener and 10055 as the tag that onMessage's delete branch
        // handles.
        LeadNetworkCaller.INSTANCE.postLead(appContext, this, "https://api.backend.example/api/my-supply-delete", params, 10055);
    }

    @Override
    public void onMessage(String response, int tag) {
        // Dispatches on the tag given with each request: 1001 is a supplies page, 10055 a delete
        // result.
        switch (tag) {
            case 1001:
                try {
                    Log.e("ListSuppliesFragment", "RegistrationConfigResponse: " + response);
                    JSONObject body = new JSONObject(response);
                    // optString gives an empty string when success is missing, which falls through
                    // to the message toast.
                    String message = body.optString("success");

                    if (message.equalsIgnoreCase("true")) {
                        AppState.getInstance().dataLoaded = false;

                        // data arrives as a string field and is parsed again; if it is missing or
                        // not an object, JSONException skips straight to the finally block.
                        org.json.JSONObject data = new org.json.JSONObject(body.optString("data"));
                        // Page one replaces the list and later pages append; since a resume resets
                        // pageNumber to 1, old rows are dropped before the fresh page is added.
                        if (pageNumber == 1)
                            supplies.clear();

                        String supplyCountText = data.optString("suppliers_supply_count_text", "");
                        // The count text is shown only when the host is SupplierDetailsActivity;
                        // other hosts ignore it.
                        if (getActivity() instanceof SupplierDetailsActivity)
                            ((SupplierDetailsActivity) getActivity()).binding.tvSupplyCount.setText(supplyCountText);

                        emptyScreenData = new Gson().
                                fromJson(data.optString("empty_data_details"), EmptyScreenData.class);

                        // Decoded with SupplierSuppliesTypeToken; the emptiness check below keeps
                        // a missing or empty supplies array from adding anything.
                        ArrayList<SuppliesModel> supplierModels = new Gson().
                                fromJson(data.optString("supplies"), new SupplierSuppliesTypeToken().getType());

                        if (CommonUtils.isNotEmptyList(supplierModels))
                            supplies.addAll(supplierModels);


                        // optInt gives 0 when page_count is missing, which stops further paging
                        // since 0 is never greater than pageNumber.
                        pageCount = data.optInt("page_count");

                        if (supplies != null)
                            setupRecyclerView();
                        // Cleared only after a page has been applied, letting the scroll listener
                        // ask for the next one.
                        isLoading = false;

                    } else
                        Toast.makeText(getActivity(), body.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome of a list reply, including a parse failure, so the
                    // empty screen follows the adapter's state; its second action reloads by
                    // calling onResume.
                    CommonUtils.bindEmptyScreenIfEmpty(SupplierSuppliesFragment.appContext, emptyScreenData, binding.emptyState, adapter, v -> {

                    }, v -> {
                        onResume();
                    });
                }

                break;

            case 10055:
            try {
                Log.e("ListSuppliesFragment", "deleteExpense: " + response);
                JSONObject body = new JSONObject(response);
                String message = body.optString("success");

                // Success and failure both show the server's message.
                if (message.equalsIgnoreCase("true")) {
                    Toast.makeText(appContext, body.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(appContext, body.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Whatever the outcome, including a parse failure, the list is reloaded from page
                // one.
                AppState.getInstance().needsRefresh = true;
                onResume();
            }
            break;
        }
    }

    @Override
    public void onError(Throwable t, int tag) {

    }
}
