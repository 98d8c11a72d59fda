/*
 * Shows a job's visits in a RecyclerView and reloads them whenever the status spinner changes.
 * onCreate takes the job from the Job_details parcelable. onViewCreated fills the spinner from
 * stored visit filters, or a single All entry, sets statusFilter from the current selection,
 * attaches CountrySelectionListener and calls loadVisits. loadVisits posts list-visits with code
 * 8879. onMessage rebuilds the InvoiceAdapter from visit_details and then binds the empty-screen
 * view, whose retry action calls loadVisits again. Tapping a visit opens its details, and the add
 * button opens a new-visit screen for the job.
 */
package app.jobs.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.NewVisitActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;
import norrizo.app.Models.JobSchedule.Visit;
import norrizo.app.Models.JobSchedule.VisitListModel;

import app.callbacks.GenericValueCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.CountrySpinnerAdapter;
import app.ui.visits.InvoiceAdapter;
import app.ui.binding.EmptyScreenBinding;
import app.core.databinding.FragmentVisitsBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the visits of a job, filtered by the status chosen in the spinner.
 */
public class VisitsFragment extends Fragment implements ErrorListener, GenericValueCallback, View.OnClickListener {

    /**
     * Log tag, the fully qualified class name, used when logging each response.
     */
    public final String tag = VisitsFragment.class.getName();

    /**
     * Null when the fragment has no arguments; onClick checks for that before starting a new
     * visit.
     */
    public JobDetailsResponseModel jobDetails;
    /**
     * Filter options shown in the status spinner, in reversed order once onViewCreated has run.
     */
    public ArrayList<CountriesList> countries = new ArrayList<>();
    public ArrayList<VisitListModel> visits = new ArrayList<>();
    public Context context;
    public AppPreferences apiClient;
    public CountrySpinnerAdapter spinnerAdapter;
    public EmptyScreenData emptyData;
    /**
     * Id of the selected spinner entry, sent as type in every list-visits request;
     * CountrySelectionListener overwrites it on each change.
     */
    public String statusFilter;
    public FragmentVisitsBinding binding;
    /**
     * Null until a reply with a non-null visit list arrives, and it is passed as is to the
     * empty-screen check.
     */
    public InvoiceAdapter visitsAdapter;

    public VisitsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Needs binding, apiClient, context and jobDetails, so it works only after onCreateView and
     * onViewCreated. It is called from onViewCreated, the spinner listener and the empty-screen
     * retry.
     */
    public final void loadVisits() {

        // Paired with hideProgressBar() at the start of onMessage for the same request.
        binding.progressLoader.showProgressBar();

        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(apiClient, requestParams, "tenant_id");
        UiHelper.putUserId(apiClient, requestParams, "staff_id");
        requestParams.addProperty("job_id", jobDetails.getJobId());
        // type carries the spinner filter, for example all when the fallback entry is selected.
        requestParams.addProperty("type", statusFilter);

        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        networkCaller.loggingEnabled = false;
        // Code 8879 is the only one onMessage acts on.
        networkCaller.postLeadWithCallback(context, this, "list-visits", requestParams, 8879);
    }

    /**
     * When the parsed list is null this does nothing and the previous adapter stays; otherwise a
     * new adapter replaces the old one on every reply.
     */
    public final void setupVisitsRecycler() {
        if (visits != null) {
            binding.recyclerJobVisits.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerJobVisits.setHasFixedSize(true);
            visitsAdapter = new InvoiceAdapter(context, visits);
            // Item taps come back through onValue because the adapter's listener is this fragment.
            visitsAdapter.visitListener = this;
            binding.recyclerJobVisits.setAdapter(visitsAdapter);
        }
    }

