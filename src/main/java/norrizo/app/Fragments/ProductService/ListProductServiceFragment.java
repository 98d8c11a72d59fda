/*
 * Shows the current tenant's products and services as a paged list. onViewCreated must run before
 * onResume, because it sets up the views, the preferences, the API service and the request manager
 * that loadProducts uses. Each onResume resets to page 1 and loads only when the view permission
 * is granted. Scrolling asks for the next page while pages remain. Every reply arrives in
 * onMessage: page 1 replaces productList and later pages append to it, and the one adapter shows
 * that same list. A delete sends its request, then removes the item locally without waiting for
 * the reply.
 */
package norrizo.app.Fragments.ProductService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import norrizo.app.Activities.Estimate.AddProductServiceActivity;
import norrizo.app.Activities.ProductService.ProductServiceSearchActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Supplies.ProductServiceModel;
import norrizo.app.R;

import app.ui.adapters.ProductServiceAdapter;
import app.callbacks.ConfirmCallback;
import app.callbacks.ProductServiceCallback;
import app.ui.binding.EmptyScreenBinding;
import app.ui.binding.FabListBinding;
import app.events.ErrorListener;
import app.productservice2.ProductServiceListType;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.EndlessRecyclerScrollListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists products and services a page at a time for the current tenant. Replies come back through
 * onMessage and onError, keyed by request code: 1001 for a list page and 1002 for a delete.
 */
public class ListProductServiceFragment extends Fragment implements View.OnClickListener, ErrorListener, ProductServiceCallback {

    public Context context;
    public String TAG = ListProductServiceFragment.class.getName();
    /**
     * Session preferences that supply the tenant id for both the list request and the delete
     * request.
     */
    public AppPreferences productPresenter;
    /**
     * Set just before a next-page request and cleared once a successful page reply is handled. The
     * scroll listener reads it through isLoading().
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public ArrayList<ProductServiceModel> productList = new ArrayList<>();
    public ProductServiceAdapter adapter;
    public LinearLayoutManager layoutManager;
    public View rootView, noDataView, noPermissionView;
    /**
     * Taken from the page_count of the latest reply. With page_count 3, scrolling loads page 2 and
     * then page 3, and then stops, because 3 > 3 is false.
     */
    public int totalPages = 1;
    public int currentPage = 1;
    public RecyclerView recyclerView;
    public EmptyScreenData emptyScreenData;
    public EstimateNetworkCaller requestManager;

    public FloatingActionButton fabCreate;
    public ApiService apiService;

    @Override
    public void onResume() {
        super.onResume();

        // Have to set PAGINATION PARAMETERS for initially
        currentPage = 1;
        // Without canView nothing is requested, so the list and empty state stay as they were and
        // only the no-permission view shows.
        if (AppConfig.getInstance().canView) {
            loadProducts();
            noPermissionView.setVisibility(View.GONE);
        } else {
            noPermissionView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    // trigger service
    public final void loadProducts() {
        // The request body holds the tenant id and the page number. Request code 1001 sends the
        // reply to the list-page branch of onMessage.
        JsonObject query = new JsonObject();
        UiHelper.putTenantId(productPresenter, query, "tenant_id");
        query.addProperty("page_number", currentPage);

        requestManager.getProductsServices(apiService, 1001, query, true);
    }

    public FabListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Each required view is looked up in turn, and the first one
        // missing is named in the exception thrown below.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_product_service, null, false);
        int id = R.id.fab_create_ProductService;
        FloatingActionButton fabCreateProductService = rootView.findViewById(id);
        String missingId;
        if (fabCreateProductService != null) {
            id = R.id.no_data_View;
            View noDataView = rootView.findViewById(id);
            if (noDataView != null) {
                EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);
                id = R.id.recycler_productService;
                RecyclerView recyclerProductService = rootView.findViewById(id);
                if (recyclerProductService != null) {

                    // Kept so updateEmptyState can reach the empty-screen footer.
                    binding = new FabListBinding((ConstraintLayout) rootView, fabCreateProductService, noDataBinding, recyclerProductService);

                    return binding.root;
                }
                missingId = "recyclerProductService";
            } else {
                missingId = "noDataView";
            }
        } else {

            missingId = "fabCreateProductService";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;
        this.context = rootView.getContext();
        noDataView = rootView.findViewById(R.id.no_data_View);
        fabCreate = rootView.findViewById(R.id.fab_create_ProductService);
        // The create button shows only when the create permission is granted.
        fabCreate.setVisibility(AppConfig.getInstance().canCreate ? View.VISIBLE : View.GONE);
        fabCreate.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.recycler_productService);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        // Hidden until the permission check in onResume decides which view to show.
        noPermissionView.setVisibility(View.GONE);
        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        tvAlert.setText(String.format("You don't have enough permission for accessing \n %s", "Product & services"));
        productPresenter = new AppPreferences(context);


        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // The request manager reports replies and failures back to this fragment through onMessage
        // and onError.
        requestManager = new EstimateNetworkCaller(context, this);
    }


