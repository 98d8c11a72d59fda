package norrizo.app.Activities.ShoppingList;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * A shopping list opened from the shopping list screen against the stand-in server: its
 * unpurchased tab lists the stored item, and marking it purchased reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    private JsonObject item;
    private String shoppingListId;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject shoppingList = new JsonObject();
        shoppingList.addProperty("title", "Roof repair supplies");
        shoppingList.addProperty("status", "Pending");
        shoppingListId = server.store.insert("shopping_lists", account, shoppingList).get("id").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("shopping_list_id", shoppingListId);
        row.addProperty("name", "Roofing nails");
        row.addProperty("supplier_name", "Hardware Depot");
        row.addProperty("price", "4.50");
        row.addProperty("quantity", "2");
        row.addProperty("supply_total_price", "9.00");
        row.addProperty("purchase_status", "unpurchased");
        item = server.store.insert("shopping_list_items", account, row);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void unpurchasedTabListsTheStoredItemAndMarksItPurchased() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsActivity.class);
        intent.putExtra("shopping_list_id", shoppingListId);
        ShoppingDetailsActivity activity = Robolectric.buildActivity(ShoppingDetailsActivity.class, intent).setup().get();

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.unpurchasedFragment != null ? activity.unpurchasedFragment.recyclerView : null;
            return list != null && list.getChildCount() == 1;
        });
        View row = activity.unpurchasedFragment.recyclerView.getChildAt(0);
        assertEquals("Roofing nails", ((TextView) row.findViewById(R.id.txt_prd_name)).getText().toString());

        row.findViewById(R.id.txt_mark_green).performClick();
        ServerSession.waitFor(() -> "purchased".equals(server.store.find("shopping_list_items", account,
                item.get("id").getAsString()).get("purchase_status").getAsString()));
    }
}
