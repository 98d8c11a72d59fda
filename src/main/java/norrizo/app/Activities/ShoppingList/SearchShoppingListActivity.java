/*
 * Searches shopping lists for the staff member. The text watcher, ShoppingSearchWatcher, is built
 * with this activity, and searchShoppingList posts a page request under REQUEST_SEARCH. onMessage
 * appends any lists found to shoppingListItems, the list the adapter shows, and then posts
 * ResetSearchFlagRunnable. onError clears isSearching directly. Replies are matched only by the
 * fixed request code, with no per-search counter. A tapped row starts ShoppingDetailsActivity with
 * its id in the "shopping_list_id" extra.
 */
package norrizo.app.Activities.ShoppingList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.listeners.ResetSearchFlagRunnable;
import app.shopping.listeners.ShoppingListTypeToken;
import app.shopping.listeners.ShoppingSearchWatcher;
import app.ui.adapters.ShoppingListAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the shopping lists by the typed text through "shopping-list" (its "search" field), a
 * page at a time. Tapping a result opens its details.
 */
public class SearchShoppingListActivity extends AppCompatActivity implements ErrorListener {

    public static final int REQUEST_SEARCH = 1255;

    public AppPreferences sessionManager;
    public EditText searchField;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public ShoppingListAdapter adapter;
    /**
     * Shared with the adapter, so changes to it show after notifyDataSetChanged.
     */
    public List<ShoppingListDetails> shoppingListItems = new ArrayList<>();
    public String searchQuery = "";
    public int currentPage = 1;
    /** Set while a search is on its way; cleared once its answer has been shown. */
    public boolean isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        sessionManager = new AppPreferences(this);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search shopping list");
        searchField.addTextChangedListener(new ShoppingSearchWatcher(this));
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoppingListAdapter(this, shoppingListItems, item -> {
            Intent intent = new Intent(this, ShoppingDetailsActivity.class);
            // ShoppingDetailsActivity reads the list it shows from this extra.
            intent.putExtra("shopping_list_id", item.getShoppingListId());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    public final void searchShoppingList(String query, int page, boolean showLoader) {
        isSearching = true;
        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        // Written on the shared singleton, so the value also holds for any other screen's later
        // calls.
        caller.loggingEnabled = showLoader;
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        // The staff id is sent along with the tenant, so the search is made for the signed-in
        // user.
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        params.addProperty("page_number", String.valueOf(page));
        params.addProperty("search", query);
        caller.postLead(this, this, "https://api.shoplist.example/api/shopping-list", params, REQUEST_SEARCH);
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_SEARCH) return;
        try {
            JSONObject json = new JSONObject(message);
            if (json.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(json.optString("data"));
                ArrayList<ShoppingListDetails> found = new Gson().fromJson(data.optString("shopping_list"), new ShoppingListTypeToken(this).getType());
                // Results are only appended here and nothing in this method empties the list, so
                // each reply adds to what is already shown.
                if (found != null) shoppingListItems.addAll(found);
                adapter.notifyDataSetChanged();
                notFoundText.setText("No shopping list found!");
                // The not-found text is shown only if the list is still empty after a successful
                // reply.
                notFoundText.setVisibility(shoppingListItems.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                notFoundText.setText(json.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The reset runs in every case, including a parse failure. It is posted to this
            // thread's looper, so it runs after onMessage returns and the views have been updated.
            new Handler().post(new ResetSearchFlagRunnable(this));
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        if (request != REQUEST_SEARCH) return;
        // On error the flag is cleared at once rather than through the posted runnable.
        isSearching = false;
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }
}
