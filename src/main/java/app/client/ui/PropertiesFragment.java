/*
 * Shows one client's properties in a list, loads them from the server and lets the user add, edit
 * or delete them, with coach-mark tours on first use. onViewCreated and onResume set the static
 * collaborators and clientId, and then onResume calls the static loadProperties. Network responses
 * return through onMessage, which routes on the request code. The list response replaces
 * properties, rebuilds the adapter and refreshes the empty screen. A row delete goes through the
 * confirmation dialog, then onConfirm, then the delete response, all sharing selectedIndex to
 * identify the item.
 */
package app.client.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import app.util.CommonUtils;
import app.client.ClientProfileAddressListener;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.ui.adapters.PropertiesAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.PropertyDeleteCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.FragmentPropertiesBinding;
import app.ui.binding.EmptyScreenBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the row-action listener for the adapter, the click handler for the add text, the
 * receiver of network responses and errors, and the confirmation dialog's callback.
 */
public class PropertiesFragment extends Fragment implements PropertiesAdapter.PropertyActionListener, View.OnClickListener, ErrorListener, ConfirmCallback {

    //region FIELDS
    private final int FETCH_ADDRESS_LIST = 4535;
    /**
     * Request codes that onMessage compares against to tell a list response (4535) from a delete
     * response (1003).
     */
    private final int DELETE_PROPERTY = 1003;
    public String TAG = "PropertiesFragment";
    public Context context;
    public RecyclerView recyclerView;
    public View noDataView;
    public View noDataLayout;
    /**
     * The list is replaced with a new instance on each list response, so any adapter built on the
     * old list must be rebuilt.
     */
    public ArrayList<PropertiesList> properties = new ArrayList<>();
    /**
     * These static fields are written in onViewCreated(View, Bundle) and onResume and read by the static
     * loadProperties, so they must be set before any load runs.
     */
    public static AppPreferences sessionStore;
    /**
     * Records which instance last set the static fields, so onDestroy clears them only if no newer
     * instance has taken over.
     */
    private static PropertiesFragment owner;
    public HashMap<String, String> deletePropertyParams = new HashMap<>();
    public static ApiService apiService;
    public static NetworkCaller2 apiRequester;
    public static String clientId;
    public PropertiesAdapter adapter;
    /**
     * Set by onPropertyAction before the edit dialog or the delete confirmation opens. It is read
     * later as an index into properties, so it assumes the list has not changed in between.
     */
    public int selectedIndex;
    public View rootView;
    public AppCompatTextView addPropertyText;
    public ShowCaseState showCaseState;
    public EmptyScreenData noDataMessageObject;
    public FragmentPropertiesBinding binding;
    //endregion

    //region METHODS
    public PropertiesFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the generic no-data layout only when the list is empty and the server sent no
     * empty-screen details. Otherwise the layout is hidden, leaving the bound empty screen from
     * onMessage in charge.
     */
    private void oops_animation() {
        if (properties.isEmpty() && noDataMessageObject==null) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }
    //endregion


