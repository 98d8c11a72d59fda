/*
 * Searches the signed-in user's jobs through the "list-jobs" service and shows the matches as
 * cards. onCreate loads a first list with an empty search key. After that, typing runs a search
 * one second after the last change, and the search button runs one at once. Each request shows the
 * progress bar. onMessage refills the adapter, then updateEmptyState chooses between
 * server-supplied empty-state content and the plain no-results view. A card value arriving in
 * onValue opens job details, and further opens are blocked until the screen resumes.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.JobSchedule.JobListItemModel;
import norrizo.app.R;

import app.util.CommonUtils;

import app.jobschedule.listeners.JobListTypeToken;
import app.callbacks.GenericValueCallback;
import app.events.ErrorListener;
import app.ui.adapters.JobCardAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ActivitySearchBinding;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobsSearchActivity extends AppCompatActivity implements ErrorListener, TextWatcher, View.OnClickListener , GenericValueCallback
{
    private EditText searchField;
    private View noEstimateView;
    private LinearLayoutManager layoutManager;
    private RecyclerView resultsRecyclerView;
    private JobCardAdapter jobsAdapter;
    private ImageButton backButton, searchButton;
    String tag = JobsSearchActivity.class.getName();
    AppPreferences sessionManager;
    /**
     * Set when a job details screen is launched and cleared in onResume, so repeated taps open
     * only one details screen.
     */
    boolean isJobOpening = false;

    private ActivitySearchBinding binding;

    private EmptyScreenData emptyScreenData;
    /**
     * Created on the main thread with the no-argument constructor, so delayed searches run on the
     * UI thread and can touch views.
     */
    private final Handler searchHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window =this.getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));

        noEstimateView =findViewById(R.id.no_estimate_View);
        backButton = (ImageButton)findViewById(R.id.img_back);
        searchField = (EditText)findViewById(R.id.search_field);
        searchField.setHint("Search Jobs");
        ((TextView)findViewById(R.id.alert_text)).setText(R.string.noJobs_found);
        searchField.setFocusable(true);
        searchButton = (ImageButton)findViewById(R.id.img_search);
        resultsRecyclerView = (RecyclerView)findViewById(R.id.searchResult_rv);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchField.addTextChangedListener(this);
        sessionManager= new AppPreferences(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultsRecyclerView.setLayoutManager(layoutManager);

        jobsAdapter=new JobCardAdapter(this,this, false);
        resultsRecyclerView.setAdapter(jobsAdapter);
        // Fills the list before the user types anything.
        fetchJobs("");
    }

    /**
     * Binds the empty state if any
     * and updates the visibility of the no results view
     */
    private void updateEmptyState() {

        // Server-supplied empty-state data takes over from the generic no-results view; its retry
        // action searches the current text again.
        if (emptyScreenData != null){
            noEstimateView.setVisibility(View.GONE);
            CommonUtils.bindEmptyScreen(this,
                    emptyScreenData,
                    binding.emptyState,
                    jobsAdapter,
                    v -> DeepLinkingActivity.start(JobsSearchActivity.this,emptyScreenData.getButtonData().getLinkNavigationData()),
                    v -> fetchJobs(searchField.getText().toString()));
        }
        else {
            noEstimateView.setVisibility(jobsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void afterTextChanged(final Editable editable)
    {
        // Searches one second after the last text change; a pending search is cancelled
        searchHandler.removeCallbacksAndMessages(null);
        // The Editable is read only when the search fires, so it uses the text at that moment. For
        // example, typing "a", "ab" and "abc" within a second cancels the first two posts and
        // sends one search for "abc", 1000 ms after the last keystroke.
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchJobs(editable.toString());
            }
        },1000);



    }

    @Override
    protected void onResume() {
        super.onResume();
        isJobOpening = false;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending search so none runs fetchJobs against this screen's views after it is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // This method is empty because we don't use this functionality.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // This method is empty because we don't use this functionality.
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // Searches the current text right away instead of waiting for the typing delay.
                fetchJobs(searchField.getText().toString());
                break;
        }
    }

	/**
	 * Needs no extras; the screen builds its own first request.
	 */
	public static void launch(Context context){
		context.startActivity(new Intent(context, JobsSearchActivity.class));
	}

    /**
     * Calls web service and fetch the jobs
     * @param searchKey search text
     */
    private void fetchJobs(String searchKey){

        binding.progressBar.showProgressBar();

        JsonObject reqParams = new JsonObject();
        UiHelper.putTenantId(sessionManager, reqParams, "tenant_id");
        UiHelper.putUserIdAndPair(sessionManager,reqParams, "staff_id","view","all_jobs");
        // Only the first page is requested, so every result comes from page "0".
        reqParams.addProperty("page_number", "0");
        reqParams.addProperty("search", searchKey);

        LeadNetworkCaller caller =  LeadNetworkCaller.INSTANCE;
        // The flag is set on the shared INSTANCE, not on a per-request object.
        caller.loggingEnabled = false;
        // Request id 222 is sent with the call; the reply is delivered to onMessage, or the
        // failure to onError.
        caller.postLeadWithCallback(this,this,"list-jobs", reqParams, 222);
    }

    @Override
    public void onMessage(String message, int id)
    {
        try
        {
            Log.e(tag,"RegistrationConfigResponse: "+message);
            JSONObject jObj= new JSONObject(message);
            // optString turns a JSON boolean true into "true", so both a boolean and a string
            // "true" count as success.
            if(jObj.optString("success").equalsIgnoreCase("true")){

                // A missing "data" key gives an empty string, and parsing it throws a
                // JSONException. That is caught below, so the list is not cleared in that case.
                JSONObject dataJobj=new JSONObject(jObj.optString("data"));
                jobsAdapter.clearItems();
                // Replaced on every successful response; a missing key yields null, which makes
                // updateEmptyState show the plain no-results view when no job is listed.
                emptyScreenData = new Gson().fromJson(dataJobj.optString("empty_data_details"), EmptyScreenData.class);
                // A missing "jobs" key gives an empty string, and Gson returns null for it. The
                // adapter then stays empty after clearItems.
                ArrayList<JobListItemModel> jobList =new Gson().fromJson(dataJobj.optString("jobs"),new JobListTypeToken(JobsSearchActivity.this).getType());
                if(jobList!=null){
                    jobsAdapter.jobs.addAll(jobList);
                    jobsAdapter.notifyDataSetChanged();
                }
            }
            else{
                // On failure the earlier results are kept and only the server message is shown.
                Toast.makeText(JobsSearchActivity.this,jObj.optString("message"),Toast.LENGTH_SHORT).show();
            }

        }
        catch (JSONException e){
            e.printStackTrace();
        }finally {
            // Runs after success, failure or a parse error alike, so the spinner always stops and
            // the empty state matches the adapter.
            binding.progressBar.hideProgressBar();
            updateEmptyState();
        }
    }

    @Override
    public void onError(Throwable e, int requestID) {
        // A network failure only stops the spinner; the shown results and empty state are left as
        // they were.
        binding.progressBar.hideProgressBar();
    }

    @Override
    public void onValue(Object value) {
        // Values from the adapter are cast directly; any other type throws a ClassCastException
        // here.
        JobListItemModel selectedJob=(JobListItemModel)value;
        // Ignores further taps until this screen shows again.
        if (!isJobOpening){
            isJobOpening=true;
            Intent intent = new Intent(JobsSearchActivity.this, JobDetailsActivity.class);
            intent.putExtra("job_id", selectedJob.getId());
            startActivity(intent);
        }

    }
}
