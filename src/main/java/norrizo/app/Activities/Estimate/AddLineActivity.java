/*
 * Edits one ProductServiceLineItem held in lineItem. calculateTotal rewrites its rate, quantity
 * and totals from the rate and quantity fields, and onCreate and save both call it, so the
 * returned item matches what the screen shows. onCreate wires the views, prefills them, attaches
 * the search, quantity, rate and name watchers, fills the unit spinner and may start the search
 * walkthrough. Catalogue results arrive in onMessage and refill the products list behind
 * productAdapter, and a pick comes back through onProductService. save checks the name,
 * recalculates, copies name, description and unit, and returns the item via setResult.
 */
package norrizo.app.Activities.Estimate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;

import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.ProductServiceModel;
import norrizo.app.R;

import app.callbacks.ProductServiceCallback;
import app.estimate.listeners.AddLineAmountWatcher;
import app.estimate.listeners.AddLineCallback;
import app.estimate.listeners.AddLineFocusListener;
import app.estimate.listeners.AddLinePriceResetWatcher;
import app.estimate.listeners.AddLineProductTypeToken;
import app.estimate.listeners.AddLineQuantityWatcher;
import app.estimate.listeners.AddLineSearchWatcher;
import app.estimate.listeners.AddLineSpinnerListener;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ProductServiceAdapter;
import app.ui.adapters.UnitSpinnerAdapter;
import app.ui.binding.AddLineBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or edits one line item of an estimate or invoice. An edit arrives with the item under
 * "lineItem"; "previousTaxType" says whether the document taxes per item ("for_item") or globally.
 * Typing in the search field looks up the catalogue ("get-products-services", request 515151);
 * picking a product fills name, description and rate. Save returns the item under "lineItem".
 */
public class AddLineActivity extends AppCompatActivity implements ErrorListener, ProductServiceCallback {

    /**
     * One key serves both ways: an edit brings the item in under it, and save sends the result
     * back under it.
     */
    public static final String EXTRA_LINE_ITEM = "lineItem";

    public AppPreferences session;
    /**
     * Decides whether the walkthrough runs; when it is null the walkthrough is skipped.
     */
    public ShowCaseState showCaseState;
    public ApiService apiService;
    /**
     * Created with this activity as its listener, so its responses land in onMessage and onError.
     */
    public EstimateNetworkCaller requestManager;
    public AddLineBinding binding;
    public EditText searchInput, nameInput, descriptionInput, quantityInput, rateInput;
    public View searchResultsLayout, nextFocusView;
    public RecyclerView searchResultsList;
    public TextView totalText;
    public Spinner unitSpinner;
    /**
     * The same list object is handed to productAdapter, so onMessage clears and refills it in
     * place rather than replacing it.
     */
    public ArrayList<ProductServiceModel> products = new ArrayList<>();
    public ProductServiceAdapter productAdapter;
    public ProductServiceModel selectedProduct;
    /**
     * Never null after onCreate; calculateTotal also recreates it if it is null.
     */
    public ProductServiceLineItem lineItem;
    /**
     * Applied in save only when non-null, so an edited line otherwise keeps its existing unit.
     */
    public UnitObj selectedUnit;
    /**
     * Only "for_item", in any case, turns on per-item tax in calculateTotal.
     */
    public String lineType = "";
    public String defaultToolTip = "";
    public String unitToolTip = "";

