/*
 * Lets the user pick an expense category from a list fetched from the server, and hands the choice
 * back to the screen that opened it. onResume calls loadCategories, which enqueues a list request
 * with id 15566. The reply comes back through onMessage, is parsed with Gson, and goes to
 * showCategories, which builds a fresh CategoryAdapter that the search box filters locally.
 * Tapping a row fires selectionListener, which parcels the model under intentGetCategoryResult and
 * finishes with RESULT_OK, and callers read it back through getSelectedCategory. A new category
 * goes from the dialog to addCategory, and a successful reply (id 7777) reloads the list.
 */
package norrizo.app.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import app.activities.CategoryListType;
import app.callbacks.CategoryCallback;
import app.callbacks.StringCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.CategoryListCallback;
import app.network2.CategoryAddCallback;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.CategoryAdapter;
import app.util.CommonUtils;

import norrizo.app.Models.Expense.CategoryModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCategoryActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    public TextInputEditText searchEditText;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public String tag = GetCategoryActivity.class.getName();

    public Context context;
    /**
     * Result-intent key for the chosen CategoryModel; selectionListener writes under it and
     * getSelectedCategory reads the same key.
     */
    public static final String intentGetCategoryResult = "selected_category";

    public NetworkCaller2 apiCaller;
    public ApiService apiService;

    /**
     * Handed to every adapter built in showCategories; a tap ends this activity at once with
     * RESULT_OK and the tapped model as its only result extra.
     */
    public CategoryCallback selectionListener = new CategoryCallback() {
        @Override
        public void onCategory(CategoryModel categoryModel) {

            Intent data = new Intent();
            data.putExtra(intentGetCategoryResult, categoryModel);
            setResult(RESULT_OK, data);
            finish();
        }
    };
    public AppPreferences session;

    /**
     * get selected category from intent
     * if no category return null
     *
     * @param data intent
     * @return CategoryModel or null
     */
    public static CategoryModel getSelectedCategory(Intent data) {
        // A null intent throws instead of returning null, so a null return means only that the
        // intent carries no category.
        if (data == null) {
            throw new NullPointerException("empty intent for getting client");
        }

        if (data.hasExtra(intentGetCategoryResult)) {
            return data.getParcelableExtra(intentGetCategoryResult);
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_category);
        context = this;

        getWindow().setStatusBarColor(getResources().getColor(R.color.action_bar));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so dark status-bar icons
        // are requested only there; older devices keep just the colour set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        findViewById(R.id.image_close).setOnClickListener(this);
        findViewById(R.id.txt_createNewCategory).setOnClickListener(this);

        searchEditText = findViewById(R.id.edit_search_category);
        emptyView = findViewById(R.id.no_category_View);
        recyclerView = findViewById(R.id.recyler_searched_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        AppCompatTextView createNewCategory = findViewById(R.id.txt_createNewCategory);
        session = new AppPreferences(this);

        AppCompatTextView header = findViewById(R.id.txt_header);
        header.setText("ADD A CATEGORY");
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        // The activity is passed as both arguments, and replies come back to its onMessage and
        // onError tagged with the request id given to each callback.
        apiCaller = new NetworkCaller2(this, this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the first list response has no adapter to filter here. It is
                // applied once the list arrives.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not once in onCreate, means the list is fetched again whenever
        // the user comes back to this screen.
        loadCategories();
    }


    public final void loadCategories() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tenant_id", session.getUserDetails().getTenant_id());
        // Only the first page ("0") is requested, so the local filter sees only what that one page
        // returns.
        hashMap.put("page_number", "0");
        NetworkCaller2 caller = apiCaller;
        CommonUtils.onRequestStart(caller.context);
        // 15566 is the id that onMessage's second branch matches on.
        apiService.listCategories(ApiClient.getHeaders(caller.context, true), hashMap).enqueue(new CategoryListCallback(caller, 15566));
    }

    @Override
    public void onMessage(String message, int requestId) {
        // These ids must match the ones passed to the response callbacks: 7777 from addCategory and
        // 15566 from loadCategories.
        if (requestId == 7777) {
            try {
                Log.e(tag, "deleteExpense: " + message);
                JSONObject jsonObject = new JSONObject(message);
                // optString turns a JSON boolean true into "true" and gives "" for a missing key,
                // so both "true" and true pass, while a missing or false flag shows the server
                // message.
                String success = jsonObject.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    // After a successful add the whole list is fetched again, and showCategories
                    // reapplies the current search text to it.
                    loadCategories();
                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (15566 == requestId) {
            try {
                Log.e(tag, "RegistrationConfigResponse: " + message);

                JSONObject jsonObject = new JSONObject(message);
                String success = jsonObject.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    AppState.getInstance().refreshRequired = false;

                    // "data" is read as a string and parsed again, which works whether the server
                    // sends a nested object (optString returns its JSON text) or a JSON-encoded
                    // string.
                    JSONObject jData = new JSONObject(jsonObject.optString("data"));
                    Gson jsonParser = new Gson();
                    ArrayList<CategoryModel> categoryLists = jsonParser.fromJson(jData.optString("category_list"), new CategoryListType(this).getType());
                    showCategories(categoryLists);

                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON in either level leaves the old adapter in place and only shows
                // this toast.
                Toast.makeText(this, "Unable to load categories", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * A new adapter is built on every call instead of updating the old one, so the field always
     * points at the adapter for the latest reply. A null or empty list is swapped for a new empty
     * ArrayList and emptyView is shown.
     */
    public final void showCategories(ArrayList<CategoryModel> clientLists) {
        if (CommonUtils.isNotEmptyList(clientLists)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        ArrayList<CategoryModel> mutableList = CommonUtils.isNotEmptyList(clientLists) ? clientLists : new ArrayList<CategoryModel>();
        this.adapter = new CategoryAdapter(context, mutableList, this.selectionListener);

        recyclerView.setAdapter(adapter);
        // Filters with the text already in the search box, so the new data matches it.
        adapter.getFilter().filter(searchEditText.getText() == null ? "" : searchEditText.getText().toString());
    }


    @Override
    public void onError(Throwable t, int requestId) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close: {
                finish();
                break;
            }
            // The dialog's value goes straight to addCategory, and the reply arrives in onMessage as
            // request 7777.
            case R.id.txt_createNewCategory: {
                // The typed name goes straight to addCategory, and its reply is handled in
                // onMessage under id 7777.
                CommonUtils.showAddCategoryDialog(GetCategoryActivity.this, "Enter Category Name", new StringCallback() {
                    @Override
                    public void onString(String value) {
                        addCategory(value);
                    }
                });
                break;
            }
        }

    }

    /**
     * Sends type "add" with the tenant id and the raw dialog text. Nothing here checks for an
     * empty or duplicate name; the server's success flag and message decide what the user sees.
     */
    private void addCategory(String categoryName) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("tenant_id", session.getUserDetails().getTenant_id());
        hashMap.put("type", "add");
        hashMap.put("name", categoryName);
        NetworkCaller2 caller = apiCaller;
        CommonUtils.onRequestStart(caller.context);
        apiService.addCategory(ApiClient.getHeaders(caller.context, true), hashMap).enqueue(new CategoryAddCallback(caller, 7777));

    }
}
