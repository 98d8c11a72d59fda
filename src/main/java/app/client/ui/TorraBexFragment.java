/*
 * Lists a client's post-inspections, filtered by a status chosen in a spinner, and opens a
 * decision dialog for creating a new one. onViewCreated sets up the views, preferences, API
 * service and network caller, fills the spinner from stored module statuses, then requests the
 * list. Each spinner change goes through SpinnerItemListener, which updates filterBy and requests
 * again. Replies come back through onMessage under request code 1001, which rebuilds the adapter
 * and the empty screen, while onError only handles the empty state. Tapping a row calls
 * onInvoiceStatus, which opens the details screen for that record.
 */
package app.client.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;
import norrizo.app.Models.ClientModel.ClientInvoiceListModel;
import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.ClientInvoiceStatusCallback;
import app.events.ErrorListener;
import app.invoices.adapter.ClientInvoiceAdapter;
import app.ui.adapters.CountrySpinnerAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.InvoiceBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.CommonUtils;

public class TorraBexFragment extends Fragment implements ErrorListener, ClientInvoiceStatusCallback
{
    public Context context;
    public View rootView;

    public Spinner statusSpinner;
    /**
     * filterBy is the id of the selected spinner entry and clientId comes from the arguments;
     * loadPostInspections sends both.
     */
    public String filterBy, clientId;
    public AppCompatTextView addNewButton;
    public View emptyDataView;
    public TextView statusText;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ApiService apiService;
    public NetworkCaller2 apiRequester;
    public AppPreferences dataStore;
    public InvoiceBinding binding;

    public EmptyScreenData emptyData;
    public ArrayList<CountriesList> countries = new ArrayList<>();
    public CountrySpinnerAdapter countriesAdapter;
    public ClientInvoiceAdapter invoiceAdapter;

    public ArrayList<ClientInvoiceListModel> invoices = new ArrayList<>();
    public View noDataView;
    /**
     * Static, so every instance shares it; the last fragment to run onViewCreated or its create
     * button decides which client new post-inspections are created for.
     */
    public static ClientListModel clientData;

    /**
     * Builds the list request from the stored tenant and staff ids plus clientId and filterBy. The
     * code 1001 tags the reply so onMessage can recognise it. Needs dataStore, apiService and
     * apiRequester, which onViewCreated creates.
     */
    public final void loadPostInspections()
    {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("tenant_id", dataStore.getUserDetails().getTenant_id());
        requestParams.addProperty("staff_id", dataStore.getUserDetails().getUser_id());

        requestParams.addProperty("client_id", clientId);
        requestParams.addProperty("module", "post_inspections");
        requestParams.addProperty("filter_by", filterBy);
        apiRequester.listClientModules(apiService, 1001, requestParams);
    }

