/*
 * Collects a supply's name, price, supplier and category and posts them as multipart text fields.
 * It creates a new supply, or updates the one that came in the intent by adding its supply_id.
 * onCreate fills the form from the intent extras, onActivityResult swaps in a supplier or category
 * picked on a child screen, and save validates and sends. The server answer comes back through
 * onMessage or onError, and a reply whose success field reads true closes the screen with
 * RESULT_OK.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;
import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.Activities.GetMySupplierCategoryActivity;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.SupplierNetworkCaller;
import app.session.AppPreferences;
import app.supplies.listeners.DollarPrefixTextWatcher;
import app.supplies.listeners.SupplyAddedCallback;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a supply to one of the account's suppliers, or edits the supply passed as "my_supplier".
 * The supplier ("supplier_model") and category ("supplier_category_model") may come preset; the
 * supplier can also be picked by adding one, which answers with "SupplierModels", and the category
 * is picked or created in GetMySupplierCategoryActivity ("CategoriesModels").
 */
public class AddSupplyActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    /**
     * Request codes for the two child screens; onActivityResult tells their answers apart by these
     * values.
     */
    private static final int PICK_SUPPLIER = 11;
    private static final int PICK_CATEGORY = 12;

    public EditText priceInput;
    public AppPreferences appSession;
    public ShowCaseState showCaseState;

    private EditText nameInput, categoryInput;
    private TextView supplierText;
    private SuppliesModel supply;
    /**
     * Server ids of the chosen supplier and category; an empty string means nothing has been
     * chosen yet.
     */
    private String supplierId = "", categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supply);
        appSession = new AppPreferences(this);
        nameInput = findViewById(R.id.edit_name);
        priceInput = findViewById(R.id.edit_price);
        categoryInput = findViewById(R.id.edit_category);
        supplierText = findViewById(R.id.txt_supplier);
        supplierText.setOnClickListener(this);
        categoryInput.setOnClickListener(this);
        findViewById(R.id.txt_save).setOnClickListener(this);
        findViewById(R.id.txt_cancel).setOnClickListener(this);

        // The price field starts with a dollar sign; save removes every '$' before sending, so
        // "$12.50" goes out as "12.50".
        priceInput.setText("$");
        priceInput.addTextChangedListener(new DollarPrefixTextWatcher(this));

        // The preset supplier and category are applied first, so an edited supply further down
        // overwrites them with its own supplier and category.
        SupplierModel supplier = getIntent().getParcelableExtra("supplier_model");
        if (supplier != null) showSupplier(supplier);
        SupplierCategoriesModel category = getIntent().getParcelableExtra("supplier_category_model");
        if (category != null) {
            categoryId = category.getId();
            categoryInput.setText(category.getName());
        }
        supply = getIntent().getParcelableExtra("my_supplier");
        if (supply != null) {
            ((TextView) findViewById(R.id.txt_header)).setText("Edit Supply");
            nameInput.setText(supply.getName());
            // The stored price gets the same dollar prefix the field uses for new input.
            priceInput.setText("$" + supply.getPrice());
            categoryId = supply.getCategory_id();
            categoryInput.setText(supply.getCategory_name());
            supplierId = supply.getSupplier_id();
            supplierText.setText(supply.getSupplier_name());
        }

        showCaseState = appSession.getShowCaseState();
        // The hint shows until the saved flag reads true; a null flag counts as not yet shown.
        if (!Boolean.TRUE.equals(showCaseState.getAdd_supply())) {
            TapTarget target = TapTarget.forView(supplierText, "Supplier", "Pick the supplier this supply comes from.");
            target.cancelable(true);
            new TapTargetSequence(this).targets(target).listener(new SupplyAddedCallback(this)).start();
        }
    }

    private void showSupplier(SupplierModel supplier) {
        supplierId = supplier.getId();
        supplierText.setText(supplier.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is applied only when the child returned RESULT_OK with data carrying the
        // expected parcel; a cancelled pick keeps the current choice.
        if (requestCode == PICK_SUPPLIER && resultCode == RESULT_OK && data != null) {
            SupplierModel supplier = data.getParcelableExtra("SupplierModels");
            if (supplier != null) showSupplier(supplier);
        }
        if (requestCode == PICK_CATEGORY && resultCode == RESULT_OK && data != null) {
            SupplierCategoriesModel category = data.getParcelableExtra("CategoriesModels");
            if (category != null) {
                categoryId = category.getId();
                categoryInput.setText(category.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_supplier:
                // Tapping the supplier opens the add-supplier screen in the mode named by the
                // extra, and its RESULT_OK answer carries the supplier to use.
                startActivityForResult(new Intent(this, AddSupplierActivity.class)
                        .putExtra("add_supplier_from", "from_search_activity"), PICK_SUPPLIER);
                break;
            case R.id.edit_category:
                startActivityForResult(new Intent(this, GetMySupplierCategoryActivity.class), PICK_CATEGORY);
                break;
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_save:
                save();
                break;
        }
    }

    private void save() {
        String name = nameInput.getText().toString().trim();
        // The dollar signs are removed before trimming, so "$ 9" becomes "9".
        String price = priceInput.getText().toString().replace("$", "").trim();
        // Name and supplier are the only required fields; an empty category id and an empty price
        // are still sent.
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("Enter the supply name");
            return;
        }
        if (TextUtils.isEmpty(supplierId)) {
            Toast.makeText(this, "Select a supplier", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every field goes out as a plain text RequestBody in a multipart map, with the tenant and
        // staff ids read from the stored user details.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("tenant_id", CommonUtils.createTextRequestBody(appSession.getUserDetails().getTenant_id()));
        map.put("staff_id", CommonUtils.createTextRequestBody(appSession.getUserDetails().getUser_id()));
        map.put("supplier_id", CommonUtils.createTextRequestBody(supplierId));
        map.put("category_id", CommonUtils.createTextRequestBody(categoryId));
        map.put("category_name", CommonUtils.createTextRequestBody(categoryInput.getText().toString().trim()));
        map.put("name", CommonUtils.createTextRequestBody(name));
        map.put("price", CommonUtils.createTextRequestBody(price));
        // Only an edit adds supply_id; a new supply is sent without it.
        if (supply != null) map.put("supply_id", CommonUtils.createTextRequestBody(supply.getId()));
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        // The activity acts as the caller's listener, and the 1001 code is never checked in
        // onMessage or onError.
        new SupplierNetworkCaller(this, this).addSupplierSupply(service, 1001, map, null);
    }

    @Override
    public void onMessage(String response, int requestCode) {
        try {
            // A reply that is not JSON is only logged and leaves the form open. Any parsed reply
            // shows its message, and the screen closes only when success reads true, whether it is
            // sent as a string or a boolean.
            JSONObject body = new JSONObject(response);
            Toast.makeText(this, body.optString("message"), Toast.LENGTH_SHORT).show();
            if (body.optString("success").equalsIgnoreCase("true")) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // A failed request shows the throwable's message and keeps the form filled so the user can
        // send it again.
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