    /** The item a finished AddLineActivity handed back. */
    public static ProductServiceLineItem getLineItemFromResult(Intent data) {
        // Returns null when the intent carries no item under EXTRA_LINE_ITEM.
        return data.getParcelableExtra(EXTRA_LINE_ITEM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_line);
        session = new AppPreferences(this);
        showCaseState = session.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new EstimateNetworkCaller(this, this);
        binding = new AddLineBinding(this);

        searchInput = findViewById(R.id.edit_search_line);
        searchResultsLayout = findViewById(R.id.ll_search_results);
        searchResultsList = findViewById(R.id.recycler_search_results);
        nameInput = findViewById(R.id.edt_name);
        descriptionInput = findViewById(R.id.edt_description);
        quantityInput = findViewById(R.id.edt_quantity);
        rateInput = findViewById(R.id.edt_rate);
        totalText = findViewById(R.id.txt_line_total);
        unitSpinner = findViewById(R.id.spinner_unit);
        nextFocusView = nameInput;

        lineType = CommonUtils.orEmpty(getIntent().getStringExtra("previousTaxType"));
        lineItem = getIntent().getParcelableExtra(EXTRA_LINE_ITEM);
        ((TextView) findViewById(R.id.txt_header)).setText(lineItem == null ? "Add Line Item" : "Edit Line Item");
        // A new line starts at quantity 1 with a rate of just "$". parseNumber turns that into 0,
        // so the opening total is 0.
        if (lineItem == null) {
            lineItem = new ProductServiceLineItem();
            quantityInput.setText("1");
            rateInput.setText("$");
        } else {
            nameInput.setText(lineItem.getName());
            descriptionInput.setText(lineItem.getDescription());
            quantityInput.setText(String.valueOf(UiHelper.formatDouble(lineItem.getQuantity())));
            // The rate field shows a "$" prefix, which parseNumber strips again.
            rateInput.setText(String.format("$%s", UiHelper.formatDouble(lineItem.getRate())));
        }

        searchResultsList.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductServiceAdapter(this, products, this, false);
        searchResultsList.setAdapter(productAdapter);
        searchInput.addTextChangedListener(new AddLineSearchWatcher(this));
        searchInput.setOnFocusChangeListener(new AddLineFocusListener(this));
        quantityInput.addTextChangedListener(new AddLineQuantityWatcher(this));
        rateInput.addTextChangedListener(new AddLineAmountWatcher(this));
        nameInput.addTextChangedListener(new AddLinePriceResetWatcher(this));

        ArrayList<UnitObj> units = session.getUnitTypes();
        if (units != null && !units.isEmpty()) {
            UnitSpinnerAdapter unitAdapter = new UnitSpinnerAdapter(this, android.R.layout.simple_spinner_item, units);
            unitSpinner.setAdapter(unitAdapter);
            unitSpinner.setOnItemSelectedListener(new AddLineSpinnerListener(this, unitAdapter));
            // Units are matched by id with no break, so the last match wins; with no match the
            // spinner stays on its first entry.
            if (lineItem.getUnitType() != null) {
                for (int i = 0; i < units.size(); i++) {
                    if (TextUtils.equals(units.get(i).getId(), lineItem.getUnitType().getId())) {
                        unitSpinner.setSelection(i);
                    }
                }
            }
        } else {
            // With no stored units the spinner is hidden and selectedUnit stays null, so save
            // leaves the line's unit as it was.
            unitSpinner.setVisibility(View.GONE);
        }

        // The search walkthrough runs until it has been finished or cancelled once.
        if (showCaseState != null && !Boolean.TRUE.equals(showCaseState.getAdd_product_service())) {
            TapTargetSequence sequence = new TapTargetSequence(this);
            TapTarget target = TapTarget.forView(searchInput, "Products & Services", "Search your products and services to fill the line");
            target.dimColor(R.color.grey_80);
            target.outerCircleColor(R.color.red);
            target.drawShadow(true);
            target.targetRadius(50);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            target.transparentTarget(true);
            target.cancelable(true);
            sequence.targets(target);
            sequence.listener(new AddLineCallback(this));
            sequence.start();
        }

        findViewById(R.id.txt_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.txt_save).setOnClickListener(v -> save());
        // Runs once after prefill so the total text is right before any typing.
        calculateTotal();
    }

