/*
 * Shows a paged list of invoices requested with the my_invoices view marker, fetched one page at a
 * time and appended to a RecyclerView. onViewCreated wires up the views, the network caller and a
 * MyInvoicesScrollListener. onResume restarts from page 1 and loads when AppState asks for a
 * refresh and AppConfig grants canViewMyInvoices. Replies go to onMessage, which clears on page 1,
 * appends rows and then updates the empty state; onError shows the empty screen only when the list
 * is empty. The scroll listener shares currentPage, pageCount and loading with this fragment and
 * calls loadInvoices to get the next page.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ErrorListener;
import androidx.navigation.Navigation;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.InvoiceNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.InvoiceListAdapter;
import app.ui.binding.FragmentListMyInvoicesBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Invoice.InvoiceListItemModel;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInvoicesFragment extends Fragment implements ErrorListener, InvoiceListAdapter.OnInvoiceClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater. The binding field is needed later, because
        // both empty-screen paths reach binding.emptyLayout through it.
        binding = FragmentListMyInvoicesBinding.inflate(getLayoutInflater());
        return binding.rootView;
    }

    /**
     * Set only from a page-1 reply, defaulting to 1 when page_count is absent; later pages never
     * change it.
     */
    public int pageCount = 1;
    /**
     * The 1-based page that loadInvoices sends as page_number. A reply counts as a fresh list only
     * when this is 1.
     */
    public int currentPage = 1;
    /**
     * Raised by the scroll listener before it requests a page. Lowered by onError, and by
     * onMessage after a successful reply.
     */
    public boolean loading = false;
    public boolean lastPage = false;
    /**
     * Comes from empty_data_details of the latest successful reply and is null until one arrives.
     */
    public EmptyScreenData emptyScreenData;
    public Context context;
    public String logTag = MyInvoicesFragment.class.getName();

    public View noDataView;
    public View noPermissionView;
    public View rootView;
    public RecyclerView recyclerView;
    public ApiService apiService;
    public AppPreferences session;
    public InvoiceListAdapter adapter;
    /**
     * Raised by onInvoiceClick and lowered on each onResume, so it blocks only taps made while the
     * details screen is opening.
     */
    public boolean itemClicked = false;
    public LinearLayoutManager layoutManager;
    public FragmentListMyInvoicesBinding binding;
    public InvoiceNetworkCaller apiClient;

    @Override
    public void onResume() {
        super.onResume();
        itemClicked = false;

        // Resume fetches only when the shared refreshRequired flag is set; otherwise the loaded
        // rows stay as they are.
        if (AppState.getInstance().refreshRequired) {
            // Going back to page 1 makes onMessage clear the adapter and read page_count again.
            currentPage = 1;
            if(AppConfig.getInstance().canViewMyInvoices){
                // Asynchronous; the reply comes later through onMessage or onError.
                loadInvoices();
                noPermissionView.setVisibility(View.GONE);
            }else {
                noPermissionView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        recyclerView = rootView.findViewById(R.id.recycler_my_invoice);
        noDataView = rootView.findViewById(R.id.no_data_View);
        noPermissionView = rootView.findViewById(R.id.no_permission);
        // Hidden until onResume() checks the permission, which is the only place it is shown.
        noPermissionView.setVisibility(View.GONE);
        ((TextView)rootView.findViewById(R.id.tvAlert)).setText(String.format("You dont have enough permission for accesing \n %s", "My Invoice"));;


        session = new AppPreferences(context);
        // Built once per view and passed into each listInvoices call.
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Responses come back through onMessage and onError, tagged with the request code given
        // to listInvoices.
        apiClient = new InvoiceNetworkCaller(context, this);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Passes true where AllInvoicesFragment passes false; both lists otherwise share the same
        // adapter class and layout.
        adapter = new InvoiceListAdapter(context, this, true);
        recyclerView.setAdapter(adapter);

        // The listener changes this fragment's paging fields and calls loadInvoices for the
        // following page.
        recyclerView.addOnScrollListener(new MyInvoicesScrollListener(this, layoutManager));
    }

    public final void loadInvoices() {

        // Request body: tenant and staff identifiers from the session, the view marker
        // my_invoices, the current page and an empty search.
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserIdAndPair(session, params, "staff_id", "view", "my_invoices");

        params.addProperty("page_number", Integer.valueOf(currentPage));
        params.addProperty("search", "");
        // onMessage acts only on replies tagged with this request code 200.
        apiClient.listInvoices(apiService, 200, params);
    }

    @Override
    public void onMessage(String response, int requestCode) {

        // Replies with other codes are dropped, and even the empty-state update is skipped.
        if (requestCode == 200) {
            try {
                Log.e(logTag, "RegistrationConfigResponse: " + response);
                JSONObject mainJObj = new JSONObject(response);
                // The success value is compared as text without case, so a JSON boolean true
                // passes too. A missing key gives an empty string and leads to the toast.
                if (mainJObj.optString("success").equalsIgnoreCase("true")) {
                    // data is turned into text and parsed again, which accepts an object or a JSON
                    // string. A missing data key throws JSONException, which goes to the catch.
                    JSONObject dataObj = new JSONObject(mainJObj.optString("data"));

                    // With page_count 2, the page-1 reply clears the list and stores 2, and the
                    // page-2 reply only appends its rows.
                    if(currentPage == 1){
                        adapter.clear();

                        pageCount = dataObj.optInt("page_count",1);
                    }

                    // An absent invoices key gives an empty string, which Gson turns into null;
                    // hence the check below.
                    ArrayList<InvoiceListItemModel> invoices = new Gson()
                            .fromJson(dataObj.optString("invoices"), new MyInvoicesListType(MyInvoicesFragment.this).getType());

                    if(invoices != null){
                        adapter.invoices.addAll(invoices);
                        adapter.notifyDataSetChanged();
                    }
                    loading = false;
                    // Replaced on each successful reply; a missing key makes it null.
                    emptyScreenData = new Gson().fromJson(dataObj.optString("empty_data_details"), EmptyScreenData.class);
                } else {
                    // Shows the server's message and leaves the rows as they were.
                    Toast.makeText(getActivity(), mainJObj.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeded, the server reported failure or parsing threw,
                // keeping the no-data view in step with the adapter.
                updateEmptyState();
            }
        }
    }

    /**
     * Chooses between the rows and the no-data view by item count; it is called from the finally
     * block in onMessage.
     */
    public final void updateEmptyState() {
        // With no items, the empty screen uses emptyScreenData from the last successful response.
        // Its retry runs onResume() again, which fetches only when refreshRequired is set.
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            // The first click handler navigates with the link data in emptyScreenData, through the
            // activity's nav_host_fragment navigation controller.
            CommonUtils.bindEmptyScreen(context, emptyScreenData,
                    binding.emptyLayout, view -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                    view -> {
                        MyInvoicesFragment.this.onResume();
                    });
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Cleared on any failure, whatever the request code.
        loading = false;
        // If earlier pages are already shown, a failed request keeps them and hides the no-data
        // view.
        if (adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            // This retry calls loadInvoices directly, resending the current page_number without
            // checking refreshRequired, unlike the retry in updateEmptyState.
            View.OnClickListener retryListener = view -> loadInvoices();
            noDataView.setVisibility(View.VISIBLE);
            // emptyScreenData can still be null if no reply has succeeded yet.
            CommonUtils.bindEmptyScreen(context, emptyScreenData,
                    binding.emptyLayout, view -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                    retryListener);
        }
    }

    @Override
    public void onInvoiceClick(InvoiceListItemModel data) {
        // Blocks a second tap from opening another details screen until onResume() resets the flag.
        if (!itemClicked) {
            itemClicked = true;
            // Only the invoice id is placed in the intent, under the details activity's own key.
            Intent intent = new Intent(context, InvoiceDetailsActivity.class);
            intent.putExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID, data.getId());
            startActivity(intent);
        }
    }
}
