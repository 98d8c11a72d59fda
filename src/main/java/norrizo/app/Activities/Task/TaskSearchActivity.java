/*
 * Searches the tenant's tasks and lists them in a RecyclerView. onCreate sets up the list and
 * loads all tasks with an empty search. The search button, and each text change after one second,
 * post the field's text to the task-list endpoint. A successful reply refills the shared tasks
 * list and gives the RecyclerView a new adapter. Afterwards updateEmptyState shows either the
 * server-described empty screen or a plain no-result view.
 */
package norrizo.app.Activities.Task;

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
import com.google.gson.reflect.TypeToken;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TaksModels.ListTasks.ListTaskTasksItem;
import norrizo.app.R;

import app.util.CommonUtils;

import app.ui.adapters.TaskItemAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.binding.ActivitySearchBinding;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskSearchActivity extends AppCompatActivity implements ErrorListener, TextWatcher, View.OnClickListener, TaskItemAdapter.TaskClickListener {

    public String logTag = TaskSearchActivity.class.getName();

    //View binding
    public ActivitySearchBinding binding;

    //Network
    public LeadNetworkCaller taskRequester;
    public AppPreferences userSession;

    //Adapters
    public TaskItemAdapter adapter;
    /**
     * Replaced on every setupList call, together with the adapter.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to every adapter. onMessage clears and refills it in place.
     */
    public ArrayList<ListTaskTasksItem> tasks = new ArrayList<>();

    //EmptyScreen data
    public EmptyScreenData emptyScreenData;

    public View noResultView;

    public EditText searchField;
    public ImageButton searchButton;
    public RecyclerView resultList;
    public ImageButton backButton;

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, TaskSearchActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));

        //Common Views used
        this.noResultView = findViewById(R.id.no_estimate_View);

        this.backButton = findViewById(R.id.img_back);

        //Common Views
        this.searchField = findViewById(R.id.search_field);
        // The "No task found" text is set on the shared alert view so this layout reads as a task
        // search.
        this.searchField.setHint("Search Task");

        TextView alertText = findViewById(R.id.alert_text);
        alertText.setText(R.string.notask_found);

        this.searchField.setFocusable(true);

        this.searchButton = findViewById(R.id.img_search);
        this.resultList = findViewById(R.id.searchResult_rv);

        //events
        this.backButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.searchField.addTextChangedListener(this);

        //Retrofit
        ApiService apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        LeadNetworkCaller leadCaller = LeadNetworkCaller.INSTANCE;
        this.taskRequester = leadCaller;

        //UserSession
        this.userSession = new AppPreferences(this);

        //Setup List
        this.setupList(this.tasks);

        //Fetch tasks
        this.fetchTasks("");
    }

    /**
     * Always asks for page 0 of the "all_tasks" view, so only the first page of matches is shown.
     * The progress bar is shown right after posting and hidden in onMessage or onError.
     */
    public final void fetchTasks(String search) {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", userSession.getTenantId());
        params.addProperty("staff_id", userSession.getStaffId());
        params.addProperty("view", "all_tasks");
        params.addProperty("page_number", 0);
        params.addProperty("search", search);

        LeadNetworkCaller leadCaller = this.taskRequester;
        // This resets the shared caller's logging flag to false for every request that follows.
        leadCaller.loggingEnabled = false;

        leadCaller.postLead(this, this, "https://api.worksite.example/api/task-list", params, 5128);

        this.binding.progressBar.showProgressBar();
    }

    @Override
    public void onMessage(String message, int requestCode) {

        try {
            Log.e(logTag, "RegistrationConfigResponse: " + message);
            JSONObject jsonObject = new JSONObject(message);

            if (jsonObject.optString("success").equalsIgnoreCase("true")) {

                // data arrives as a nested object read through its string form. If it is missing,
                // optString gives "", the JSONObject constructor throws, and the catch leaves the
                // old results in place.
                JSONObject dataObject = new JSONObject(jsonObject.optString("data"));

                this.tasks.clear();

                //EmptyScreen data
                Gson gson = new Gson();
                this.emptyScreenData = gson.fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);

                //Tasks
                ArrayList<ListTaskTasksItem> tasks = gson.fromJson(dataObject.optString("tasks"),
                        new TypeToken<ArrayList<ListTaskTasksItem>>() {}.getType());

                // A missing tasks key parses to null, which leaves the list cleared and so shows
                // an empty result.
                if (tasks != null) {
                    this.tasks.addAll(tasks);
                }

                this.setupList(this.tasks);
            } else {
                // On a reply that is not a success, the previous results stay on screen and only
                // the message is shown.
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, parse failures included, so the spinner never stays up after a
            // reply.
            this.binding.progressBar.hideProgressBar();
            this.updateEmptyState();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Only the spinner is hidden. The list and empty state keep whatever they showed before.
        binding.progressBar.hideProgressBar();
    }

    public final void updateEmptyState() {
        if (emptyScreenData != null) {
            noResultView.setVisibility(View.GONE);

            // The two lambdas are a deep link taken from the server's button data and a retry that
            // re-runs the search with the current field text.
            CommonUtils.bindEmptyScreenIfEmpty(
                    this,
                    emptyScreenData,
                    binding.emptyState,
                    adapter,
                    (view) -> {
                        DeepLinkingActivity.start(this, emptyScreenData.getButtonData().getLinkNavigationData());
                    },
                    (view) -> {
                        fetchTasks(searchField.getText().toString());
                    }
            );

        } else if (adapter == null || adapter.getItemCount() == 0) {
            noResultView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.GONE);
        }
    }

    public final void setupList(ArrayList<ListTaskTasksItem> items) {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        adapter = new TaskItemAdapter(this, this, items, false);

        resultList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_search:
                fetchTasks(searchField.getText().toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Each edit queues its own search on the current thread one second later, and earlier ones
        // are not cancelled. Typing three characters sends three requests. The Editable is read
        // when each delay ends, so each request uses the text present at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runSearch(TaskSearchActivity.this, editable.toString());
            }
        }, 1000L);
    }

    public static void runSearch(TaskSearchActivity activity, String text) {
        activity.fetchTasks(text);
    }
}
