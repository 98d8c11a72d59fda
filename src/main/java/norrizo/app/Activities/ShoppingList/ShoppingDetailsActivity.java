package norrizo.app.Activities.ShoppingList;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsResponse;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.listeners.ShoppingDetailsCallback;
import app.ui.helpers.UiHelper;

/**
 * Shows one shopping list, the one named by the "shopping_list_id" extra, as
 * "shopping-list-details" answers it. The first visit walks through the screen once.
 */
public class ShoppingDetailsActivity extends AppCompatActivity implements ErrorListener {

    public static final int REQUEST_DETAILS = 1256;

    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    public String shoppingListId;
    public TextView titleText;
    public TextView forText;
    public TextView clientText;
    public TextView statusText;
    public TextView totalItemText;
    public TextView priceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_details);
        sessionManager = new AppPreferences(this);
        shoppingListId = getIntent().getStringExtra("shopping_list_id");
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        titleText = findViewById(R.id.txt_title);
        forText = findViewById(R.id.txt_for);
        clientText = findViewById(R.id.txt_client_name);
        statusText = findViewById(R.id.txt_status);
        totalItemText = findViewById(R.id.txt_total_item);
        priceText = findViewById(R.id.txt_price);

        tutorialStatus = sessionManager.getShowCaseState();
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
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        params.addProperty("shopping_list_id", shoppingListId);
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.shoplist.example/api/shopping-list-details", params, REQUEST_DETAILS);
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_DETAILS) return;
        ShoppingListDetailsResponse response = new Gson().fromJson(message, ShoppingListDetailsResponse.class);
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getShoppingListDetails() == null) {
            Toast.makeText(this, response != null ? response.getMessage() : "No shopping list found!", Toast.LENGTH_SHORT).show();
            return;
        }
        ShoppingListDetails details = response.getData().getShoppingListDetails();
        titleText.setText(details.getTitle());
        forText.setText(String.format("For %s", details.getShopFor()));
        clientText.setText(details.getClientName());
        statusText.setText(details.getStatus());
        totalItemText.setText(details.getTotalQuantity());
        priceText.setText(String.format("%s%s", getString(R.string.currency_symbols), details.getTotalPrice()));
    }

    @Override
    public void onError2(Throwable throwable, int request) {
        if (request == REQUEST_DETAILS) {
            Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
