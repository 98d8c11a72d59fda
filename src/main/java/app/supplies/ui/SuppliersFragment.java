/*
 * Shows two supplier previews, cp suppliers and the user's own, each capped at eight in a
 * four-column grid, and routes taps to detail screens, deep links or web views. onCreateView
 * builds the binding, onViewCreated wires clicks and creates the preferences, service and network
 * caller, and onResume starts loading. Loading is a chain: the cp reply (code 1001) reaches
 * onMessage, which then requests own suppliers (code 1002) whatever the first outcome. The 1002
 * reply fills the second grid and sets up the empty screen, whose retry calls onResume again.
 * onResume also registers a one-step tour on the parent fragment.
 */
package app.supplies.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;
import norrizo.app.Activities.SuppliesAndSupplier.ListSuppliers;
import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;
import norrizo.app.Controller.DataController;
import norrizo.app.Fragments.supplies.MainSuppliesFragment;
import norrizo.app.Models.DeepLinkModels.ExternalWebview;
import norrizo.app.Models.DeepLinkModels.InternalWebview;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.callbacks.SequenceCallback;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.SupplierNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.SupplierAdapter;
import app.ui.binding.FragmentSuppliersBinding;
import app.ui.binding.EmptyScreenBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the add button and both arrows, as the adapters' selection
 * listener, and as the network caller's ErrorListener.
 */
public class SuppliersFragment extends Fragment implements View.OnClickListener, SupplierAdapter.SupplierSelectionListener, ErrorListener {

    public String tag = "SuppliersFragment";
    public AppPreferences session;
    public ApiService supplierService;
    public SupplierNetworkCaller suppliersApiRequest;
    /**
     * These lists are handed to the adapters and are cleared and refilled in place rather than
     * reassigned, so each adapter keeps working on the same list object.
     */
    public ArrayList<SupplierModel> cpSuppliers = new ArrayList<>();
    public ArrayList<SupplierModel> mySuppliers = new ArrayList<>();
    /**
     * Created lazily on the first reply worth showing; later replies only notify them.
     */
    public SupplierAdapter cpSuppliersAdapter;
    public SupplierAdapter mySuppliersAdapter;
    public RecyclerView cpSuppliersRecycler, mySuppliersRecycler;
    public AppCompatImageView nextCpSuppliers, nextMySupplier;
    /**
     * Loaded from preferences by the tour lambda and read back by SuppliersTourListener when the
     * tour ends.
     */
    public ShowCaseState showCaseState;

    /**
     * Sent as page_number; it starts at 1, is reset to 1 on each resume and is not changed
     * anywhere else in this class.
     */
    public int pageNumber = 1;
    public View noDataView;

    public Context context;

    public View rootView;


    public FloatingActionButton addSupplierButton;
    public FragmentSuppliersBinding binding;
    /**
     * Set only by a successful 1002 reply, so it stays null, or keeps an earlier reply's value,
     * when that request fails.
     */
    public EmptyScreenData emptyScreenData;


    public SuppliersFragment() {
        new HashMap<>();
    }

