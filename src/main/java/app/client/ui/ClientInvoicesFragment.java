/*
 * Shows a client's invoices in a list with a status filter, and can be narrowed to one job.
 * onViewCreated reads the fragment arguments, builds the status spinner from the stored module
 * statuses and sends the first request. fetchInvoices posts the client, module, optional job and
 * current filterBy with request code 1001. NetworkCaller2 answers through onMessage or onError,
 * which rebuild the adapter and update the empty screen. Row taps come back through
 * onInvoiceStatus, and the add button opens invoice creation.
 */
package app.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Models.ClientModel.ClientInvoiceListModel;
import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.ClientInvoiceStatusCallback;
import app.events.ErrorListener;
import app.invoices.adapter.ClientInvoiceAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.ui.helpers.UiHelper;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.adapters.CountrySpinnerAdapter;
import app.ui.binding.InvoiceBinding;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInvoicesFragment extends Fragment implements ErrorListener, ClientInvoiceStatusCallback {
    /**
     * Static, so every instance of this fragment shares it, and each onViewCreated overwrites it
     * with that instance's client_data argument.
     */
    public static ClientListModel clientData;
    public View rootView, noDataView, noDataContainer;
    public Context context;
    public Spinner statusSpinner;
    public TextView statusText;
    public RecyclerView recyclerView;
    public AppPreferences session;
    public AppCompatTextView addButton;
    public LinearLayoutManager layoutManager;
    public NetworkCaller2 apiRequest;
    public ApiService apiService;
    public ClientInvoiceAdapter adapter;
    /**
     * filterBy holds the id of the selected status and is sent as filter_by. jobId, when
     * non-empty, adds job_id to the request and hides the add button.
     */
    public String filterBy, clientId, jobId;
    public ArrayList<CountriesList> statusList = new ArrayList<>();
    public ArrayList<ClientInvoiceListModel> invoices = new ArrayList<>();
    public CountrySpinnerAdapter statusAdapter;
    public EmptyScreenData emptyData;
    public InvoiceBinding binding;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = InvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              final Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        noDataView = rootView.findViewById(R.id.no_data);
        statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText(String.format("There Are No Invoices For This Client %s", ""));
        noDataContainer = rootView.findViewById(R.id.no_data_View);
        statusSpinner = rootView.findViewById(R.id.spinn_status);
        recyclerView = rootView.findViewById(R.id.recycler_client_invoice);
        addButton = rootView.findViewById(R.id.btn_add_new);
        addButton.setText("CREATE NEW INVOICE");
        addButton.setVisibility(AppConfig.getInstance().canAddInvoice ? View.VISIBLE : View.GONE);
        // The lambda reads this fragment's own arguments at click time, so it always passes
        // the client this tab was opened for.
        addButton.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AddInvoiceActivity.class).putExtra("client_data", (ClientListModel) getArguments().getParcelable("client_data")));
        });
        session = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequest = new NetworkCaller2(getActivity(), this);
        clientId = getArguments().getString("client_id");
        clientData = getArguments().getParcelable("client_data");
        jobId = getArguments().getString(JobDetailsActivity.C);
        // Must stay after the permission line; otherwise a job-scoped tab could show the button
        // again whenever canAddInvoice is set.
        if (!TextUtils.isEmpty(jobId)) {
            addButton.setVisibility(View.GONE);
        }
        // Any exception while reading the stored statuses is swallowed, and statusList keeps its
        // previous value for the check below to judge.
        try {
            this.statusList = session.getModuleStatus().getInvoices();
        } catch (Exception e) {
        }

        // Gives the spinner at least one entry, with id "all", so the lookup by selected position
        // below has an item to read.
        if (!CommonUtils.isNotEmptyList(statusList)) {
            statusList = new ArrayList<>();
            statusList.add(new CountriesList("all", "All"));
        }
        statusAdapter = new CountrySpinnerAdapter(getActivity(), android.R.layout.simple_list_item_1, statusList);
        statusSpinner.setAdapter(statusAdapter);
        // Right after setAdapter the spinner selects position 0, so the first request uses the
        // first status id, which is "all" when the fallback list is in use.
        filterBy = statusList.get(statusSpinner.getSelectedItemPosition()).getId();
        statusSpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
        fetchInvoices();
    }

    public final void fetchInvoices() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        params.addProperty("client_id", clientId);
        params.addProperty("module", "invoices");
        if (!TextUtils.isEmpty(jobId)) {
            params.addProperty("job_id", jobId);
        }
        params.addProperty("filter_by", filterBy);
        apiRequest.listClientModules(apiService, 1001, params);
    }

    @Override
    public void onMessage(String message, final int requestCode) {
        if (requestCode == 1001) {
            try {
                Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                // Without a data object, the server message is shown as a toast and the current
                // list stays as it was.
                if (jsonObject.has("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // When list is absent, optString returns "" and Gson yields null for empty
                    // input, so invoices can become null and setupAdapter then builds nothing.
                    this.invoices = new Gson().fromJson(dataObject.optString("list"), new ClientInvoicesTypeToken(this).getType());
                    setupAdapter();
                    // Kept in a field because onError checks it: once a response has supplied
                    // empty-screen details, onError no longer toggles noDataView itself.
                    this.emptyData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                // Runs after success, a missing data object or a JSONException alike, using
                // whatever emptyData and adapter the fragment holds at that moment; the second
                // lambda re-sends fetchInvoices with the current filter.
                CommonUtils.bindEmptyScreen(context, this.emptyData, binding.noData, this.adapter, view -> {
                }, view -> fetchInvoices());
            }
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every response instead of updating the old
     * ones. It also makes this fragment the adapter callback, so row taps reach onInvoiceStatus.
     */
    public final void setupAdapter() {
        if (invoices != null) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new ClientInvoiceAdapter(context, invoices, "invoices");
            adapter.callback = this;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Throwable ex, int requestCode) {
        // Acts only while no empty-screen details have arrived. For example, a first request that
        // fails leaves adapter null, which makes noDataView visible.
        if (emptyData == null) {
            noDataView.setVisibility((adapter == null || adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onInvoiceStatus(ClientInvoiceStatusData invoiceStatusData1) {
        // Passes the tapped row's id as the invoice id extra.
        context.startActivity(new Intent(context, InvoiceDetailsActivity.class).putExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID,
                invoiceStatusData1.getId()));
    }
}
