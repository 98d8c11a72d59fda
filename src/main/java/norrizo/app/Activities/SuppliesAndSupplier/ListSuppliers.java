/*
 * Loads one page of suppliers for the account and shows them in a four-column grid, choosing the
 * provided or the own endpoint from the supplier_type extra. onResume sends the request every time
 * the screen comes back, and onMessage refills the suppliers list that the adapter reads. A tap
 * forwards the chosen supplier to SupplierDetailsActivity. The request code ties each reply to its
 * list: 1001 for provided suppliers and 1002 for own ones.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.SupplierNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.supplies.listeners.AddSupplierButtonListener;
import app.supplies.listeners.SupplierListTypeToken;
import app.ui.adapters.SupplierAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The full list of one kind of supplier: "cp_supplier" (the suppliers the app provides, from
 * cp-supplier-list) or "my_supplier" (the account's own, from my-supplier-list), as the extra
 * "supplier_type" says. A tap opens the supplier's details.
 */
public class ListSuppliers extends AppCompatActivity implements SupplierAdapter.SupplierSelectionListener, ErrorListener {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<SupplierModel> suppliers = new ArrayList<>();
    private String supplierType;
    private SupplierAdapter adapter;
    private RecyclerView recyclerView;
    private TextView noDataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_suppliers);
        supplierType = getIntent().getStringExtra("supplier_type");
        // Without the extra the screen lists own suppliers. Any value other than cp_supplier is
        // also treated as the own list, but only the exact value my_supplier can show the add
        // button.
        if (supplierType == null) supplierType = "my_supplier";

        TextView header = findViewById(R.id.txt_header);
        header.setText(supplierType.equals("cp_supplier") ? "Suppliers" : "My Suppliers");
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_suppliers);
        noDataText = findViewById(R.id.txt_no_data);

        FloatingActionButton addButton = findViewById(R.id.fab_create_suppliers);
        addButton.setOnClickListener(new AddSupplierButtonListener(this));
        // The add button also needs the app-wide canCreateSuppliers flag.
        addButton.setVisibility(supplierType.equals("my_supplier") && AppConfig.getInstance().canCreateSuppliers ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPreferences session = new AppPreferences(this);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserId(session, params, "staff_id");
        // The request always asks for page 1.
        params.addProperty("page_number", "1");
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        SupplierNetworkCaller caller = new SupplierNetworkCaller(this, this);
        // Reloading in onResume refreshes the grid after the user returns from the details or add
        // screen.
        if (supplierType.equals("cp_supplier")) {
            caller.listCpSuppliers(service, 1001, params);
        } else {
            caller.listSuppliers(service, 1002, params);
        }
    }

    @Override
    public void onMessage(String response, int requestCode) {
        try {
            JSONObject body = new JSONObject(response);
            if (!body.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, body.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // data may arrive as a JSON object or as a string; optString returns its text, which
            // is parsed again. A missing data field throws, and the exception is only logged.
            JSONObject data = new JSONObject(body.optString("data"));
            // The reply's request code picks the array key: 1001 reads cp_suppliers and 1002 reads
            // my_suppliers.
            String key = requestCode == 1001 ? "cp_suppliers" : "my_suppliers";
            ArrayList<SupplierModel> list = new Gson().fromJson(data.optString(key), new SupplierListTypeToken(this).getType());
            suppliers.clear();
            if (list != null) suppliers.addAll(list);
            // The adapter is built on the first reply and reused afterwards; its last argument is
            // cp_supply for the provided list and my_supply otherwise.
            if (adapter == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                adapter = new SupplierAdapter(this, suppliers, this, true, requestCode == 1001 ? "cp_supply" : "my_supply");
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            noDataText.setVisibility(suppliers.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // A failure leaves the previous list on screen and only updates the empty-state text.
        noDataText.setVisibility(suppliers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSupplierSelected(int position, String selectionKey) {
        // The adapter's key is forwarded as supply_type, which the details screen compares with
        // my_supply to decide whether to show the edit and delete menu.
        startActivity(new Intent(this, SupplierDetailsActivity.class)
                .putExtra("supplier_model", suppliers.get(position))
                .putExtra("supply_type", selectionKey));
    }
}