    /**
     * The first call creates the layout manager and an adapter over productList itself. Later
     * calls only notify, because productList has already been changed in place.
     */
    public final void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // adapter new for setData ...
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new ProductServiceAdapter(context, productList, this, true);
            recyclerView.setAdapter(adapter);
        } else {
            //setData availble , so notify
            adapter.notifyDataSetChanged();

        }

        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {

            @Override
            public boolean isLastPage() {
                return ListProductServiceFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return ListProductServiceFragment.this.isLoading;
            }

            @Override
            public void loadNextPage() {
                // The next page is loaded only while the server reported more pages than the one
                // last requested.
                boolean can = totalPages > currentPage;
                if (can) {
                    isLoading = true;
                    // currentPage is advanced before the request, so loadProducts sends the new
                    // number and onMessage sees currentPage != 1 and appends instead of clearing.
                    currentPage = currentPage + 1;
                    loadProducts();
                }
            }
        });

    }

    /**
     * The empty state shows when there is no adapter yet or it holds zero items. Its retry action
     * reruns onResume, which reloads from page 1.
     */
    public final void updateEmptyState() {

        if (adapter == null || adapter.getItemCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            // emptyScreenData comes from the last successful page reply. The first listener
            // follows its link data through the activity's navigation host.
            CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.footer, v -> {
                NavController findNavController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                UiHelper.navigateToLinkData(emptyScreenData, context, findNavController);
            }, v -> ListProductServiceFragment.this.onResume());

        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search action shows only when the search permission is granted.
        menu.findItem(R.id.action_search).setVisible(AppConfig.getInstance().canSearch);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_search) {
            ProductServiceSearchActivity.start((Context) getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_create_ProductService) {
            // The editor opens in add mode, with no product attached.
            getActivity().startActivity(new Intent(getActivity(), AddProductServiceActivity.class).putExtra("type", "add"));
        }
    }

    @Override
    public void onMessage(String message, int request) {
        switch (request) {
            case 1001: // product list page
                try {
                    Log.e(TAG, "PropertyResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    String success = jsonObject.optString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // data is read as a string and parsed again. items is then turned into
                        // model objects by Gson, using the list type built from this fragment.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                        ArrayList<ProductServiceModel> myProductserviceList = (ArrayList<ProductServiceModel>) new Gson().fromJson(jsonObject1.optString("items"), new ProductServiceListType(this).getType());

                        //Have to set in this place ,Because of LoadMore Purpose
                        if (currentPage == 1) {
                            // On page 1 the list is replaced. For example, a refresh after
                            // scrolling to page 3 drops the old rows instead of duplicating them.
                            productList.clear();
                        }
                        for (ProductServiceModel model : myProductserviceList) {
                            productList.add(model);
                        }
                        totalPages = jsonObject1.optInt("page_count");
                        // When the list is empty no adapter is created, so updateEmptyState sees a
                        // null adapter or a zero count and shows the empty screen.
                        if (productList.size() != 0) {
                            setupRecyclerView();
                        }
                        isLoading = false;
                        emptyScreenData = new Gson().fromJson(jsonObject1.optString("empty_data_details"), EmptyScreenData.class);

                    } else {
                        // A reply without success leaves the list as it was and only shows the
                        // server message.
                        Toast.makeText(getActivity(), jsonObject.optString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                } finally {

                    // Runs after success, after an unsuccessful reply and after a JSONException
                    // alike, so the empty screen always matches the current adapter.
                    updateEmptyState();
                }

                break;
            case 1002: // delete product

                try {
                    Log.e(TAG, "PropertyResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    String success = jsonObject.optString("success");
                    // Either outcome only shows the server message, because the row was already
                    // removed locally when the delete was confirmed.
                    if (success.equalsIgnoreCase("true")) {

                        Toast.makeText(getActivity(), jsonObject.optString("message"),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.optString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int request) {
        if (adapter == null || adapter.getItemCount() == 0) {
            // retry listener is created but not attached to any view
            View.OnClickListener retryListener = view -> onResume();
        } else {
            // When rows are shown, a failed request only hides the empty screen and keeps the list
            // as it is.
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductService(ProductServiceModel productServiceModel, String status) {
        // View and Edit both open the editor in edit mode, with the chosen product attached.
        if (status.equalsIgnoreCase("View")) {
            getActivity().startActivity(new Intent(getActivity(), AddProductServiceActivity.class).putExtra("type", "edit").putExtra("product", productServiceModel));

        }
        if (status.equalsIgnoreCase("Delete")) {
            CommonUtils.showConfirmationDialog(context, "Are you sure want delete ", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The delete request goes out first. The row is then removed by equals and the
                    // adapter refreshed right away, whatever the server later replies.
                    deleteProduct(ListProductServiceFragment.this, productServiceModel.getId());
                    productList.remove(productServiceModel);
                    setupRecyclerView();
                }
            });
        }
        if (status.equalsIgnoreCase("Edit")) {
            getActivity().startActivity(new Intent(getActivity(), AddProductServiceActivity.class).putExtra("type", "edit").putExtra("product", productServiceModel));

        }
    }

    /**
     * Static helper that reads the fragment's preferences, API service and request manager. It
     * sends the tenant id from the stored user details and the product id under request code 1002.
     */
    public static void deleteProduct(ListProductServiceFragment context, String pid) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("tenant_id", context.productPresenter.getUserDetails().getTenant_id());
        requestParams.addProperty("id", pid);
        context.requestManager.deleteProductsServices(context.apiService, 1002, requestParams);
    }
}
