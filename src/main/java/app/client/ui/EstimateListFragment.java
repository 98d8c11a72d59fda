/*
 * Shows one client's estimates, filtered by a status chosen in a spinner, and lets the user start
 * a new estimate. onViewCreated reads the client_id and client_data arguments and loads the status
 * options from preferences, falling back to a single All entry. It then seeds filterBy from the
 * spinner and calls fetchEstimates. Each fetch is tagged 56156, and onMessage parses the reply
 * into estimates, rebuilds the adapter and binds the empty screen. Row taps arrive in
 * onInvoiceStatus, and the create button opens a type-choice dialog confirmed by
 * EstimateTypeClickListener.
 */
package app.client.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Models.ClientModel.ClientInvoiceListModel;
import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.ClientInvoiceStatusCallback;
import app.events.ErrorListener;
import app.invoices.adapter.ClientInvoiceAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.adapters.CountrySpinnerAdapter;
import app.ui.binding.InvoiceBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the ErrorListener with NetworkCaller2 and as the adapter's callback, so both
 * server replies and row taps come back here.
 */
public class EstimateListFragment extends Fragment implements  ErrorListener,
        ClientInvoiceStatusCallback {


    /**
     * Status id sent as filter_by. It is set from the spinner's first selection in onViewCreated
     * and then by CountrySpinnerListener.
     */
    public String filterBy;
    public View noDataContainer;

    public View rootView;
    public Context context;
    /**
     * Shown or hidden by onError, but only while no empty-screen data has been received.
     */
    public View noDataView;
    public AppPreferences sessionManager;
    public NetworkCaller2 requestHelper;
    public String clientId;
    public AppCompatTextView createButton;
    public ApiService apiService;
    /**
     * Static, so it is shared with EstimateTypeClickListener. Each fragment's onViewCreated and
     * create button overwrite it, so the client of the last one used wins.
     */
    public static ClientListModel clientData;
    /**
     * Created in onCreateView; its noData view is handed to the empty-screen binder.
     */
    public InvoiceBinding binding;
    public Spinner statusSpinner;
    /**
     * Read by CountrySpinnerListener to map a spinner position back to an option.
     */
    public CountrySpinnerAdapter statusAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated from the fragment's own inflater; container is not used.
        binding = InvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();
        noDataView = rootView.findViewById(R.id.no_data);
        TextView tvStatus = rootView.findViewById(R.id.tvStatus);
        tvStatus.setText(String.format("There Are No Estimates For This Client %s", ""));
        noDataContainer = rootView.findViewById(R.id.no_data_View);
        statusSpinner = rootView.findViewById(R.id.spinn_status);
        recyclerView = rootView.findViewById(R.id.recycler_client_invoice);
        // This entry survives only if reading the module statuses throws; otherwise the list is
        // replaced below.
        statusOptions.add(new CountriesList("all", "All"));
        createButton = rootView.findViewById(R.id.btn_add_new);
        createButton.setText("Create New Estimate");
        // Hidden unless the app config allows adding estimates.
        createButton.setVisibility(AppConfig.getInstance().canAddEstimate ? View.VISIBLE : View.GONE);
        createButton.setOnClickListener(v -> {

                // Re-read at tap time, so the dialog's confirm button uses this fragment's client.
                clientData = getArguments().getParcelable("client_data");
                Context mContext = v.getContext();
                final Dialog dialog = UiHelper.createDialogWithFeature(mContext, Window.FEATURE_NO_TITLE);
                // The dialog gets a transparent background and the type-choice layout.
                // lWindowParams is then set to wrap content and applied only after show().
                WindowManager.LayoutParams lWindowParams = UiHelper.configureDialogWindow(dialog, android.R.color.transparent, R.layout.decision_layout_estimate);
                UiHelper.copyWindowAttributes(dialog, lWindowParams);
                lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // The checked button in this group decides which create screen the confirm button
                // opens.
                RadioGroup radioGroup = dialog.findViewById(R.id.sortBy_RG);

                AppCompatButton yes = dialog.findViewById(R.id.btn_yes);
                yes.setOnClickListener(new EstimateTypeClickListener(radioGroup, mContext, dialog));
                AppCompatButton cancel = dialog.findViewById(R.id.btn_cancel);
                cancel.setOnClickListener(new CancelClickListener(dialog));
                dialog.setCancelable(true);
                dialog.show();
                dialog.getWindow().setAttributes(lWindowParams);

        });

        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        requestHelper = new NetworkCaller2(getActivity(), this);
        Bundle bundle = getArguments();
        clientId = bundle.getString("client_id");
        clientData = bundle.getParcelable("client_data");
        // Any exception while reading module statuses is swallowed, leaving the one-entry list
        // from above.
        try {
            statusOptions = sessionManager.getModuleStatus().getEstimates();
        } catch (Exception e) {
        }
        // When isNotEmptyList rejects the list, a fresh list holding the single option with id all
        // is used.
        if (!CommonUtils.isNotEmptyList(statusOptions)) {
            statusOptions = new ArrayList<>();
            statusOptions.add(new CountriesList("all", "All"));
        }
        statusAdapter = new CountrySpinnerAdapter(getActivity(),
                android.R.layout.simple_list_item_1, statusOptions);
        statusSpinner.setAdapter(statusAdapter);
        // A fresh adapter selects position 0, so filterBy starts as the first option's id, for
        // example all with the fallback list.
        CountriesList item = statusOptions.get(statusSpinner.getSelectedItemPosition());
        filterBy = item.getId();
        // Attached after filterBy is seeded; later selections refetch through
        // CountrySpinnerListener.
        statusSpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
        fetchEstimates();
    }

    /**
     * Builds a JSON body from the session tenant and user ids, the client and the current
     * filterBy, tagged 56156. It is called on start, on each status selection and from the empty
     * screen's retry action.
     */
    public final void fetchEstimates() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(sessionManager, requestParams, "tenant_id");
        UiHelper.putUserId(sessionManager, requestParams, "staff_id");
        requestParams.addProperty("client_id", clientId);
        requestParams.addProperty("module", "estimates");
        requestParams.addProperty("filter_by", filterBy);
        requestHelper.listClientModules(apiService, 56156, requestParams);
    }

    /**
     * Spinner options; each entry's id is a filter_by value.
     */
    public ArrayList<CountriesList> statusOptions = new ArrayList<>();

    public final void setupRecyclerView() {
        // Skipped when estimates is null, which happens when the reply has no list field. Gson
        // returns null for an empty string, so the previous adapter stays in place.
        if (null != estimates) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // A new adapter is made on every reply. Setting the callback makes row taps call
            // onInvoiceStatus.
            estimateAdapter = new ClientInvoiceAdapter(context, estimates, "estimates");
            estimateAdapter.callback = this;
            recyclerView.setAdapter(estimateAdapter);
        }
    }

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ArrayList<ClientInvoiceListModel> estimates = new ArrayList<>();
    public ClientInvoiceAdapter estimateAdapter;
    /**
     * Empty-screen details from the last reply that had data. Nothing clears it, so a later reply
     * that fails to parse still binds the old details.
     */
    public EmptyScreenData emptyData;

    public EstimateListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onMessage(String response, int requestType) {
        // Only the estimate-list reply is handled.
        if (requestType == 56156) {
            try {
                Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + response);
                JSONObject jsonResponse = new JSONObject(response);
                // A data object marks success; otherwise the server message is toasted and the
                // list is left as it was.
                if (jsonResponse.has("data")) {
                    JSONObject data = jsonResponse.getJSONObject("data");
                    // The type token keeps the element type, so the items become
                    // ClientInvoiceListModel objects rather than maps.
                    ArrayList<ClientInvoiceListModel> newEsti = new Gson().fromJson(data.optString("list"), new ClientInvoiceListTypeToken(EstimateListFragment.this).getType());
                    estimates = newEsti;
                    setupRecyclerView();
                    emptyData = new Gson().fromJson(data.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs even after a JSON error, with whatever emptyData and adapter exist. The
                // second action retries fetchEstimates, and the first does nothing.
                CommonUtils.bindEmptyScreen(context, emptyData, binding.noData, estimateAdapter, view -> {
                }, view -> fetchEstimates());
            }
        }
    }

    @Override
    public void onError(Throwable error, int requestType) {
        // Only acts before any empty-screen data has arrived. It shows the no-data view when there
        // is no adapter or it is empty, so a first fetch that fails shows it.
        if (emptyData == null) {
            noDataView.setVisibility(estimateAdapter != null && estimateAdapter.getItemCount() != 0? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onInvoiceStatus(ClientInvoiceStatusData invoiceData) {
        Intent intent;
        // Types containing the marker string open ShowDetailsOfDEstimate, and all others open
        // EstimateDetailsActivity. Both receive the id under EXTRA_ESTIMATE_ID.
        if (invoiceData.getEstimate_type().contains("PRO+ Estimate")) {
            intent = new Intent(context, ShowDetailsOfDEstimate.class);
        }
        else {
            intent = new Intent(context, EstimateDetailsActivity.class);
        }
        intent.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, invoiceData.getId());
        context.startActivity(intent);
    }
}