    /**
     * Needs onViewCreated to have run first, since session, supplierService and
     * suppliersApiRequest are created there.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        JsonObject taskListParams = new JsonObject();
        UiHelper.putTenantId(session, taskListParams, "tenant_id");
        UiHelper.putUserId(session, taskListParams, "staff_id");
        taskListParams.addProperty("page_number", String.valueOf(pageNumber));
        // Only cp suppliers are requested here; the own-supplier request is sent from onMessage
        // once the 1001 reply arrives.
        suppliersApiRequest.listCpSuppliers(supplierService, 1001, taskListParams);
        // A failed cast, for example when the parent is not a MainSuppliesFragment, is caught
        // below, so resume still completes, only without the tour.
        try {
            // Registers the suppliers tour with the parent fragment
            ((MainSuppliesFragment) getParentFragment()).clickListener = v -> {
                // The flag is read fresh each time the parent fires the listener, so once the tour
                // has been finished or cancelled it is skipped afterwards.
                showCaseState = session.getShowCaseState();
                if (!showCaseState.getSuppliers_tab()) {
                    TapTargetSequence sequence = new TapTargetSequence(getActivity());
                    TapTarget[] targets = new TapTarget[1];
                    TapTarget target = TapTarget.forView(addSupplierButton, "Add Suppliers", "To add a custom a supplier, tap the plus icon.");
                    // The single target carries id 3; being cancelable, a tap outside it ends the
                    // tour through onSequenceCanceled rather than onSequenceFinish.
                    target.id(3);
                    target.dimColor(R.color.grey_80);
                    target.outerCircleColor(R.color.red);
                    target.drawShadow(true);
                    target.targetRadius(50);
                    target.titleTextColor(android.R.color.white);
                    target.descriptionTextColor(android.R.color.white);
                    target.transparentTarget(true);
                    target.cancelable(true);
                    targets[0] = target;
                    sequence.targets(targets);
                    sequence.listener(new SuppliersTourListener(this));
                    sequence.start();
                }
            };
        } catch (Exception e) {

        }

    }


    /**
     * Builds the four-column grid and its adapter on the first call only; later calls just notify
     * the existing adapter, which holds the same cpSuppliers list.
     */
    public void showCpSuppliers() {
        if (cpSuppliersAdapter == null) {
            cpSuppliersRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            cpSuppliersRecycler.setHasFixedSize(true);
            cpSuppliersAdapter = new SupplierAdapter(context, cpSuppliers, this, false, "cp_supply");
            cpSuppliersRecycler.setAdapter(cpSuppliersAdapter);
        } else {
            cpSuppliersAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Toggles the empty view against the grid and its arrow before updating the adapter, so an
     * empty list shows noDataView even when the adapter already exists.
     */
    public void showMySuppliers() {
        if (mySuppliers.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            mySuppliersRecycler.setVisibility(View.GONE);
            nextMySupplier.setVisibility(View.GONE);

        } else {
            noDataView.setVisibility(View.GONE);
            mySuppliersRecycler.setVisibility(View.VISIBLE);
            nextMySupplier.setVisibility(View.VISIBLE);
        }

        if (mySuppliersAdapter == null) {
            mySuppliersRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            mySuppliersAdapter = new SupplierAdapter(context, mySuppliers, this, false, "my_supply");
            mySuppliersRecycler.setAdapter(mySuppliersAdapter);
        } else {
            mySuppliersAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Inflates the layout without a parent and checks each required view in turn. missingId is set
     * before each lookup, so the exception names the first absent view; for example, a layout
     * lacking ll_my_supplies fails with ID llMySupplies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = getLayoutInflater().inflate(R.layout.fragment_suppliers, null, false);
        String missingId = "fabCreateSuppliers";
        FloatingActionButton fabCreateSuppliers = v.findViewById(R.id.fab_create_suppliers);
        if (fabCreateSuppliers != null) {
            missingId = "llCpSupplies";
            LinearLayout llCpSupplies = v.findViewById(R.id.ll_cp_supplies);
            if (llCpSupplies != null) {
                missingId = "llEmptyMySupplier";
                LinearLayout llEmptyMySupplier = v.findViewById(R.id.ll_empty_my_supplier);
                if (llEmptyMySupplier != null) {
                    missingId = "llMySupplies";
                    LinearLayout llMySupplies = v.findViewById(R.id.ll_my_supplies);
                    if (llMySupplies != null) {
                        missingId = "nextCpSuppliers";
                        AppCompatImageView nextCpSuppliers = v.findViewById(R.id.next_cpSuppliers);
                        if (nextCpSuppliers != null) {
                            missingId = "nextMySupplier";
                            AppCompatImageView nextMySupplier = v.findViewById(R.id.next_mySupplier);
                            if (nextMySupplier != null) {
                                missingId = "noDataView";
                                View noDataView = v.findViewById(R.id.no_data_View);
                                if (noDataView != null) {
                                    EmptyScreenBinding emptyState = EmptyScreenBinding.bind(noDataView);
                                    missingId = "recyclerCpsupplies";
                                    RecyclerView recyclerCpsupplies = v.findViewById(R.id.recycler_cpsupplies);
                                    if (recyclerCpsupplies != null) {
                                        missingId = "recyclerMysupplies";
                                        RecyclerView recyclerMysupplies = v.findViewById(R.id.recycler_mysupplies);
                                        if (recyclerMysupplies != null) {
                                            missingId = "rlNextCpSuppliers";
                                            RelativeLayout rlNextCpSuppliers = v.findViewById(R.id.rl_next_cpSuppliers);
                                            if (rlNextCpSuppliers != null) {
                                                missingId = "rlNextMySupplier";
                                                RelativeLayout rlNextMySupplier = v.findViewById(R.id.rl_next_mySupplier);
                                                if (rlNextMySupplier != null) {
                                                    missingId = "totalCpCount";
                                                    AppCompatTextView totalCpCount = v.findViewById(R.id.total_cp_count);
                                                    if (totalCpCount != null) {
                                                        missingId = "totalMySpCount";
                                                        AppCompatTextView totalMySpCount = v.findViewById(R.id.total_my_sp_count);
                                                        if (totalMySpCount != null) {

                                                            // The root view is cast to ConstraintLayout, so the
                                                            // layout's top element must be one; onMessage later
                                                            // writes the count texts through this binding.
                                                            binding = new FragmentSuppliersBinding((ConstraintLayout) v,
                                                                    fabCreateSuppliers, llCpSupplies, llEmptyMySupplier,
                                                                    llMySupplies, nextCpSuppliers, nextMySupplier,
                                                                    emptyState, recyclerCpsupplies, recyclerMysupplies,
                                                                    rlNextCpSuppliers, rlNextMySupplier, totalCpCount,
                                                                    totalMySpCount);
                                                            return binding.rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * supplierId is a position in the list for the given type, not a server id. The my_supply
     * branch opens details with the model from mySuppliers; the other branch resolves the model
     * from cpSuppliers and navigates.
     */
    @Override
    public void onSupplierSelected(int supplierId, String supplyType) {
        if (supplyType == "my_supply") {
            Intent intent1 = new Intent(getActivity(), SupplierDetailsActivity.class).putExtra("supplier_model", mySuppliers.get(supplierId)).putExtra("supply_type", supplyType);
            startActivity(intent1);
        } else {

            SupplierModel supplierModel = cpSuppliers.get(supplierId);
            // A show_upgrade_popup value of "1" routes through the upgrade dialog and navigates
            // only when its onEnd fires; any other value navigates at once.
            if (supplierModel.getShow_upgrade_popup().equalsIgnoreCase("1")) {
                CommonUtils.showUpgradeDialogWithTag(context, supplierModel.getPro_tag_prop(), new SequenceCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // The supplier that was tapped is used when the dialog ends, whatever the
                        // list holds at that moment
                        navigate(supplierModel.getNavigatorData());
                    }
                });
            } else {
                navigate(cpSuppliers.get(supplierId).getNavigatorData());
            }
        }
    }

    /**
     * ListSuppliers learns which list to show from the supplier_type extra, my_supplier or
     * cp_supplier; these values differ from the adapters' my_supply and cp_supply tags.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fab_create_suppliers:
                intent = new Intent(getActivity(), AddSupplierActivity.class);
                startActivity(intent);
                break;

            case R.id.next_mySupplier:
                intent = new Intent(getActivity(), ListSuppliers.class).putExtra("supplier_type", "my_supplier");
                startActivity(intent);
                break;

            case R.id.next_cpSuppliers:
                intent = new Intent(getActivity(), ListSuppliers.class).putExtra("supplier_type", "cp_supplier");
                startActivity(intent);
                break;

        }

    }

    /**
     * Runs after onCreateView and before onResume, so everything that onResume and onMessage need
     * is created here.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        rootView = v;
        context = v.getContext();

        addSupplierButton = rootView.findViewById(R.id.fab_create_suppliers);
        addSupplierButton.setOnClickListener(this);

        // The add button shows only when AppConfig allows creating suppliers, but it keeps its
        // click listener either way.
        addSupplierButton.setVisibility(AppConfig.getInstance().canCreateSuppliers ? View.VISIBLE : View.GONE);

        cpSuppliersRecycler = rootView.findViewById(R.id.recycler_cpsupplies);
        mySuppliersRecycler = rootView.findViewById(R.id.recycler_mysupplies);

        noDataView = rootView.findViewById(R.id.no_data_View);

        nextCpSuppliers = rootView.findViewById(R.id.next_cpSuppliers);
        nextCpSuppliers.setOnClickListener(this);

        nextMySupplier = rootView.findViewById(R.id.next_mySupplier);
        nextMySupplier.setOnClickListener(this);

        // The session, service and caller are rebuilt each time the view is recreated.
        session = new AppPreferences(v.getContext());
        supplierService = ApiClient.getRetrofit(v.getContext()).create(ApiService.class);
        // This fragment is the ErrorListener, so responses come back to onMessage and failures to
        // onError
        suppliersApiRequest = new SupplierNetworkCaller(getActivity(), this);

    }


    /**
     * Chooses the target screen from the link type. A null link type makes the String switch throw
     * NullPointerException, and any type not listed here does nothing.
     */
    public final void navigate(NavigatorData navigatorData) {

        String linkType = navigatorData.getLinkType();
        switch (linkType) {
            case "internal_activity": {
                // The whole NavigatorData is passed to DeepLinkingActivity under the
                // notificationData extra.
                Intent intent = new Intent(context, DeepLinkingActivity.class);
                intent.putExtra("notificationData", navigatorData);
                startActivity(intent);
            }
            break;
            case "external_webview": {
                ExternalWebview externalWebview = navigatorData.getLink_data().getAndroid().getExternalWebview();
                // The URL is passed through DataController.formatUrl and then opened outside the
                // app with ACTION_VIEW
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataController.formatUrl(externalWebview.getExternalWebviewUrl()))));
            }
            break;
            case "internal_webview": {
                InternalWebview internalWebview = navigatorData.getLink_data().getAndroid().getInternalWebview();
                WebdataModel webData = new WebdataModel(internalWebview.getShowHeader(), internalWebview.getTitle(), internalWebview.getInternalWebviewUrl());
                // A contrefresh value of "1", in any letter case, makes the web view reloadable;
                // any other value passes false.
                boolean shouldRefresh = internalWebview.getContrefresh().equalsIgnoreCase("1");
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("URL", webData.getLink());

                // A show-header value of "0" clears the title; otherwise the header title is
                // passed, or an empty string when the title is empty.
                if (webData.getWebviewShowNativeHeader().equalsIgnoreCase("0")) {
                    intent.putExtra("title", "");
                } else {
                    intent.putExtra("title", TextUtils.isEmpty(webData.getWebviewNativeHeaderTitle()) ? "" : webData.getWebviewNativeHeaderTitle());
                }
                intent.putExtra("reloadable", shouldRefresh);
                startActivity(intent);
            }
            break;
        }
    }


    @Override
    public void onMessage(String response, int webServiceCode) {
        // Code 1001 is the cp supplier reply requested by onResume; code 1002 is the own-supplier
        // reply requested below.
        if (webServiceCode == 1001) {
            try {
                Log.e(tag, "RegistrationConfigResponse: " + response);
                JSONObject jsonObject = new JSONObject(response);
                String responseCode = jsonObject.optString("success");
                // success is compared as text, so both a JSON true and the string "true" pass.
                if (responseCode.equalsIgnoreCase("true")) {

                    AppState.getInstance().needsRefresh = false;
                    // The data field is read back as a string and parsed again. A missing data
                    // field gives an empty string, which throws JSONException on parsing and is
                    // caught below.
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                    cpSuppliers.clear();

                    String textdata = dataObject.optString("total_count_text");
                    binding.totalCpCount.setText(TextUtils.isEmpty(textdata) ? "" : textdata);

                    Type cpSupplierList = new CpSupplierListToken(this).getType();
                    String cpSupplierString = dataObject.optString("cp_suppliers");
                    ArrayList<SupplierModel> cpSupp = new Gson().fromJson(cpSupplierString, cpSupplierList);

                    // Only the first eight suppliers are shown here
                    for (int i = 0; i < 8; i++) {
                        // cpSupp is null when Gson is given an empty string, so nothing is added.
                        // With 12 suppliers returned, only indices 0 to 7 are copied; with 3, all
                        // 3 are.
                        if (cpSupp != null && cpSupp.size() > i) {
                            cpSuppliers.add(cpSupp.get(i));
                        }
                    }

                    // The adapter is only created once there is something to show, but once it
                    // exists an empty reply still notifies it, so stale items are cleared.
                    if (cpSuppliers.size() != 0 || cpSuppliersAdapter != null) {
                        showCpSuppliers();
                    }
                } else {
                    Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This runs after the try whatever happened in it, so a failed or unparsable cp reply
            // still triggers the own-supplier request.
            JsonObject taskListParams = new JsonObject();
            UiHelper.putTenantId(session, taskListParams, "tenant_id");
            UiHelper.putUserId(session, taskListParams, "staff_id");
            taskListParams.addProperty("page_number", String.valueOf(pageNumber));
            suppliersApiRequest.listSuppliers(supplierService, 1002, taskListParams);
        } else if (webServiceCode == 1002) {
            try {
                Log.e(tag, "RegistrationConfigResponse: " + response);
                JSONObject jsonObject = new JSONObject(response);
                String responseCode = jsonObject.optString("success");
                if (responseCode.equalsIgnoreCase("true")) {

                    AppState.getInstance().needsRefresh = false;
                    JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                    mySuppliers.clear();

                    Type mySupplierList = new MySupplierListToken(this).getType();
                    String mySupplierString = dataObject.optString("my_suppliers");
                    String textdata = dataObject.optString("total_count_text");
                    binding.totalMySpCount.setText(TextUtils.isEmpty(textdata) ? "" : textdata);

                    ArrayList<SupplierModel> mySupp = new Gson().fromJson(mySupplierString, mySupplierList);
                    for (int i = 0; i < 8; i++) {
                        // Copies at most the first eight own suppliers, as for the cp list.
                        if (mySupp.size() > i) {
                            mySuppliers.add(mySupp.get(i));
                        }

                    }
                    if (mySuppliers.size() != 0 || mySuppliersAdapter != null) {
                        showMySuppliers();
                    }
                    emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs on success, failure and parse errors alike: it hides the
                // error layout and lets CommonUtils decide on the empty screen from the adapter
                // and emptyScreenData.
                binding.llEmptyMySupplier.setVisibility(View.GONE);
                // The first callback follows emptyScreenData's link through the NavController; the
                // second retries by calling onResume, which restarts the 1001 then 1002 chain.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataView, mySuppliersAdapter, view -> {
                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    UiHelper.navigateToLinkData(emptyScreenData, context, navController);
                }, view -> {
                    onResume();
                });
            }
        }
    }


    /**
     * Both request codes are handled the same way: noDataView is always hidden, and
     * llEmptyMySupplier appears only when no own-supplier items are shown.
     */
    @Override
    public void onError(Throwable error, int webServiceCode) {
        if (mySuppliersAdapter != null && mySuppliersAdapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            binding.llEmptyMySupplier.setVisibility(View.VISIBLE);
        }
    }
}
