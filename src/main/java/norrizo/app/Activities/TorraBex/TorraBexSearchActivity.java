/*
 * Searches the record list on the server and shows the matches. Typing is debounced for a second
 * before search posts the term, tenant and staff ids and page 0 through the shared
 * FormPostNetworkCaller; onMessage replaces the contents of postInspections, builds a fresh
 * adapter over it and then chooses between the server-supplied empty screen and the local
 * no-result view. A search with an empty term is sent as soon as the screen opens, and tapping a
 * row opens TorraBexDetailsActivity for that row's id.
 */
package norrizo.app.Activities.TorraBex;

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
import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.TorraBex.TorraBexListModel;
import norrizo.app.R;

import app.util.CommonUtils;

import app.ui.adapters.TorraBexListAdapter;
import app.network2.FormPostNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ActivitySearchBinding;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TorraBexSearchActivity extends AppCompatActivity
        implements ErrorListener,
        TextWatcher,
        View.OnClickListener,
        TorraBexListAdapter.TorraBexClickListener {
    public String tag = TorraBexSearchActivity.class.getName();
    public ActivitySearchBinding binding;

    public EditText searchField;
    public ImageButton backButton, searchButton;
    public View noResultView;
    public RecyclerView resultsRecycler;

    public AppPreferences session;
    public FormPostNetworkCaller request;

    /**
     * The one list the adapter is built on; onMessage clears and refills it in place rather than
     * replacing it.
     */
    public ArrayList<TorraBexListModel> postInspections = new ArrayList<>();
    public TorraBexListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Null until a successful reply carries empty_data_details; once set, updateEmptyView hands
     * empty-state handling to CommonUtils.bindEmptyScreen.
     */
    public EmptyScreenData emptyScreenData;
    /**
     * Created on the main thread during construction, so posted searches run on that thread.
     */
    public final Handler searchHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(TorraBexSearchActivity.this, R.color.red));
        noResultView = findViewById(R.id.no_estimate_View);
        backButton = findViewById(R.id.img_back);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search Post Inspection");
        TextView no_result_text = findViewById(R.id.alert_text);
        no_result_text.setText(R.string.noeTorraBex_found);
        searchField.setFocusable(true);
        searchButton = findViewById(R.id.img_search);
        resultsRecycler = findViewById(R.id.searchResult_rv);

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchField.addTextChangedListener(this);

        ApiService apiService = ApiClient.getRetrofit(TorraBexSearchActivity.this).create(ApiService.class);
        session = new AppPreferences(TorraBexSearchActivity.this);
        setupResultsList();

        // Sends a first request with an empty term before any text is typed.
        search("");
    }

    /**
     * Called again after each successful reply, creating a new adapter and layout manager over the
     * same list so the recycler redraws with the refilled data.
     */
    public final void setupResultsList() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultsRecycler.setLayoutManager(layoutManager);

        adapter = new TorraBexListAdapter(this, this, postInspections, false);
        resultsRecycler.setAdapter(adapter);
    }

    public final void updateEmptyView() {
        if (emptyScreenData != null) {
            noResultView.setVisibility(View.GONE);
            // The local no-result view is hidden because the shared helper draws the empty state;
            // its last callback reruns the search with the current text.
            CommonUtils.bindEmptyScreen(
                    TorraBexSearchActivity.this,
                    emptyScreenData,
                    binding.emptyState,
                    adapter,
                    (v) -> {
                    },
                    (v) -> search(searchField.getText().toString())
            );
        } else {
            // Without server empty data, the local view shows whenever the adapter is missing or
            // has no rows.
            if (adapter == null || adapter.getItemCount() == 0) {
                noResultView.setVisibility(View.VISIBLE);
            } else {
                noResultView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back)
            finish();
        else if (view.getId() == R.id.img_search)
            search(searchField.getText().toString());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Each edit cancels the pending search and schedules its own after 1000 ms, so typing
        // "abc" quickly sends one search, for "abc".
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                search(s.toString());
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so it cannot fire after the activity is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void search(String term) {
        HashMap<String, String> param = new HashMap<>();
        param.put("tenant_id", session.getUserDetails().getTenant_id());
        param.put("staff_id", session.getUserDetails().getUser_id());
        // Always asks for page 0; this screen never requests further pages.
        param.put("page_number", String.valueOf(0));
        param.put("search", term);

        // Uses the shared FormPostNetworkCaller instance; loaderEnabled is set on that shared
        // object before each post, and the reply arrives in onMessage with code 200.
        request = FormPostNetworkCaller.instance;
        request.loaderEnabled = true;
        request.postWithProgress(TorraBexSearchActivity.this, TorraBexSearchActivity.this,
                "post-inspection-list", param, 200);

        binding.progressBar.showProgressBar();
    }

    @Override
    public void onMessage(String data, int responseCode) {
        // responseCode is not checked, so any reply is parsed as a search result. The finally
        // block hides the progress bar and refreshes the empty state whatever the outcome.
        try {
            Log.e(tag, "RegistrationConfigResponse: " + data);
            JSONObject jsonObject = new JSONObject(data);
            String success = jsonObject.optString("success");

            if (success.equalsIgnoreCase("true")) {
                JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                // Cleared before parsing, so a successful reply with no list leaves the screen
                // empty rather than showing old results.
                postInspections.clear();
                emptyScreenData = new Gson().fromJson(jsonObject1.optString("empty_data_details"), EmptyScreenData.class);
                ArrayList<TorraBexListModel> inspections = new Gson().fromJson(
                        jsonObject1.optString("all_post_inspections"),
                        new TypeToken<ArrayList<TorraBexListModel>>() {
                        }.getType());
                // Gson yields null when all_post_inspections is absent, since optString then gives
                // an empty string.
                if (inspections != null)
                    postInspections.addAll(inspections);
                setupResultsList();
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            binding.progressBar.hideProgressBar();
            updateEmptyView();
        }
    }

    @Override
    public void onError(Throwable error, int responseCode) {
        // Only the progress bar is reset; the list and empty state keep their previous contents.
        binding.progressBar.hideProgressBar();
    }

    @Override
    public void onItemClick(TorraBexListModel object) {
        Intent i = new Intent(TorraBexSearchActivity.this, TorraBexDetailsActivity.class);
        // The key must match the extra that TorraBexDetailsActivity reads.
        i.putExtra("post_inspection_id", object.getPost_inspection_id());
        startActivity(i);
    }

    /**
     * Launches the search screen with no extras.
     */
    public static void start(Context ctx){
        ctx.startActivity(new Intent(ctx, TorraBexSearchActivity.class));
    }
}
