/*
 * Lists jobs requested with the all_jobs view value in a paged RecyclerView, and opens a job's
 * details when one is tapped. onViewCreated wires up the views, session preferences, adapter and
 * AllJobsScrollListener. onResume then loads page one when allJobsEnabled is on, and otherwise
 * shows the permission notice. loadJobs posts a list-jobs request whose reply arrives in onMessage
 * or onError, which fill the adapter and toggle the empty view. currentPage, totalPages and
 * isLoading are shared with the scroll listener, which advances the page and calls loadJobs again.
 */
package app.jobs.listing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.JobSchedule.JobListItemModel;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.GenericValueCallback;
import app.events.ErrorListener;
import app.ui.adapters.JobCardAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.binding.EstimateListBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class AllJobsFragment extends Fragment implements ErrorListener, GenericValueCallback {

    public String tag = AllJobsFragment.class.getName();
    public View rootView, noDataView, noPermissionView;
    public Context context;
    public JobCardAdapter adapter;
    public AppPreferences sessionManager;
    public EstimateListBinding binding;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public EmptyScreenData emptyScreenData;

    /**
     * totalPages is read from page_count on the page-one reply, and currentPage is the page the
     * next loadJobs asks for. With page_count 3, pages 1, 2 and 3 load, and then the scroll
     * listener stops because 3 > 3 is false.
     */
    public int totalPages = 1, currentPage = 1;

    /**
     * True while a page requested by the scroll listener is in flight; onMessage and onError clear
     * it.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Blocks a second details launch after the first tap until onResume clears it.
     */
    public boolean jobClicked = false;

    public AllJobsFragment() { }

    @Override
    public void onResume() {
        super.onResume();
        jobClicked = false;
        AppState.getInstance().jobsRefreshNeeded = true;
        if (AppState.getInstance().jobsRefreshNeeded) {
            // Back on page one, onMessage clears the adapter and rereads page_count, so each
            // resume reloads the list from the top instead of appending to it.
            currentPage = 1;
            if (AppConfig.getInstance().allJobsEnabled) {
                loadJobs();
                noPermissionView.setVisibility(View.GONE);
            } else {
                noPermissionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the request from the session values and currentPage with an empty search term, so
     * sessionManager and context from onViewCreated must already exist. Code 6466 is handed back
     * with the reply and is the only code onMessage acts on.
     */
    public final void loadJobs() {
        JsonObject params = new JsonObject();
        //put tenant id
        UiHelper.putTenantId(sessionManager, params, "tenant_id");

        //put user id
        UiHelper.putUserIdAndPair(sessionManager, params, "staff_id", "view", "all_jobs");

        //put page number
        params.addProperty("page_number", currentPage);
        params.addProperty("search",  "");

        //Make api call
        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        networkCaller.loggingEnabled = true;
        networkCaller.postLeadWithCallback(context, this,"list-jobs", params, 6466);
    }

    /**
     * With no rows, the empty view is bound to the details saved by the latest successful reply.
     * Its first action navigates through the nav host using them, and its second reruns onResume
     * to reload page one.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        }else {
            noDataView.setVisibility(View.VISIBLE);
            CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.emptyState, v-> {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                UiHelper.navigateToLinkData(emptyScreenData,context,navController);
            }, v -> onResume());
        }
    }

    @Override
    public void onValue(Object value) {
        JobListItemModel model = (JobListItemModel) value;
        //Start job activity
        if (!jobClicked) {
            jobClicked = true;
            Intent intent = new Intent(context, JobDetailsActivity.class);
            intent.putExtra(JobDetailsActivity.C, model.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EstimateListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // context and sessionManager are set here, and Android runs onViewCreated before onResume,
        // so the first loadJobs finds them ready.
        rootView = view;
        context = view.getContext();

        AppState.getInstance().jobsRefreshNeeded = true;

        //Find all views
        recyclerView = rootView.findViewById(R.id.recycler_expense);
        noDataView = rootView.findViewById(R.id.no_data_View);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        noPermissionView.setVisibility(View.GONE);
        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        tvAlert.setText(String.format("You don't have enough permission for accesing \n %s", "All Jobs"));

        //Initiate session manager
        sessionManager = new AppPreferences(context);

        //Create api service object
        Retrofit retrofitClient = ApiClient.getRetrofit(context);
        ApiService service = retrofitClient.create(ApiService.class);

        //SetUp Recycler View
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //Instantiate adapter
        adapter = new JobCardAdapter(context, this, false);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new AllJobsScrollListener(this, layoutManager));
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 6466) {
            try {
                Log.e(tag, "JobListResponse: " + message);
                JSONObject result = new JSONObject(message);
                // optString gives an empty string when success is absent, so such a reply takes
                // the toast branch.
                if (result.optString("success").equalsIgnoreCase("true")) {
                    JSONObject data = new JSONObject(result.optString("data"));
                    // Only page one clears old rows and reads page_count, defaulting to 1; later
                    // pages append.
                    if (currentPage
                            == 1) {
                        adapter.clearItems();
                        totalPages  = data.optInt("page_count", 1);
                    }

                    ArrayList<JobListItemModel> jobList = new Gson()
                            .fromJson(data.optString("jobs"), new AllJobsListTypeToken(this).getType());

                    // Gson returns null for an empty jobs string, which this check skips.
                    if (jobList != null)
                        adapter.addJobs(jobList);
                    // isLoading is cleared here and again in the finally block.
                    isLoading = false;
                    emptyScreenData = new Gson().fromJson(data.optString("empty_data_details"), EmptyScreenData.class);
                } else
                    Toast.makeText(getActivity(), result.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs after a success, a failure toast or a JSONException from
                // a missing or malformed body. Each of those ends with the flag cleared and the
                // empty view matching the adapter.
                isLoading = false;
                updateEmptyState();
            }
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // Clearing the flag lets the scroll listener ask for more later. The empty view is shown
        // when no rows exist, but no empty-screen content is bound here.
        isLoading = false;
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        }else {
            noDataView.setVisibility(View.VISIBLE);

        }
    }
}
