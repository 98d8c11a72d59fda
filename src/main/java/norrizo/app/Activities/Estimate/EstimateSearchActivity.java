/*
 * Searches estimates. Each edit to the search field waits one second, then posts a query through
 * LeadNetworkCaller, and onMessage replaces the result list with the returned estimates. onCreate
 * runs one search with an empty query. After every reply, updateEmptyState chooses between the
 * server-described empty screen and a plain no-estimate view. Tapping a result opens a basic or a
 * detailed estimate screen, and repeat taps are ignored until the activity resumes.
 */
package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import app.estimate.listeners.EstimateSearchTypeToken;
import app.callbacks.EstimateItemCallback;
import app.ui.adapters.EstimateAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ActivitySearchBinding;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EstimateSearchActivity extends AppCompatActivity implements ErrorListener, TextWatcher, View.OnClickListener, EstimateItemCallback {

  public String tag = EstimateSearchActivity.class.getName();
  public ImageButton backButton;
  public EditText searchField;
  public ImageButton searchButton;
  public View noEstimateView;
  public AppPreferences userPrefs;
  public EstimateAdapter adapter;
  public RecyclerView resultList;
  public LinearLayoutManager layoutManager;
  public WP7ProgressBar progressBar;
  /**
   * Blocks repeat taps from starting a second details screen. It is cleared again in onResume.
   */
  public boolean itemClicked = false;
  public EmptyScreenData emptyScreenData;
  public ActivitySearchBinding binding;
  /**
   * Bound to the main looper, so the delayed search runs on the UI thread. Its pending work is
   * dropped in onDestroy.
   */
  private final Handler searchHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivitySearchBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // Drawing the system bar background is required for setStatusBarColor to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this , R.color.red));
    noEstimateView = findViewById(R.id.no_estimate_View);

    backButton = findViewById(R.id.img_back);
    searchField = findViewById(R.id.search_field);
    searchField.setHint("Search Estimate");
    ((TextView) (findViewById(R.id.alert_text))).setText(R.string.noestimate_found);
    searchField.setFocusable(true);


    searchButton = findViewById(R.id.img_search);
    resultList = findViewById(R.id.searchResult_rv);
    progressBar = findViewById(R.id.wp7progressBar);

    backButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
    searchField.addTextChangedListener(this);

    ApiService apiService = ApiClient.getRetrofit(this).create(ApiService.class);
    userPrefs = new AppPreferences(this);
    // Fills the list before the user types anything.
    search("");
  }

  @Override
  public void onResume() {
    super.onResume();
    itemClicked = false;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Each edit cancels any pending search and schedules a new one a second later, so only the
    // latest text is searched once typing pauses.
    searchHandler.removeCallbacksAndMessages(null);
    searchHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        search(editable.toString());
      }
    }, 1000);

  }

  @Override
  protected void onDestroy() {
    // Prevents a queued search from running, and touching views, after the activity is gone.
    searchHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.img_search:
        // The search button queries at once, without the one-second delay. A delayed search
        // already queued by typing still runs afterwards.
        search(searchField.getText().toString());
        break;
      default:
        break;
    }
  }

  /**
   * Always asks for page 0 of the "all_estimates" view, with the reply tagged 200. Logging is
   * switched off on the shared INSTANCE, so the change persists for its other callers.
   */
  public final void search(String query) {
    JsonObject params = new JsonObject();
    params.addProperty("tenant_id", userPrefs.getUserDetails().getTenant_id());
    params.addProperty("staff_id", userPrefs.getUserDetails().getUser_id());
    params.addProperty("view", "all_estimates");
    params.addProperty("page_number", 0);
    params.addProperty("search", query);
    LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
    leadNetworkCaller.loggingEnabled = false;
    leadNetworkCaller.postLead(this, this, "https://api.estimates.example/api/estimate-list", params, 200);

    // The progress bar started here is stopped in onMessage's finally block or in onError.
    progressBar.showProgressBar();
  }

  @Override
  public void onMessage(String message, int requestCode) {
    // The "data" field is read as a string and parsed a second time. The old adapter is cleared
    // before the new list is bound.
    try {
      Log.e(tag, "RegistrationConfigResponse: " + message);
      JSONObject result = new JSONObject(message);
      String success = result.optString("success");
      if (success.equalsIgnoreCase("true")) {
        JSONObject dataObject = new JSONObject(result.optString("data"));
        if (adapter != null) {
          adapter.clear();
        }
        // Overwritten on every successful reply. It becomes null when the reply has no
        // empty-screen details.
        emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);
        ArrayList<EstimateListItem> list = (ArrayList<EstimateListItem>) new Gson().fromJson(dataObject.optString("estimates"), new EstimateSearchTypeToken(this).getType());
        // When "estimates" is absent, the cleared old adapter stays attached, so the list shows
        // nothing.
        if (list != null) {
          showResults(list);
        }
      } else {
        Toast.makeText(this, result.optString("message"), Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } finally {
      // Runs on success, on failure and on malformed JSON, so the progress bar always stops and
      // the empty state is re-evaluated.
      progressBar.hideProgressBar();
      updateEmptyState();
    }
  }

  public final void updateEmptyState() {
    // With server empty-screen data, the plain no-estimate view is hidden and the bound empty
    // state is used. Its retry action searches the current text again.
    if (emptyScreenData != null) {
      noEstimateView.setVisibility(View.GONE);
      final EmptyScreenData noResultsData = emptyScreenData;
      CommonUtils.bindEmptyScreenIfEmpty(this, noResultsData, binding.emptyState, adapter, (view) -> {
        DeepLinkingActivity.start(EstimateSearchActivity.this, emptyScreenData.getButtonData().getLinkNavigationData());
      }, (view) -> {
        search(searchField.getText().toString());
      });
    } else if (adapter == null || adapter.getItemCount() == 0) {
      noEstimateView.setVisibility(View.VISIBLE);
    } else {
      noEstimateView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onError(Throwable message, int requestCode) {
    // A network failure only stops the progress bar, and the previous results stay on screen.
    progressBar.hideProgressBar();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context , EstimateSearchActivity.class));
  }

  public final void showResults(ArrayList<EstimateListItem> list) {
    // A new layout manager and adapter are created on every reply instead of updating the existing
    // adapter.
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
    resultList.setLayoutManager(layoutManager);
    adapter = new EstimateAdapter(this, this, list, false);
    resultList.setAdapter(adapter);

  }

  @Override
  public void onEstimateItem(EstimateListItem data) {
    if (!itemClicked) {
      itemClicked = true;
      Intent intent;
      // Any type containing "Basic Estimate" opens EstimateDetailsActivity, and every other type
      // opens ShowDetailsOfDEstimate. Both receive the id under "estimate_id".
      if (data.getEstimateType().contains("Basic Estimate")) {
        intent = new Intent(EstimateSearchActivity.this, EstimateDetailsActivity.class);
      } else {
        intent = new Intent(EstimateSearchActivity.this, ShowDetailsOfDEstimate.class);
      }
      intent.putExtra("estimate_id", data.getId());
      startActivity(intent);
    }
  }
}
