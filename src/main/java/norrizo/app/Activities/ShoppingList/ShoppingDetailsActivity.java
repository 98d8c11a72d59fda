/*
 * Loads one shopping list's details on every resume and fills the header and the two tabs from
 * them. loadDetails posts the list id under REQUEST_DETAILS. onMessage keeps the parsed details,
 * which the more-actions sheet needs, and passes the data to showItems. showItems writes into the
 * static purchased and unpurchased lists of ShoppingListItemsHolder.INSTANCE and builds the pager
 * only once. Starting the shopping posts a status change under REQUEST_START and, on success,
 * loads the details again. A showcase runs while the stored flag says it has not been shown yet.
 */
package norrizo.app.Activities.ShoppingList;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsData;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsItemsItem;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsResponse;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.pager.ViewPagerItemAdapter;
import app.session.AppPreferences;
import app.shopping.listeners.ShoppingDetailsCallback;
import app.shopping.ui.ListPurchasedFragment;
import app.shopping.ui.ListUnpurchasedFragment;
import app.shopping.ui.ShoppingListItemsHolder;
import app.shopping.ui.ShoppingListMoreActionsSheet;
import app.tab.TabItem;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

/**
 * Shows one shopping list, the one named by the "shopping_list_id" extra, as
 * "shopping-list-details" answers it; its more-actions sheet opens the PDF or starts the shopping.
 * The first visit walks through the screen once.
 */
public class ShoppingDetailsActivity extends AppCompatActivity implements ErrorListener {