    /**
     * Removes every "$" and trims, so "$12.50" gives 12.5; empty or unparseable text gives 0.0
     * instead of an error.
     */
    public final double parseNumber(String text) {
        try {
            return Double.parseDouble(text.replace("$", "").trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Subtotal is rate times quantity; per-item taxes of the line are added to the final total. */
    public void calculateTotal() {
        if (lineItem == null) {
            lineItem = new ProductServiceLineItem();
        }
        double rate = parseNumber(rateInput.getText().toString());
        double quantity = parseNumber(quantityInput.getText().toString());
        double subTotal = rate * quantity;
        double taxTotal = 0.0;
        // Per-item taxes apply only to "for_item" documents, and taxes with a null rate are
        // skipped. Example: rate "$20" and quantity "3" give a subtotal of 60; taxes of 10 and 5
        // add 6 and 3, so the final total is 69.
        if (lineType.equalsIgnoreCase("for_item") && lineItem.getItemTax() != null) {
            for (norrizo.app.Models.TaxModel tax : lineItem.getItemTax()) {
                if (tax.getTaxRate() != null) {
                    taxTotal += subTotal * tax.getTaxRate() / 100.0;
                }
            }
        }
        // The parsed figures are written into lineItem on every call, so save returns them without
        // parsing again.
        lineItem.setRate(rate);
        lineItem.setQuantity(quantity);
        lineItem.setSubTotal(subTotal);
        lineItem.setTaxTotal(taxTotal);
        lineItem.setFinalTotal(subTotal + taxTotal);
        // The shown total includes per-item tax, matching finalTotal.
        totalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(subTotal + taxTotal)));
    }

    /** Totals for a line taken from a catalogue product. */
    public void calculateItemTotal(ProductServiceModel product) {
        // The name is filled only when the line has none. From onProductService the name is
        // already set, so only the recalculation takes effect there.
        if (product != null && TextUtils.isEmpty(lineItem.getName())) {
            lineItem.setName(product.getName());
        }
        calculateTotal();
    }

    public final void save() {
        // The name is the only required field; a zero rate or quantity is accepted.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            Toast.makeText(this, "Name Required", Toast.LENGTH_SHORT).show();
            return;
        }
        // Recalculates first, so the totals reflect the fields' final text.
        calculateTotal();
        // The field text overrides any name or description a product pick stored on the line.
        lineItem.setName(nameInput.getText().toString().trim());
        lineItem.setDescription(descriptionInput.getText().toString().trim());
        if (selectedUnit != null) {
            lineItem.setUnitType(selectedUnit);
        }
        // The line goes back as a Parcelable extra; callers read it with getLineItemFromResult.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LINE_ITEM, lineItem));
        finish();
    }

    @Override
    public void onProductService(ProductServiceModel product, String action) {
        selectedProduct = product;
        // The picked product's name, description and rate replace whatever the user had typed in
        // those fields.
        nameInput.setText(product.getName());
        descriptionInput.setText(product.getDescription());
        rateInput.setText(String.format("$%s", CommonUtils.orEmpty(product.getRate())));
        searchInput.clearFocus();
        // Clearing focus and hiding the results closes the search after a pick.
        searchResultsLayout.setVisibility(View.GONE);
        lineItem.setName(product.getName());
        calculateItemTotal(selectedProduct);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Responses with any other request code are ignored.
        if (requestCode != 515151) return;
        try {
            JSONObject root = new JSONObject(message);
            if (root.optString("success").equalsIgnoreCase("true")) {
                // "data" is read as a string and parsed again, which works whether the server
                // nests an object or a JSON string; "items" is handed to Gson as text the same
                // way.
                JSONObject data = new JSONObject(root.optString("data"));
                ArrayList<ProductServiceModel> found = new Gson().fromJson(data.optString("items"), new AddLineProductTypeToken(this).getType());
                // A null Gson result leaves the list empty, so a search with no items clears the
                // shown results.
                products.clear();
                if (found != null) products.addAll(found);
                productAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed response leaves the previous results on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf turns a null exception message into the text "null".
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