    public final void setUpRecycler() {
        // A new adapter is needed here because onMessage swaps the properties reference rather
        // than filling the old list.
        adapter = new PropertiesAdapter(context, this, properties);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checks the three required views in order and builds the binding only if all are present.
        // Otherwise it throws, naming the first one missing, for example "recyclerProperties" when
        // the empty-screen view exists but the list does not.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_properties, null, false);
        String missingId;
        View ll=rootView.findViewById(R.id.no_data_View);
        if (ll != null) {
            EmptyScreenBinding binding1 = EmptyScreenBinding.bind(ll);
            RecyclerView rc = (RecyclerView)rootView.findViewById(R.id.recycler_properties);
            if (rc != null) {
                AppCompatTextView apm = (AppCompatTextView)rootView.findViewById(R.id.txt_add_properties);
                if (apm != null) {
                    this.binding = new FragmentPropertiesBinding((ConstraintLayout)rootView, binding1, rc, apm);
                    return this.binding.rootView;
                }
                missingId = "txtAddProperties";
            } else {
                missingId = "recyclerProperties";
            }
        } else {
            missingId = "noDataView";
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onPropertyAction(int pos, String type) {
        // Action types match case-insensitively, and any other type is ignored without changing
        // selectedIndex.
        if (type.equalsIgnoreCase("property_edit")) {
            selectedIndex = pos;
            showAddEditDialog(true);
        } else if (type.equalsIgnoreCase("property_delete")) {
            selectedIndex = pos;
            // Passing this makes the dialog call onConfirm, which deletes the item at
            // selectedIndex.
            CommonUtils.showConfirmationDialog(context,getResources().getString(R.string.delete_property_conformation),this);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        rootView = v;
        context = v.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_properties);
        noDataLayout = rootView.findViewById(R.id.no_data);
        noDataView = rootView.findViewById(R.id.no_data_View);
        addPropertyText = rootView.findViewById(R.id.txt_add_properties);
        addPropertyText.setOnClickListener(this);
        sessionStore = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequester = new NetworkCaller2(context, this);
        // Requires the fragment to be created with an arguments bundle. If getArguments() returns
        // null, this line throws.
        clientId = getArguments().getString("client_id");
        owner = this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without the owner check, a fragment destroyed after a newer one resumed would null the
        // statics that the newer one still needs for loadProperties and onConfirm.
        if (owner == this) {
            owner = null;
            sessionStore = null;
            apiService = null;
            apiRequester = null;
        }
    }

    /**
     * Shared across loads; each put overwrites the same keys, so the map does not grow between
     * calls.
     */
    public static HashMap<String, String> sharedParams = new HashMap<>();

    public static void loadProperties() {
        UiHelper.putTenantIdToMap(sessionStore, sharedParams, "tenant_id");
        sharedParams.put("client_id", clientId);
        // The literal 4535 equals FETCH_ADDRESS_LIST, so the response is handled by the list
        // branch of onMessage.
        apiRequester.listProperties(apiService, (4535), sharedParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets every static collaborator so this instance owns them before loadProperties reads
        // them.
        sessionStore = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequester = new NetworkCaller2(context, this);
        clientId = getArguments().getString("client_id");
        owner = this;
        loadProperties();
        // showCaseState must be assigned before the tour starts, because PropertiesDialogListener
        // writes to it on finish or cancel. Once either happens, client_property_add is saved as
        // true, so the tour stops appearing.
        showCaseState = sessionStore.getShowCaseState();
        if (!showCaseState.getClient_property_add()) {
            View[] views = new View[]{addPropertyText};
            TapTargetSequence dialog = new TapTargetSequence(getActivity());
            TapTarget target = TapTarget.forView(views[0], getString(R.string.sc_add_property_head), getString(R.string.sc_add_property_desc));
            target.dimColor(R.color.grey_80);
            target.outerCircleColor(R.color.red);
            target.drawShadow(true);
            target.targetRadius(50);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            target.transparentTarget(true);
            // Cancelable, so dismissing the tour still counts as seen through onSequenceCanceled.
            target.cancelable(true);
            dialog.targets(target);
            dialog.listener(new PropertiesDialogListener(this));
            dialog.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_add_properties:
                showAddEditDialog(false);
                break;

        }
    }


    public void showAddEditDialog(boolean isEdit) {
        Bundle args = new Bundle();
        if (isEdit) {
            // Only the edit path sends the selected item; the add path sends only the flags and
            // clientId.
            args.putSerializable("propertiesListsItem", properties.get(selectedIndex));
        }
        args.putBoolean("isEdit", isEdit);
        args.putString("client_id", clientId);
        args.putBoolean("From_Client", true);
        EditPropertyDialog dialogFrag = new EditPropertyDialog();
        dialogFrag.setArguments(args);
        dialogFrag.saveListener = new EditPropertyDialog.SaveListener() {
            @Override
            public void onSaved() {
                // After a save, if the address tour has not been seen and coach marks are enabled,
                // a tour highlights a tab in the hosting activity.
                showCaseState = sessionStore.getShowCaseState();
                if (!showCaseState.getAdd_property_address()) {
                    ClientProfileActivity clientProfileActivity = (ClientProfileActivity) getActivity();
                    if (clientProfileActivity == null) {
                        throw null;
                    }
                    try {
                        if (AppConfig.getInstance().coachmarksEnabled) {
                            // The tab layout's first child is the strip that holds the tab views,
                            // so index 2 picks the third tab.
                            ViewGroup tabStrip = (ViewGroup) clientProfileActivity.tabLayout.getChildAt(0);
                            View target = tabStrip.getChildAt(2);
                            TapTargetSequence dialog = new TapTargetSequence(clientProfileActivity);
                            TapTarget tapTarget = TapTarget.forView(target, "Property Added", "Now that you've added a property, you can create an estimate!");
                            tapTarget.dimColor(R.color.grey_80);
                            tapTarget.outerCircleColor(R.color.red);
                            tapTarget.drawShadow(true);
                            tapTarget.targetRadius(50);
                            tapTarget.titleTextColor(android.R.color.white);
                            tapTarget.descriptionTextColor(android.R.color.white);
                            tapTarget.transparentTarget(true);
                            // Not cancelable, so the user must tap the highlighted tab to close
                            // this tour.
                            tapTarget.cancelable(false);
                            dialog.targets(tapTarget);
                            dialog.listener(new ClientProfileAddressListener(clientProfileActivity));
                            dialog.start();
                        }
                    } catch (Exception e) {
                        Log.d("client Coachmarks", e.getMessage());
                    }
                }
            }
        };
        dialogFrag.show(getChildFragmentManager(), "AddEditPripertiesDialogFragment");
    }

    @Override
    public void onConfirm() {
        UiHelper.putTenantIdToMap(sessionStore, deletePropertyParams, "tenant_id");
        deletePropertyParams.put("client_id", clientId);
        // Uses the same selectedIndex that onPropertyAction stored when the delete was requested.
        deletePropertyParams.put("property_id", properties.get(selectedIndex).getProperty_id());
        CommonUtils.showProgress(apiRequester.context);
        // The callback carries apiRequester and DELETE_PROPERTY, so the result comes back to
        // onMessage in the delete branch.
        apiService.deleteProperty(ApiClient.getHeaders(apiRequester.context, true), deletePropertyParams).enqueue(new PropertyDeleteCallback(apiRequester, DELETE_PROPERTY));
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == FETCH_ADDRESS_LIST) {
            JSONObject jsonObject;
            try {
                Log.e(TAG, "RegistrationConfigResponse: " + message);
                jsonObject = new JSONObject(message);
                // success is read as a string and compared case-insensitively, so both a JSON true
                // and "true" pass.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // data is read as a string and parsed again, which works whether the server
                    // sends it as an object or as an encoded string.
                    JSONObject jsonData = new JSONObject(jsonObject.optString("data"));
                    properties.clear();
                    // The type token gives Gson the generic ArrayList<PropertiesList> type, which
                    // a plain class literal cannot express.
                    properties = new Gson().fromJson(jsonData.optString("properties"), new PropertiesListTypeToken(this).getType());
                    setUpRecycler();
                    // Parsed after the list so the empty-screen binding in finally can use the
                    // fresh details.
                    noDataMessageObject = new Gson().fromJson(jsonData.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success, on server failure and on JSONException alike, so the
                // empty-screen state is always refreshed. Retry calls onResume(), which reloads the list.
                CommonUtils.bindEmptyScreenIfEmpty(context,noDataMessageObject,binding.noDataView,adapter,v -> {
                    // The primary button follows the server-provided link using the activity's
                    // nav_host_fragment controller.
                    UiHelper.navigateToLinkData(noDataMessageObject, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
                },v -> {
                    onResume();
                });
            }
        } else if (requestCode == DELETE_PROPERTY) {
            JSONObject jsonObject;
            try {
                Log.e(TAG, "AddClientResponse: " + message);
                jsonObject = new JSONObject(message);
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    // Removes the item locally instead of reloading, so the visible list matches
                    // the server only if selectedIndex still points at the deleted property.
                    properties.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Every failed request, whether list or delete, ends in the same no-data check.
        oops_animation();
    }
}
