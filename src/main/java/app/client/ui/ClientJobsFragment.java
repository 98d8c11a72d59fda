/*
 * Lists a client's jobs with a status filter and, when the job-schedule trial is over, shows a
 * banner offering an upgrade. onViewCreated wires the views, builds the spinner from the stored
 * job statuses, sends the first request through fetchJobs with code 56156 and then sets up the
 * trial banner. JobFilterListener changes filterBy and calls fetchJobs again. onMessage and
 * onError handle replies the same way as the invoices tab. Row taps open job details, and the add
 * and upgrade buttons open job creation and the membership deep link.
 */
package app.client.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Models.ClientModel.ClientDetailsModel;
import norrizo.app.Models.ClientModel.ClientInvoiceListModel;
import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.LoginModel.TrialDetails;
import norrizo.app.Models.LoginModel.TrialMessage;
import norrizo.app.Models.LoginModel.TrialModelData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class ClientJobsFragment extends Fragment implements ErrorListener, ClientInvoiceStatusCallback {
    public View rootView, noDataView, noDataContainer;
    public Context context;
    public Spinner statusSpinner;
    public RecyclerView recyclerView;
    public AppCompatTextView addButton;
    public LinearLayoutManager layoutManager;
    public AppPreferences session;
    public NetworkCaller2 apiRequest;
    public ApiService apiService;
    public String filterBy, clientId;
    public ArrayList<CountriesList> statusList = new ArrayList<>();
    public CountrySpinnerAdapter statusAdapter;
    public ArrayList<ClientInvoiceListModel> jobs = new ArrayList<>();
    public ClientInvoiceAdapter adapter;
    /**
     * Starts as an empty model but is replaced in onViewCreated by the ClientDetails argument,
     * which is null if that argument is absent.
     */
    public ClientDetailsModel clientDetails = new ClientDetailsModel();
    public EmptyScreenData emptyData;
    public InvoiceBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = InvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              final Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        noDataView = rootView.findViewById(R.id.no_data);
        TextView statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText(String.format("There Are No Job For This Client %s", ""));
        noDataContainer = rootView.findViewById(R.id.no_data_View);
        statusSpinner = rootView.findViewById(R.id.spinn_status);
        recyclerView = rootView.findViewById(R.id.recycler_client_invoice);
        statusList.add(new CountriesList("all", "All"));
        addButton = rootView.findViewById(R.id.btn_add_new);
        addButton.setText("Create New Job");
        addButton.setVisibility(AppConfig.getInstance().canAddJob ? View.VISIBLE : View.GONE);
        // The lambda reads clientDetails at click time, so it passes the argument value assigned
        // further down, not the empty initial model.
        addButton.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AddJobActivity.class).putExtra("ClientDetails", clientDetails));
        });
        session = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequest = new NetworkCaller2(getActivity(), this);
        clientId = getArguments().getString("client_id");
        clientDetails = getArguments().getParcelable("ClientDetails");
        // A thrown exception is ignored, and statusList keeps the single All entry added above;
        // the check below still covers an empty or missing result.
        try {
            statusList = session.getModuleStatus().getJobs();
        } catch (Exception e) {
        }
        if (!CommonUtils.isNotEmptyList(statusList)) {
            statusList = new ArrayList<>();
            statusList.add(new CountriesList("all", "All"));
        }
        statusAdapter = new CountrySpinnerAdapter(getActivity(), android.R.layout.simple_list_item_1, statusList);
        statusSpinner.setAdapter(statusAdapter);
        // The selection is position 0 after setAdapter, so the first request filters by the first
        // stored status id, or by "all" from the fallback.
        filterBy = statusList.get(statusSpinner.getSelectedItemPosition()).getId();
        statusSpinner.setOnItemSelectedListener(new JobFilterListener(this));
        fetchJobs();

        // Show the trial-expired banner once the job schedule trial is over
        Context context = this.context;
        // These locals shadow the fields; this session is a fresh AppPreferences used only for the
        // trial lookup.
        AppPreferences session = new AppPreferences(context);

        TrialDetails trialDetails = session.getUserDetails().getTrialDetails();
        // Missing trial details or a missing job-schedule module mean no banner and no change to
        // the add button.
        TrialModelData jobScheduleModule = trialDetails != null ? trialDetails.getJobScheduleModule() : null;
        if (AppConfig.getInstance().trialEnabled && jobScheduleModule != null) {
            TrialMessage trialMessage = jobScheduleModule.getTrialMessage();
            // Only an inactive trial changes the UI here; while the trial is active, this block
            // does nothing.
            if (!jobScheduleModule.getIsTrialActive()) {
                binding.addButton.setVisibility(View.GONE);
                binding.trialExpiry.patchHolder.setVisibility(View.VISIBLE);
                binding.trialExpiry.title.setText(CommonUtils.nullToEmpty(trialMessage.getTitle()));
                binding.trialExpiry.description.setText(CommonUtils.nullToEmpty(trialMessage.getDescription()));
                binding.trialExpiry.upgradeButton.setText(CommonUtils.nullToEmpty(trialMessage.getButtonText()));
                // The placeholder drawable is shown while Glide loads the message icon.
                Glide.with(context).load(trialMessage.getIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_trial_clock))
                        .into(binding.trialExpiry.icon);
                binding.trialExpiry.upgradeButton.setOnClickListener(new MembershipClickListener(this));
            }
        }
    }

    public final void fetchJobs() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        params.addProperty("client_id", clientId);
        params.addProperty("module", "jobs");
        params.addProperty("filter_by", filterBy);
        // Unlike the invoices tab, no job_id is sent. Code 56156 must match the check in
        // onMessage.
        apiRequest.listClientModules(apiService, 56156, params);
    }

    @Override
    public void onMessage(String message, final int requestCode) {
        if (requestCode == 56156) {
            try {
                Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    // An absent list gives "" from optString and null from Gson; in that case
                    // setupAdapter keeps the old adapter.
                    this.jobs = new Gson().fromJson(dataObject.optString("list"), new InvoiceListTypeToken(this).getType());
                    setupAdapter();
                    this.emptyData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                // Always runs, whether after success, a missing data object or a JSONException;
                // the second lambda retries by calling fetchJobs with the current filterBy.
                CommonUtils.bindEmptyScreen(context, this.emptyData, binding.noData, this.adapter, view -> {
                }, view -> fetchJobs());
            }
        }
    }

    /**
     * Each call replaces the layout manager and adapter. The shared ClientInvoiceAdapter is given
     * "job" here, where the invoices tab passes "invoices", and this fragment becomes its tap
     * callback.
     */
    public final void setupAdapter() {
        if (jobs != null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new ClientInvoiceAdapter(context, jobs, "job");
            adapter.callback = this;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Throwable ex, int requestCode) {
        // Does nothing once any response has supplied empty-screen details; before that,
        // noDataView shows only while no rows are listed.
        if (emptyData == null) {
            noDataView.setVisibility((adapter == null || adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onInvoiceStatus(ClientInvoiceStatusData data) {
        // Sends the tapped row's id as the JobDetailsActivity.C extra.
        context.startActivity(new Intent(context, JobDetailsActivity.class)
                .putExtra(JobDetailsActivity.C,
                        data.getId()));
    }
}
