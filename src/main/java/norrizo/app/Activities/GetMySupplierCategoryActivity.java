/*
 * Lets the user pick one of their supplier categories, searched on the server, or create a new
 * one, and returns the result to the caller. loadCategories posts the current search text to
 * "my-supplier-category-list" through LeadNetworkCaller with id 1002. onMessage copies the reply
 * into the categories list that the one lazily built adapter shares. Typing three or more
 * characters clears that list and loads it again. Picking a row, or a successful create (id 7777),
 * finishes with RESULT_OK and the SupplierCategoriesModel under "CategoriesModels".
 */
package norrizo.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.activities.SupplierCategoryListType;
import app.callbacks.StringCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.network2.SupplierNetworkCaller;
import app.network2.SupplierCategoryAddCallback;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.SupplierCategoryAdapter;
import app.ui.adapters.SupplierCategoryAdapter.SupplierCategorySelectionListener;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import norrizo.app.Models.Supplies.SupplierCategoriesModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;


public class GetMySupplierCategoryActivity extends AppCompatActivity implements SupplierCategorySelectionListener, ErrorListener, View.OnClickListener {

    /**
     * The same list object goes into the adapter, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<SupplierCategoriesModel> categories;
    public LinearLayoutManager layoutManager;
    public int pageNumber;
    public AppPreferences session;
    public String tag = "GetSupplierActivity";
    public AppCompatTextView createCategoryButton;
    public TextInputEditText searchEditText;

    public SupplierCategoryAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Null until the first edit, so the load from onCreate sends "search" as JSON null; Gson's
     * addProperty stores a null string that way.
     */
    public String searchQuery;
    public WP7ProgressBar progressBar;

    /**
     * network controller, which controls  how to handle response and make request to server
     */
    public SupplierNetworkCaller apiCaller;
    public ApiService apiService;

    public GetMySupplierCategoryActivity() {
        categories = new ArrayList<SupplierCategoriesModel>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_my_supplier_category);

        // Uses onBackPressed, so closing sets no result extra and the caller gets the default
        // canceled result.
        findViewById(R.id.image_close).setOnClickListener(view -> onBackPressed());
        createCategoryButton = findViewById(R.id.txt_createNewCategory);

        searchEditText = findViewById(R.id.edit_search_category);
        recyclerView = findViewById(R.id.recyler_searched_results);
        progressBar = findViewById(R.id.wp7progressBar);

        session = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        apiCaller = new SupplierNetworkCaller(this, this);

        createCategoryButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                searchQuery = s.toString();

                // Only three or more characters trigger a reload: "ab" does nothing, "abc" clears
                // and requests. Deleting back to two or fewer keeps whatever the last search
                // returned.
                if (length > 2) {
                    // Emptied and redrawn before the request, so the stale rows vanish while the
                    // new ones load.
                    categories.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    GetMySupplierCategoryActivity.this.loadCategories();
                }


            }
        });
        // The first load runs here; onResume does no work, so returning to this screen does not
        // refresh the list.
        loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * load categories matching the current search query
     */
    public void loadCategories() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");


        params.addProperty("search", searchQuery);
        // This sets a field on the shared singleton, and it stays false for any later caller until
        // something sets it again.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // 1002 matches the first branch of onMessage.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "my-supplier-category-list", params, 1002);
        progressBar.showProgressBar();
    }

    public final void setupAdapter() {

        // The adapter and layout manager are created once, on the first non-empty reply; later
        // replies only notify it, since it already holds the categories list.
        if (this.adapter == null) {

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(this.layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new SupplierCategoryAdapter(this, categories, this);

            recyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCategorySelected(int pos) {
        Intent intent = new Intent();
        // pos indexes the shared categories list, so it must come from the adapter that wraps that
        // same list.
        intent.putExtra("CategoriesModels", categories.get(pos));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(Throwable error, int requestId) {
        progressBar.hideProgressBar();
    }

    @Override
    public void onMessage(String message, int requestCode) {

        if (1002 == requestCode) {
            try {
                Log.e(tag, "MySupplierResponse: " + message);

                JSONObject jsonObject = new JSONObject(message);
                String success = jsonObject.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    AppState.getInstance().refreshRequired = false;

                    JSONObject jData = new JSONObject(jsonObject.optString("data"));
                    Gson jsonParser = new Gson();
                    ArrayList<SupplierCategoriesModel> clientLists = jsonParser.fromJson(jData.optString("category_list"), new SupplierCategoryListType(this).getType());

                    // An empty reply leaves categories as they were, so an empty search result
                    // shows whatever the text watcher's clear left, which is an empty list.
                    if (CommonUtils.isNotEmptyList(clientLists)) {
                        categories.clear();
                        categories.addAll(clientLists);
                    }
                    // With no rows the adapter is not created or notified; the clear in
                    // afterTextChanged already redrew it.
                    if (categories.size() != 0) {
                        setupAdapter();
                    }

                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                progressBar.hideProgressBar();
            }
        } else if (7777 == requestCode) {
            try {
                Log.e(tag, "deleteExpense: " + message);
                JSONObject jsonObject = new JSONObject(message);
                String success = jsonObject.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    JSONObject jData = new JSONObject(jsonObject.optString("data"));

                    // A success reply without a "category" entry does nothing, so the screen stays
                    // open with no toast.
                    if (jData.has("category")) {
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        SupplierCategoriesModel response = new Gson().fromJson(jData.getString("category"), SupplierCategoriesModel.class);

                        Intent intent = new Intent();
                        intent.putExtra("CategoriesModels", response);
                        setResult(RESULT_OK, intent);
                        // A created category is returned at once, without a reload, under the same
                        // key as a picked one.
                        finish();
                    }
                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_createNewCategory) {
            CommonUtils.showAddCategoryDialog(GetMySupplierCategoryActivity.this, "Enter Category Name", new StringCallback() {
                @Override
                public void onString(String value) {
                    JsonObject params = new JsonObject();
                    UiHelper.putTenantId(session, params, "tenant_id");
                    UiHelper.putUserIdAndPair(session, params, "staff_id", "type", "add");
                    params.addProperty("name", value);
                    SupplierNetworkCaller caller = apiCaller;
                    CommonUtils.onRequestStart(caller.context);
                    // 7777 is the id for onMessage's second branch; onRequestStart is called with
                    // the caller's context before the request is queued.
                    apiService.addSupplierCategory(ApiClient.getHeaders(caller.context, true), params).enqueue(new SupplierCategoryAddCallback(caller, 7777));
                }
            });

        }

    }
}