    @Override
    public void onValue(Object object) {
        // GenericValueCallback is used raw, so the value arrives as Object; the cast requires the
        // adapter to pass a Visit.
        Visit visitModel = (Visit) object;
        Intent intent = new Intent(getActivity(), VisitDetailsActivity.class);
        intent.putExtra(VisitDetailsActivity.VISIT_ID_KEY, visitModel.getId());
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getParcelable returns null when Job_details is absent, leaving jobDetails null.
            jobDetails = getArguments().getParcelable("Job_details");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new: {
                if (jobDetails != null)

                    startActivity(new Intent(getActivity(), NewVisitActivity.class).putExtra(JobDetailsActivity.JOB_ID_KEY, jobDetails.getJobId()));
                break;
            }
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.fragment_visits, null, false);
        // missingId tracks the lookup about to run, so the exception names the first required view
        // that was absent.
        String missingId = "btnAddNew";
        AppCompatTextView btnAddNew = view.findViewById(R.id.btn_add_new);
        if (btnAddNew != null) {
            missingId = "linearLayout22";
            LinearLayout linearLayout22 = view.findViewById(R.id.linearLayout22);
            if (linearLayout22 != null) {
                missingId = "noDataView";
                View no_data_View = view.findViewById(R.id.no_data_View);
                if (no_data_View != null) {
                    EmptyScreenBinding noDataView = EmptyScreenBinding.bind(no_data_View);
                    missingId = "progressLoader";
                    WP7ProgressBar progressLoader = view.findViewById(R.id.progressLoader);
                    if (progressLoader != null) {
                        missingId = "recyclerJobVisits";
                        RecyclerView recyclerJobVisits = view.findViewById(R.id.recycler_job_visits);
                        if (recyclerJobVisits != null) {
                            missingId = "spinnStatus";
                            Spinner spinnStatus = view.findViewById(R.id.spinn_status);
                            if (spinnStatus != null) {
                                // The inflated root is cast to FrameLayout, so the layout's top
                                // element must be one.
                                binding = new FragmentVisitsBinding((FrameLayout) view, btnAddNew, linearLayout22, noDataView, progressLoader, recyclerJobVisits, spinnStatus);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        context = view.getContext();
        binding.btnAddNew.setOnClickListener(this);
        apiClient = new AppPreferences(context);
        // Any failure reading the stored schedule data leaves countries at its previous value, an
        // empty list on first use.
        try {
            countries = apiClient.getJobScheduleData().getVisitFilter();
        }
        catch (Exception ex)
        {

        }
        // A null or empty list is replaced by the single entry with id all, so the spinner always
        // has at least one item.
        if (!CommonUtils.isNotEmptyList(countries)) {
            countries = new ArrayList<>();
            countries.add(0, new CountriesList("all", "All"));
        }

        // Reversing makes the stored list's last entry the first spinner item; for example [a, b,
        // c] is shown as c, b, a.
        Collections.reverse(countries);

        spinnerAdapter = new CountrySpinnerAdapter(getActivity(), android.R.layout.simple_list_item_1, countries);

        binding.spinnStatus.setAdapter(spinnerAdapter);

        // Right after setAdapter a non-empty spinner selects position 0, so statusFilter starts as
        // the first entry of the reversed list.
        statusFilter = countries.get(binding.spinnStatus.getSelectedItemPosition()).getId();

        // Attached after statusFilter is set; a spinner can report its initial selection once laid
        // out, which would trigger another load besides the one below.
        binding.spinnStatus.setOnItemSelectedListener(new CountrySelectionListener(this));

        loadVisits();
    }
    @Override
    public void onMessage(final String response, final int request_Code) {

        if (request_Code == 8879) {

            try {
                // Hidden before parsing, so the loader stops even when the reply is malformed.
                binding.progressLoader.hideProgressBar();
                Log.e(tag, "RegistrationConfigResponse: " + response);
                JSONObject json = new JSONObject(response);
                // Only the presence of data is checked; a reply without it shows its message
                // instead.
                if (json.has("data")) {
                    JSONObject data = json.getJSONObject("data");

                    // A missing visit_details key gives Gson an empty string, which yields null,
                    // and setupVisitsRecycler then skips the rebuild.
                    visits = new Gson().fromJson(data.optString("visit_details"), new VisitListTypeToken(this).getType());
                    setupVisitsRecycler();
                    // Null when empty_data_details is absent, and it is passed on to the
                    // empty-screen binding that way.
                    emptyData = new Gson().fromJson(data.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the finally block still runs.
                e.printStackTrace();
            } finally {
                // Runs after every handled reply, even after a parse error, using whatever adapter
                // and empty data exist. The second action retries by calling loadVisits.
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyData, binding.noDataView, visitsAdapter, view -> {
                }, view -> {
                    loadVisits();
                });
            }


        }
    }


    @Override
    public void onError(Throwable error, int requestCode) {
    }
}
