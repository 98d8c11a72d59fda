/*
 * Builds a new shopping list around the shared ShoppingListStore.instance.supplies list. onCreate
 * empties that list on a fresh start, SearchAndApplyActivity adds to it, and onResume shows it
 * again on return. The adapter is given the list with showTotals as its callback. Save checks the
 * title, serialises the whole list with the tenant, staff id, title and shop-for text, and posts
 * it through the shared LeadNetworkCaller. The reply returns to onMessage or onError under
 * REQUEST_CREATE. A showcase runs when the stored state says it has not been shown yet.
 */
package norrizo.app.Activities.ShoppingList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.ShoppingListStore;
import app.shopping.listeners.ShoppingListCreateCallback;
import app.ui.adapters.ShoppingListSupplyAdapter;
import app.ui.binding.TitleBarBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Creates a shopping list from its title, whom it is for and the supplies picked in
 * SearchAndApplyActivity (ShoppingListStore), each with its quantity, through "create-shopping-list".
 * The item count and total price follow every change. The first visit walks through the form once.
 */
public class CreateShoppingList extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    /**
     * Code for the create request; the reply listeners ignore any other code.
     */
    public static final int REQUEST_CREATE = 1257;

    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    public TitleBarBinding titleBar;
    public EditText titleInput;
    public EditText shopForInput;
    public ShoppingListSupplyAdapter suppliesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shopping_list);
        sessionManager = new AppPreferences(this);
        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.titleText.setText("Create Shopping List");
        titleBar.txtCancel.setOnClickListener(this);
        titleBar.txtSave.setOnClickListener(this);
        titleInput = findViewById(R.id.edt_title);
        shopForInput = findViewById(R.id.edt_shop_for);
        // A new list starts without supplies.
        if (savedInstanceState == null) {
            // A recreated activity, such as after rotation, keeps the supplies already picked
            // because the store outlives it.
            ShoppingListStore.instance.supplies.clear();
        }
        findViewById(R.id.txt_add_supplies).setOnClickListener(this);
        RecyclerView supplies = findViewById(R.id.recycler_shopping_supplies);
        supplies.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on the store's list and calls showTotals, so the totals follow
        // quantity changes made in its rows.
        suppliesAdapter = new ShoppingListSupplyAdapter(this, ShoppingListStore.instance.supplies, this::showTotals, getSupportFragmentManager());
        supplies.setAdapter(suppliesAdapter);

        tutorialStatus = sessionManager.getShowCaseState();
        // The single-target sequence runs only while the stored showcase flag is false.
        // ShoppingListCreateCallback gets this activity as its listener.
        if (!tutorialStatus.getCreate_shoppingList()) {
            TapTarget title = TapTarget.forView(titleInput, "Title", "Give the shopping list a title, then tap save.");
            title.dimColor(R.color.grey_80);
            title.outerCircleColor(R.color.red);
            title.drawShadow(true);
            title.targetRadius(50);
            title.titleTextColor(android.R.color.white);
            title.descriptionTextColor(android.R.color.white);
            title.cancelable(true);
            title.transparentTarget(true);
            new TapTargetSequence(this).targets(title).listener(new ShoppingListCreateCallback(this)).start();
        }
    }

    /** Back from the supplies search, the list shows what was added there. */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-points the adapter at the store's current list before the refresh, so rows added on
        // the search screen appear here.
        suppliesAdapter.supplies = ShoppingListStore.instance.supplies;
        suppliesAdapter.notifyDataSetChanged();
        showTotals();
    }

    /** The number of items (the quantities summed) and the price of them all. */
    public void showTotals() {
        int items = 0;
        double price = 0;
        for (GetSuppliesItem supply : ShoppingListStore.instance.supplies) {
            // Quantity and price are strings, and a value that is not numeric throws
            // NumberFormatException here. For example, quantities "2" and "3" with prices "1.50"
            // and "4" give 5 items and 2×1.5 + 3×4 = 15.00.
            int quantity = Integer.parseInt(supply.getQuantity());
            items += quantity;
            price += quantity * Double.parseDouble(supply.getPrice());
        }
        ((TextView) findViewById(R.id.txt_total_items)).setText(String.format("%d items", items));
        ((TextView) findViewById(R.id.txt_total_price)).setText(String.format(java.util.Locale.US, "%s%.2f", getString(R.string.currency_symbols), price));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_add_supplies) {
            startActivity(new Intent(this, SearchAndApplyActivity.class));
        } else if (view.getId() == R.id.txt_cancel) {
            finish();
        } else if (view.getId() == R.id.txt_save) {
            String title = titleInput.getText().toString().trim();
            // An empty or blank title stops the save and shows an error on the field; no request
            // is sent.
            if (TextUtils.isEmpty(title)) {
                titleInput.setError("Enter title");
                return;
            }
            JsonObject params = new JsonObject();
            UiHelper.putTenantId(sessionManager, params, "tenant_id");
            params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
            params.addProperty("title", title);
            params.addProperty("shop_for", shopForInput.getText().toString().trim());
            // The whole store list goes out as a JSON array, with the quantity and price of each
            // supply.
            params.add("supplies", new Gson().toJsonTree(ShoppingListStore.instance.supplies));
            // Setting this flag on the singleton leaves it set for every later call that goes
            // through LeadNetworkCaller.INSTANCE.
            LeadNetworkCaller.INSTANCE.loggingEnabled = true;
            LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.shoplist.example/api/create-shopping-list", params, REQUEST_CREATE);
        }
    }

    @Override
    public void onMessage(String message, int request) {
        // The screen closes only when handleCommonResponse returns true; otherwise it stays open
        // with its input intact.
        if (request == REQUEST_CREATE && CommonUtils.handleCommonResponse(this, message, true)) {
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        if (request == REQUEST_CREATE) {
            // A failed request leaves the form and the store as they are, so the user can save
            // again.
            Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
