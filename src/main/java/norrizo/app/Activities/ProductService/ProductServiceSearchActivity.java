package norrizo.app.Activities.ProductService;

import android.content.Context;
import android.content.Intent;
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

import norrizo.app.Activities.Estimate.AddProductServiceActivity;
import norrizo.app.Models.Supplies.ProductServiceModel;
import norrizo.app.R;

import app.callbacks.ProductServiceCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.productservice.ProductServiceListToken;
import app.session.AppPreferences;
import app.ui.adapters.ProductServiceAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the products and services by the typed text through "get-products-services" (its
 * "search" field). Tapping a result opens it in the edit screen.
 */
public class ProductServiceSearchActivity extends AppCompatActivity implements TextWatcher, ErrorListener, ProductServiceCallback {

    public static final int REQUEST_SEARCH = 1003;

    public AppPreferences session;
    public EditText searchField;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public ArrayList<ProductServiceModel> results = new ArrayList<>();
    public ProductServiceAdapter adapter;
    public ApiService apiService;
    public EstimateNetworkCaller requestManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductServiceSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        session = new AppPreferences(this);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search products & services");
        searchField.addTextChangedListener(this);
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductServiceAdapter(this, results, this, false);
        recyclerView.setAdapter(adapter);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new EstimateNetworkCaller(this, this);
    }

    public final void search(String text) {
        JsonObject query = new JsonObject();
        UiHelper.putTenantId(session, query, "tenant_id");
        query.addProperty("page_number", 1);
        query.addProperty("search", text);
        requestManager.sendWithLoader(apiService, REQUEST_SEARCH, query, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_SEARCH) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(jsonObject.optString("data"));
                ArrayList<ProductServiceModel> found = new Gson().fromJson(data.optString("items"), new ProductServiceListToken(this).getType());
                results.clear();
                if (found != null) results.addAll(found);
                adapter.notifyDataSetChanged();
                notFoundText.setText("No product or service found");
                notFoundText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                notFoundText.setText(jsonObject.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable throwable, int request) {
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductService(ProductServiceModel productServiceModel, String action) {
        startActivity(new Intent(this, AddProductServiceActivity.class).putExtra("type", "edit").putExtra("product", productServiceModel));
    }
}