    public static final int REQUEST_DETAILS = 1256;
    /**
     * Used only for the status change to "in_progress"; the reply branches on this code.
     */
    public static final int REQUEST_START = 1258;

    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    public String shoppingListId;
    public TextView titleText;
    public TextView forText;
    public TextView clientText;
    public TextView statusText;
    public TextView totalItemText;
    public TextView priceText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ListUnpurchasedFragment unpurchasedFragment;
    public ListPurchasedFragment purchasedFragment;
    public ShoppingListDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_details);
        sessionManager = new AppPreferences(this);
        // Read once; every later request for this screen uses this id.
        shoppingListId = getIntent().getStringExtra("shopping_list_id");
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_moreAction).setOnClickListener(view -> showMoreActions());
        titleText = findViewById(R.id.txt_title);
        forText = findViewById(R.id.txt_for);
        clientText = findViewById(R.id.txt_client_name);
        statusText = findViewById(R.id.txt_status);
        totalItemText = findViewById(R.id.txt_total_item);
        priceText = findViewById(R.id.txt_price);
        tabLayout = findViewById(R.id.shopping_tabs);
        viewPager = findViewById(R.id.view_pager_shopping);

        tutorialStatus = sessionManager.getShowCaseState();
        // The walkthrough runs only while the stored showcase flag is false, and
        // ShoppingDetailsCallback gets this activity.
        if (!tutorialStatus.getShoppingList_details()) {
            TapTarget details = TapTarget.forView(titleText, "Shopping List", "Here you see what this list is for and how much it costs.");
            details.dimColor(R.color.grey_80);
            details.outerCircleColor(R.color.red);
            details.drawShadow(true);
            details.targetRadius(50);
            details.titleTextColor(android.R.color.white);
            details.descriptionTextColor(android.R.color.white);
            details.cancelable(true);
            details.transparentTarget(true);
            new TapTargetSequence(this).targets(details).listener(new ShoppingDetailsCallback(this)).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means the header and tabs are fetched again whenever the screen
        // comes back into view.
        loadDetails();
    }

    /** The more-actions sheet: 4864 opens the list's PDF, 2564 starts the shopping. */
    public void showMoreActions() {
        // Until the first details reply has arrived, a tap on the button does nothing.
        if (details == null) return;
        Bundle args = new Bundle();
        // The sheet receives the loaded details as a Parcelable under "Shopping_list_data".
        args.putParcelable("Shopping_list_data", details);
        ShoppingListMoreActionsSheet sheet = new ShoppingListMoreActionsSheet();
        sheet.setArguments(args);
        sheet.actionListener = (code, bundle) -> {
            if (code == 4864) {
                CommonUtils.openGoogleDoc(this, details.getPdfDownload());
            } else if (code == 2564) {
                JsonObject params = new JsonObject();
                UiHelper.putTenantId(sessionManager, params, "tenant_id");
                params.addProperty("shopping_list_id", shoppingListId);
                // The start action changes the list's status to "in_progress" for this id.
                params.addProperty("status", "in_progress");
                LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.backend.example/api/shopping-list-change-status", params, REQUEST_START);
            }
        };
        sheet.show(getSupportFragmentManager(), "ShoppingListMoreActionsSheet");
    }

    public void loadDetails() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        params.addProperty("shopping_list_id", shoppingListId);
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.shoplist.example/api/shopping-list-details", params, REQUEST_DETAILS);
    }

    @Override
    public void onMessage(String message, int request) {
        if (request == REQUEST_START) {
            // Shopping starts on the unpurchased items.
            if (CommonUtils.handleCommonResponse(this, message, true)) {
                viewPager.setCurrentItem(0);
                // Loads the list again so the header and tabs show the status and items after the
                // change.
                loadDetails();
            }
            return;
        }
        // Any other request code is ignored.
        if (request != REQUEST_DETAILS) return;
        ShoppingListDetailsResponse response = new Gson().fromJson(message, ShoppingListDetailsResponse.class);
        // A missing body, an unsuccessful reply, missing data or missing details all stop here.
        // The header and tabs keep what they showed before.
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getShoppingListDetails() == null) {
            Toast.makeText(this, response != null ? response.getMessage() : "No shopping list found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in a field because the more-actions sheet reads it later.
        details = response.getData().getShoppingListDetails();
        titleText.setText(details.getTitle());
        forText.setText(String.format("For %s", details.getShopFor()));
        clientText.setText(details.getClientName());
        statusText.setText(details.getStatus());
        totalItemText.setText(details.getTotalQuantity());
        priceText.setText(String.format("%s%s", getString(R.string.currency_symbols), details.getTotalPrice()));
        // Passes the whole data object, because the tabs also need its empty-state texts.
        showItems(response.getData());
    }

    /**
     * Splits the list's items into the shared purchased and unpurchased lists the two tabs show.
     * The tabs are made on the first answer; later answers refill the same lists in place.
     */
    public void showItems(ShoppingListDetailsData data) {
        // New lists are made when none exist yet or when this pager has no adapter. A new instance
        // of the screen therefore does not refill lists left over from an earlier one.
        if (ShoppingListItemsHolder.INSTANCE.unpurchasedItems == null || viewPager.getAdapter() == null) {
            ShoppingListItemsHolder.INSTANCE.unpurchasedItems = new ArrayList<>();
            ShoppingListItemsHolder.INSTANCE.purchasedItems = new ArrayList<>();
        }
        // Cleared in place, so anything holding these same list objects sees the new contents.
        ShoppingListItemsHolder.INSTANCE.unpurchasedItems.clear();
        ShoppingListItemsHolder.INSTANCE.purchasedItems.clear();
        if (data.getShoppingListDetails().getItems() != null) {
            for (ShoppingListDetailsItemsItem item : data.getShoppingListDetails().getItems()) {
                // Only the exact status "purchased" goes to the purchased tab; any other value,
                // null included, counts as unpurchased.
                if ("purchased".equals(item.getPurchaseStatus())) {
                    ShoppingListItemsHolder.INSTANCE.purchasedItems.add(item);
                } else {
                    ShoppingListItemsHolder.INSTANCE.unpurchasedItems.add(item);
                }
            }
        }
        // On the first answer the two fragments and the pager are created and the method returns.
        // The later branch is only for refreshes.
        if (viewPager.getAdapter() == null) {
            unpurchasedFragment = new ListUnpurchasedFragment("unpurchased", shoppingListId, data.getEmpty_data_details_unpurchased());
            purchasedFragment = new ListPurchasedFragment("purchased", shoppingListId, data.getEmpty_data_details_purchased());
            ArrayList<TabItem> tabs = new ArrayList<>();
            tabs.add(new TabItem(unpurchasedFragment, "UNPURCHASED"));
            tabs.add(new TabItem(purchasedFragment, "PURCHASED"));
            viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
            tabLayout.setupWithViewPager(viewPager);
            return;
        }
        // A fragment's adapter can still be null, for example before its view exists, so each
        // refresh is guarded.
        if (unpurchasedFragment.adapter != null) {
            unpurchasedFragment.adapter.notifyDataSetChanged();
            unpurchasedFragment.showEmptyState();
        }
        if (purchasedFragment.adapter != null) {
            purchasedFragment.adapter.notifyDataSetChanged();
            purchasedFragment.showEmptyState();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        // Only a failed details load shows a toast; a failed start request shows nothing.
        if (request == REQUEST_DETAILS) {
            Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