    /**
     * Creates a new adapter over the current invoices on each reply and sets this fragment as its
     * callback, so row taps reach onInvoiceStatus. A null list leaves the previous adapter in
     * place.
     */
    public final void setupRecycler()
    {
        if (invoices != null)
        {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);

            invoiceAdapter = new ClientInvoiceAdapter(context, invoices, "post_inspections");
            invoiceAdapter.callback = this;
            recyclerView.setAdapter(invoiceAdapter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding's noData view is the one onMessage later fills with the empty-screen
        // details.
        binding = InvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        rootView = view;
        context = rootView.getContext();
        statusSpinner = rootView.findViewById(R.id.spinn_status);
        noDataView = rootView.findViewById(R.id.no_data);

        statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText(String.format("There Are No Post-Inspections For This Client %s", ""));

        emptyDataView = rootView.findViewById(R.id.no_data_View);
        recyclerView = rootView.findViewById(R.id.recycler_client_invoice);
        addNewButton = rootView.findViewById(R.id.btn_add_new);
        addNewButton.setText("CREATE NEW POST-INSPECTION");

        // The create button shows only when the app config allows creating these records.
        addNewButton.setVisibility(AppConfig.getInstance().canCreateTorraBex ? View.VISIBLE : View.GONE);
        /*btn_add_new*/
        addNewButton.setOnClickListener(v ->
        {
            // Read again on every tap so the static field points at this fragment's client, even
            // if another instance has overwritten it since onViewCreated.
            clientData = (ClientListModel)getArguments().getParcelable("client_data");
            Context context = this.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.decision_layout_torrabex);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            // Starts from the dialog window's current attributes and changes only the size to
            // wrap_content; they are applied after show().
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            RadioGroup checkGroup = dialog.findViewById(R.id.sortBy_RG);
            AppCompatButton confirmButton = dialog.findViewById(R.id.btn_yes);
            confirmButton.setOnClickListener(new ConfirmTorraBexClickListener(this, checkGroup, context, dialog));
            AppCompatButton cancelButton = dialog.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(new DismissClickListener(TorraBexFragment.this, dialog));

            dialog.setCancelable(true);
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        });
        // These three objects must exist before loadPostInspections runs at the end of this
        // method.
        dataStore = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiRequester = new NetworkCaller2(context, TorraBexFragment.this);

        /*get argument*/
        clientId = getArguments().getString("client_id");
        // Held in the static field so ConfirmTorraBexClickListener can pass it on to the
        // create screen.
        clientData = (ClientListModel)getArguments().getParcelable("client_data");
        try
        {
            // Any failure while reading the stored statuses is swallowed. The list then keeps its
            // previous value, and the check below decides whether the fallback is needed.
            countries = dataStore.getModuleStatus().getPostInspections();
        }
        catch (Exception ignored)
        {
        }

        // With no stored statuses the spinner still gets one entry with id "all", so it is never
        // empty.
        if (!CommonUtils.isNotEmptyList(countries))
        {
            countries = new ArrayList<>();
            countries.add(new CountriesList("all", "All"));
        }

        countriesAdapter = new CountrySpinnerAdapter(context, android.R.layout.simple_list_item_1, countries);
        statusSpinner.setAdapter(countriesAdapter);

        // Read from the current selection before the listener is attached, so the first request
        // below already has a filter.
        filterBy = countries.get(statusSpinner.getSelectedItemPosition()).getId();
        statusSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));

        loadPostInspections();
    }

    @Override
    public void onMessage(String message, int what)
    {
        // Only replies tagged 1001 by loadPostInspections are handled; any other code is ignored.
        if (what == 1001)
        {
            try
            {
                Log.e("MYTimeLogFragment", "RegistrationConfigResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("data"))
                {
                    jsonObject = jsonObject.getJSONObject("data");
                    // The list field is parsed by Gson into invoices using the type token. If list
                    // is absent, optString gives an empty string, Gson returns null, and
                    // setupRecycler keeps the old adapter.
                    invoices = new Gson().fromJson(jsonObject.optString("list"), new ClientTorraBexListTypeToken(TorraBexFragment.this).getType());
                    setupRecycler();

                    emptyData = new Gson().fromJson(jsonObject.optString("empty_data_details"), EmptyScreenData.class);
                }
                else
                {
                    // A reply without data shows its message field as a short toast.
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e)
            {
                Log.d(TorraBexFragment.class.getName(), e.getMessage() + "");
                e.printStackTrace();
            }
            finally
            {
                // Runs on success, on a missing data field and on a parse failure alike. Its retry
                // action calls loadPostInspections again, and emptyData may still come from an
                // earlier reply or be null.
                CommonUtils.bindEmptyScreen(context, emptyData, binding.noData, invoiceAdapter, view -> {}, view -> loadPostInspections());
            }
        }
    }

    @Override
    public void onError(Throwable e, int what)
    {
        // If empty-screen details exist from an earlier reply, the error leaves the view as it is.
        // Otherwise the no-data view shows only when there are no rows.
        if (emptyData == null)
        {
            noDataView.setVisibility(invoiceAdapter == null || invoiceAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onInvoiceStatus(ClientInvoiceStatusData modal)
    {
        // Opens the details screen with the tapped record's id under the post_inspection_id extra.
        startActivity(new Intent(context, TorraBexDetailsActivity.class).putExtra("post_inspection_id", modal.getId()));

    }
}
