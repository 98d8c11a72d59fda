/*
 * Runs a text search over products and services by filling in the hooks that BaseSearchActivity
 * declares. The constructor hands the base class the request code and the screen's texts. search
 * posts page 1 of the matching query through EstimateNetworkCaller. showResults refills the
 * results list, which is the same list the adapter was built on. A tapped row opens
 * AddProductServiceActivity in edit mode with the chosen model.
 */
package norrizo.app.Activities.ProductService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.BaseSearchActivity;
import norrizo.app.Activities.Estimate.AddProductServiceActivity;
import norrizo.app.Models.Supplies.ProductServiceModel;

import app.callbacks.ProductServiceCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.productservice.ProductServiceListToken;
import app.ui.adapters.ProductServiceAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Searches the products and services by the typed text through "get-products-services" (its
 * "search" field). Tapping a result opens it in the edit screen.
 */
public class ProductServiceSearchActivity extends BaseSearchActivity implements ProductServiceCallback {

    /**
     * Passed to the base class and to every product search request; the same value is used for
     * both.
     */
    public static final int REQUEST_SEARCH = 1003;

    public ArrayList<ProductServiceModel> results = new ArrayList<>();
    public ProductServiceAdapter adapter;
    public ApiService apiService;
    public EstimateNetworkCaller requestManager;

    public ProductServiceSearchActivity() {
        super(REQUEST_SEARCH, "Search products & services", "No product or service found");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductServiceSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so the Retrofit client and the caller exist before any
        // search can be sent.
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new EstimateNetworkCaller(this, this);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter keeps a reference to results, so showResults has to change that list in
        // place rather than assign a new one.
        adapter = new ProductServiceAdapter(this, results, this, false);
        return adapter;
    }

    @Override
    public final void search(String text) {
        JsonObject query = new JsonObject();
        UiHelper.putTenantId(session, query, "tenant_id");
        // Always asks for page 1; this screen never requests later pages.
        query.addProperty("page_number", 1);
        query.addProperty("search", text);
        requestManager.getProductsServices(apiService, REQUEST_SEARCH, query, false);
    }

    @Override
    protected boolean showResults(JSONObject data) {
        // optString gives an empty string when "items" is missing, and Gson returns null for empty
        // input, so the null check below covers that reply.
        ArrayList<ProductServiceModel> found = new Gson().fromJson(data.optString("items"), new ProductServiceListToken(this).getType());
        // Clearing before adding means each answer replaces the previous one instead of being
        // appended to it.
        results.clear();
        if (found != null) results.addAll(found);
        adapter.notifyDataSetChanged();
        // Returns true when the answer held no rows, and false when there is something to show.
        return results.isEmpty();
    }

    @Override
    public void onProductService(ProductServiceModel productServiceModel, String action) {
        startActivity(new Intent(this, AddProductServiceActivity.class).putExtra("type", "edit").putExtra("product", productServiceModel));
    }
}
