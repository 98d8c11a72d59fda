/*
 * Loads a client's payments into a list and opens payment details when a row is tapped.
 * onViewCreated builds the request params itself and sends them, and NetworkCaller2 then calls
 * onMessage or onError on this fragment. onMessage decodes the list, builds an adapter only when
 * rows exist and refreshes the empty screen.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.Invoice.PaymentDetailsActivity;
import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.ClientInvoiceStatusCallback;
import app.events.ErrorListener;
import app.invoices.adapter.InvoiceDraftAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.ui.helpers.UiHelper;
import app.session.AppPreferences;
import app.ui.binding.FrameListBinding;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payments tab of a client, narrowed to one job when a job id is passed. There is no status
 * filter: filter_by is always "all", and the request is sent from onViewCreated (again on retry) with code
 * 54888.
 */
public class ClientPaymentsFragment extends Fragment implements ErrorListener, ClientInvoiceStatusCallback {
    public View rootView, noDataView, noDataContainer;
    public Context context;
    public TextView statusText;
    public RecyclerView recyclerView;
    public ArrayList<ClientInvoiceStatusData> payments = new ArrayList<>();
    public InvoiceDraftAdapter adapter;
    public LinearLayoutManager layoutManager;
    public AppPreferences session;
    public NetworkCaller2 apiRequest;
    public ApiService apiService;
    /**
     * Both are read from the fragment arguments on every onViewCreated call, including retries.
     */
    public String clientId, jobId;
    /**
     * Set from each response that has a data object; while it is null, onError decides the
     * visibility of noDataView itself.
     */
    public EmptyScreenData emptyData;
    public FrameListBinding binding;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = FrameListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              final Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        noDataView = rootView.findViewById(R.id.no_data);
        statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText(String.format("No data found %s", ""));
        noDataContainer = rootView.findViewById(R.id.no_data_View);
        recyclerView = rootView.findViewById(R.id.recycler_client_invoice);
        session = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequest = new NetworkCaller2(context, this);
        clientId = getArguments().getString("client_id");
        jobId = getArguments().getString(JobDetailsActivity.C);
        // The params are rebuilt on every call, so a retry picks up the tenant and user ids
        // currently in the session.
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        params.addProperty("client_id", clientId);
        params.addProperty("module", "payments");
        if (!TextUtils.isEmpty(jobId)) {
            params.addProperty("job_id", jobId);
        }
        params.addProperty("filter_by", "all");
        apiRequest.listClientModules(apiService, 54888, params);
    }

    @Override
    public void onMessage(String message, final int requestCode) {
        if (requestCode == 54888) {
            try {
                Log.e("MYTimeLogFragment", "PaymentConfigResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    this.payments = new Gson().fromJson(dataObject.optString("list"), new PaymentStatusTypeToken(this).getType());
                    setupRecyclerView();
                    this.emptyData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                // The retry lambda calls onViewCreated again with the stored rootView and a null
                // bundle. That re-reads the arguments, recreates the session, service and caller,
                // and resends the request.
                CommonUtils.bindEmptyScreen(context, this.emptyData, binding.noData, this.adapter, view -> {
                }, view -> onViewCreated(rootView, null));
            }
        }
    }

    public final void setupRecyclerView() {
        // An empty list builds nothing, so adapter stays whatever it was before, which is null on
        // the first response.
        if (payments.size() > 0) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // This fragment is handed to the adapter as its ClientInvoiceStatusCallback.
            adapter = new InvoiceDraftAdapter(context, payments, "payments", this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Throwable ex, int requestCode) {
        Log.d("error", "" + ex);
        // Until a response supplies empty-screen details, noDataView is shown when no rows are
        // listed, for example after a first failure with no adapter.
        if (emptyData == null) {
            noDataView.setVisibility((adapter == null || adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onInvoiceStatus(ClientInvoiceStatusData invoiceStatusData) {
        // Starts the details screen through the fragment itself, passing both the row's invoice id
        // and its own payment id.
        startActivity(new Intent(context, PaymentDetailsActivity.class)
                .putExtra(PaymentDetailsActivity.INVOICE_ID_KEY, invoiceStatusData.getInvoice_id())
                .putExtra(PaymentDetailsActivity.PAYMENT_ID_KEY, invoiceStatusData.getId())
        );
    }
}
