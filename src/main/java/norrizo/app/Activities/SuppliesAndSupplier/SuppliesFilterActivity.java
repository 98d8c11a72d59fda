/*
 * Shows two tick lists, types and categories, backed by the lists in the shared
 * SuppliesFilterHolder, and reports Apply with RESULT_OK. The server is asked only when both
 * holder lists are empty. Otherwise the lists already held, ticks included, are shown at once. A
 * successful reply replaces both holder lists and then builds the adapters.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.Supplies.FilterModel;
import norrizo.app.R;

import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.supplies.listeners.AllFilterTypeToken;
import app.supplies.listeners.SelectedFilterTypeToken;
import app.supplies.listeners.SuppliesFilterHolder;
import app.ui.adapters.FilterListAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user tick the supply types and categories that the supplies list is filtered by. The
 * ticks live in SuppliesFilterHolder (types in selectedFilters, categories in allFilters), which the
 * list reads again when it resumes. The choices are loaded from the server once and kept.
 */
public class SuppliesFilterActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView typesRecycler, categoriesRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplies_filter);
        typesRecycler = findViewById(R.id.recycler_types);
        categoriesRecycler = findViewById(R.id.recycler_categories);
        findViewById(R.id.txt_apply).setOnClickListener(this);
        findViewById(R.id.txt_cancel).setOnClickListener(this);

        // If the server once returned both lists empty, this condition stays true and every
        // opening asks again.
        if (SuppliesFilterHolder.INSTANCE.selectedFilters.isEmpty() && SuppliesFilterHolder.INSTANCE.allFilters.isEmpty()) {
            loadFilters();
        } else {
            showFilters();
        }
    }

    /** Asks the server for the types and categories the supplies can be filtered by. */
    private void loadFilters() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(new AppPreferences(this), params, "tenant_id");
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        // Retrofit on Android runs this callback on the main thread, so it can update the holder
        // and the views directly.
        service.getSupplierSuppliesFilterData(ApiClient.getHeaders(this, true), params).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                // A null body, as for a non-success HTTP code, ends the load without a message and
                // leaves the lists empty.
                if (response.body() == null) return;
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (!body.optString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(SuppliesFilterActivity.this, body.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject data = new JSONObject(body.optString("data"));
                    // The types array is parsed with the selected-filter token and the categories
                    // array with the all-filter token, matching the holder lists they fill.
                    ArrayList<FilterModel> types = new Gson().fromJson(data.optString("types"), new SelectedFilterTypeToken(SuppliesFilterActivity.this).getType());
                    ArrayList<FilterModel> categories = new Gson().fromJson(data.optString("categories"), new AllFilterTypeToken(SuppliesFilterActivity.this).getType());
                    // Each holder list is cleared before it is refilled, so a repeated load does
                    // not duplicate entries; a null parse leaves the list empty.
                    SuppliesFilterHolder.INSTANCE.selectedFilters.clear();
                    if (types != null) SuppliesFilterHolder.INSTANCE.selectedFilters.addAll(types);
                    SuppliesFilterHolder.INSTANCE.allFilters.clear();
                    if (categories != null) SuppliesFilterHolder.INSTANCE.allFilters.addAll(categories);
                    showFilters();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // On failure the lists stay empty, so the next opening asks the server again.
                Toast.makeText(SuppliesFilterActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showFilters() {
        // New adapters are built each time over the holder's own lists, so any ticks stored in
        // those lists show up.
        typesRecycler.setLayoutManager(new LinearLayoutManager(this));
        typesRecycler.setAdapter(new FilterListAdapter(this, SuppliesFilterHolder.INSTANCE.selectedFilters));
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoriesRecycler.setAdapter(new FilterListAdapter(this, SuppliesFilterHolder.INSTANCE.allFilters));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_apply:
                // Apply and Cancel both close the screen and leave the holder lists as they are;
                // only the result code tells the caller which one was pressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.txt_cancel:
                finish();
                break;
        }
    }
}
