/*
 * Searches the user's invoices on the server, lists the results and opens the details screen for a
 * tapped invoice. onCreate wires the views and adapter, then loads the list with an empty search
 * term. A text change schedules a search one second later, while the search button searches at
 * once. Each request goes through the shared LeadNetworkCaller, and its reply lands in onMessage,
 * which refills the adapter and then calls updateEmptyState. The navigating flag, cleared in
 * onResume, keeps rapid taps from opening more than one details screen.
 */
package norrizo.app.Activities.Invoice;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Invoice.InvoiceListItemModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.ui.helpers.UiHelper;

import app.invoice.listeners.InvoiceListTypeToken;
import app.ui.adapters.InvoiceListAdapter;
import app.ui.binding.ActivitySearchBinding;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceSearchActivity extends AppCompatActivity implements ErrorListener, TextWatcher, View.OnClickListener,  InvoiceListAdapter.OnInvoiceClickListener {
    public String logTag = InvoiceSearchActivity.class.getName();
    public Context context;
    /**
     * Set on the first invoice tap and cleared in onResume, so further taps are ignored until the
     * user returns to this screen.
     */
    public boolean navigating = false;

    //util class objects
    public AppPreferences userSession;
    /**
     * Empty-screen content from the last successful reply; while it is set, updateEmptyState uses
     * it instead of the plain no-results view.
     */
    public EmptyScreenData emptyScreenData;


    public ImageButton backButton;
    public EditText searchField;
    public ImageButton searchButton;
    public RecyclerView resultsList;
    public WP7ProgressBar progressBar;
    public View noEstimateView;


    //adapters
    public InvoiceListAdapter adapter;

    //layout managers
    public LinearLayoutManager layoutManager;

    //view binding
    public ActivitySearchBinding binding;

    public InvoiceSearchActivity() {
        this.context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //view binding inflation
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        Window window = getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets the status bar
        // colour set next take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.red));

        //Toolbar widgets initialization
        noEstimateView = findViewById(R.id.no_estimate_View);
        backButton = findViewById(R.id.img_back);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search Invoice");
        TextView alertText = findViewById(R.id.alert_text);
        alertText.setText(R.string.noeinvoice_found);

        searchField.setFocusable(true);

        searchButton = findViewById(R.id.img_search);

        //layout widgets initialization
        resultsList = findViewById(R.id.searchResult_rv);

        //extra widgets
        progressBar = findViewById(R.id.wp7progressBar);


        //on click listeners
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchField.addTextChangedListener(this);

        //initializing networking classes
        ApiService apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        //util init
        userSession = new AppPreferences(this);
        //recyclerviewlayout init
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultsList.setLayoutManager(layoutManager);
        // The adapter gets this activity both as its context and as its click listener.
        adapter = new InvoiceListAdapter(this, this, false);
        resultsList.setAdapter(adapter);

        // An empty term loads the unfiltered first page as the initial list.
        searchInvoices("");
    }

    @Override
    public void onResume() {
        super.onResume();
        navigating = false;
    }

    /**
     * Static wrapper used by the click handler and the delayed text handler; it only forwards to
     * searchInvoices.
     */
    public static void performSearch(InvoiceSearchActivity activity, String searchTerm) {
        activity.searchInvoices(searchTerm);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                performSearch(this, searchField.getText().toString());
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Each edit posts its own delayed search and earlier ones are not cancelled, so typing
        // "abc" quickly fires three searches, each about a second after its keystroke.
        int milliSecondsDelay = 1000;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Editable is read when the runnable runs, not when it was posted, so each of
                // those searches sends the text as it stands by then.
                performSearch(InvoiceSearchActivity.this, editable.toString());
            }
        }, milliSecondsDelay);
    }

    public final void updateEmptyState() {
        // With server-provided empty-screen data, the plain no-results view is hidden and the
        // shared helper decides from the adapter whether to show the richer empty state; its
        // button opens the deep link.
        if (emptyScreenData != null) {
            noEstimateView.setVisibility(View.GONE);
            // The retry callback repeats the search with the current text.
            CommonUtils.bindEmptyScreenIfEmpty(this, emptyScreenData, binding.emptyState, adapter, view -> DeepLinkingActivity.start(this, emptyScreenData.getButtonData().getLinkNavigationData()), view -> searchInvoices(searchField.getText().toString()));
        } else {
            // Without that data, the plain view shows only when the adapter has no items.
            if (adapter.getItemCount() != 0) {
                noEstimateView.setVisibility(View.GONE);
            } else {
                noEstimateView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * requests the invoice list from the server filtered by the search term
     *
     * @param searchString search term sent with the request
     */
    public final void searchInvoices(String searchString) {
        // The body carries the tenant, the staff id with a view value of "all_invoices", page 0
        // and the search term, so only the first page of results is requested.
        JsonObject jsonObjectParameters = new JsonObject();
        UiHelper.putTenantId(userSession, jsonObjectParameters, "tenant_id");
        UiHelper.putUserIdAndPair(userSession, jsonObjectParameters, "staff_id", "view", "all_invoices");
        jsonObjectParameters.addProperty("page_number", 0);
        jsonObjectParameters.addProperty("search", searchString);

        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        // LeadNetworkCaller.INSTANCE is a shared static object, so this setting persists on it
        // after this call.
        caller.loggingEnabled = false;
        // Request code 200 is passed to the caller, but onMessage handles replies without checking
        // it.
        caller.postLead(this, this, "https://backend.example/api/invoice-list", jsonObjectParameters, 200);
        // The progress bar is shown after posting and is hidden in onMessage or onError.
        progressBar.showProgressBar();
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // A success reply carries a "data" string holding "empty_data_details" and an "invoices"
        // array.
        try {
            Log.e(logTag, "RegistrationConfigResponse: " + message);
            JSONObject mResult = new JSONObject(message);
            if (mResult.optString("success").equalsIgnoreCase("true")) {
                JSONObject data;

                data = new JSONObject(mResult.optString("data"));

                //removing the items present in the adapter
                adapter.clear();
                // The adapter is cleared before the new list is parsed, so a reply without
                // invoices leaves the list empty rather than keeping old results.
                final String objectString = data.optString("empty_data_details");
                // Replaced on every success reply, so empty-state content from an earlier search
                // does not carry over.
                emptyScreenData = new Gson().fromJson(objectString, EmptyScreenData.class);

                // Gson deserialises the invoices with the list type from InvoiceListTypeToken, and
                // the null check covers a reply with no invoices.
                ArrayList<InvoiceListItemModel> items1 = (ArrayList<InvoiceListItemModel>) new Gson().fromJson(data.optString("invoices"), new InvoiceListTypeToken(this).getType());

                if (items1 != null) {
                    adapter.invoices.addAll(items1);
                    adapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(this, mResult.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } finally {
            // Runs whether parsing succeeds, the server reports failure or the JSON is unreadable,
            // so the bar stops and the empty state is refreshed in each of those cases.
            progressBar.hideProgressBar();
            updateEmptyState();
        }

    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // A network failure stops the progress bar but leaves the list and empty state unchanged.
        progressBar.hideProgressBar();
    }

    @Override
    public void onInvoiceClick(InvoiceListItemModel model) {
        // The details screen receives only the invoice id, under "invoice_item".
        if (!navigating) {
            navigating = true;
            final Intent intent = new Intent(context, InvoiceDetailsActivity.class);
            intent.putExtra("invoice_item", model.getId());
            startActivity(intent);
        }
    }
}
