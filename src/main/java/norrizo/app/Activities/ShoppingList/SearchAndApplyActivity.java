/*
 * Lists supplies that match the typed text, page by page, into the adapter's own supplies list.
 * Each text change resets currentPage to 1 and calls searchSupplies with reset set, which bumps
 * searchGeneration and empties the rows. A call without reset adds the next page to the rows
 * already shown. Each request is sent under REQUEST_SUPPLIES plus the current generation. The two
 * listeners drop any reply whose code no longer matches, so an answer to earlier text cannot mix
 * into the newer results.
 */
package norrizo.app.Activities.ShoppingList;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.listeners.GetSuppliesTypeToken;
import app.shopping.listeners.ShoppingScrollListener;
import app.ui.adapters.SupplySearchAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the supplies through "get-supplies" (its "search" field), a page at a time as the list
 * scrolls. Each result's Add button puts it into the shopping list being made
 * (ShoppingListStore).
 */
public class SearchAndApplyActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Base request code; the generation is added to it for each search.
     */
    public static final int REQUEST_SUPPLIES = 1257;

    public AppPreferences sessionManager;
    public EditText searchEditText;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public SupplySearchAdapter adapter;
    /**
     * True from the moment a request is sent until its reply or error arrives for the current
     * generation.
     */
    public boolean isLoading = false;
    /**
     * Set once currentPage has reached the page_count of the latest reply.
     */
    public boolean isLastPage = false;
    public int totalPages = 1;
    public int currentPage = 1;
    /**
     * Raised on every reset. Worked through: the first search in onCreate makes it 1 (code 1258),
     * and a later text change makes it 2 (code 1259), so a late 1258 reply is ignored.
     */
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        sessionManager = new AppPreferences(this);
        searchEditText = findViewById(R.id.search_field);
        searchEditText.setHint("Search supplies");
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SupplySearchAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ShoppingScrollListener(this, layoutManager));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new text always starts again from page 1 before the reset search is sent.
                currentPage = 1;
                searchSupplies(s.toString().trim(), true);
            }
        });
        // Sends a first search with an empty query as soon as the screen opens.
        searchSupplies("", true);
    }

    /**
     * Asks for page currentPage of the supplies matching query; reset drops the rows shown so far.
     */
    public final void searchSupplies(String query, boolean reset) {
        isLoading = true;
        if (reset) {
            searchGeneration++;
            // Rows are cleared before the request goes out, so the old text's results are gone
            // even if the new request fails.
            adapter.supplies.clear();
            adapter.notifyDataSetChanged();
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        // The page number is sent as a string, not as a number.
        params.addProperty("page_number", String.valueOf(currentPage));
        params.addProperty("search", query);
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.shoplist.example/api/get-supplies", params, REQUEST_SUPPLIES + searchGeneration);
    }

    @Override
    public void onMessage(String message, int request) {
        // Replies to an older generation return before isLoading is touched, so they cannot end
        // the current load.
        if (request != REQUEST_SUPPLIES + searchGeneration) return;
        isLoading = false;
        try {
            JSONObject json = new JSONObject(message);
            if (json.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(json.optString("data"));
                totalPages = data.optInt("page_count");
                // optInt returns 0 when page_count is missing. Then page 1 >= 0 marks the last
                // page, and so does page 3 of 3.
                isLastPage = currentPage >= totalPages;
                ArrayList<GetSuppliesItem> found = new Gson().fromJson(data.optString("supplies"), new GetSuppliesTypeToken(this).getType());
                // Pages are appended, so the rows grow as more pages arrive under the same
                // generation.
                if (found != null) adapter.supplies.addAll(found);
                adapter.notifyDataSetChanged();
                notFoundText.setText("No supplies found!");
                // The not-found text is shown only when nothing at all has been collected for this
                // search.
                notFoundText.setVisibility(adapter.supplies.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // When success is not "true", the server's own message is shown in the not-found
                // view.
                notFoundText.setText(json.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        if (request != REQUEST_SUPPLIES + searchGeneration) return;
        isLoading = false;
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }
}
