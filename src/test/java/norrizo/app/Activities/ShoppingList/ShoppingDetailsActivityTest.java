/*
 * Seeds one pending shopping list with a single unpurchased item of 2 x 4.50 straight into the
 * server's store, logs in, and opens that list from the drawer into its details screen. Each
 * action on that screen is checked against the store or the screen after its asynchronous answer:
 * marking the item purchased, opening the PDF through a view intent, starting the shopping and
 * then completing it. The test ends back on the drawer's lists to see that the status shown there
 * matches the stored one.
 */
package norrizo.app.Activities.ShoppingList;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * A shopping list opened from a row of the drawer's shopping lists: its unpurchased tab lists the
 * stored item above "Complete shopping" and marking it purchased reaches the server; the
 * more-actions sheet opens the list's PDF and starts the shopping, which is then completed, its
 * status in the lists' wording throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingDetailsActivityTest extends ServerSession.WithServer {

    /**
     * Set in loggedIn so the test can look up the seeded rows by their ids.
     */
    private Store.Account account;
    private JsonObject item;
    private String shoppingListId;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject shoppingList = new JsonObject();
        shoppingList.addProperty("title", "Roof repair supplies");
        shoppingList.addProperty("status", "Pending");
        shoppingList.addProperty("total_price", "9.00");
        shoppingList.addProperty("total_quantity", "2");
        // The store assigns this id, which both the item row and the expected PDF path use.
        shoppingListId = server.store.insert("shopping_lists", account, shoppingList).get("id").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("shopping_list_id", shoppingListId);
        row.addProperty("name", "Roofing nails");
        row.addProperty("supplier_name", "Hardware Depot");
        row.addProperty("price", "4.50");
        row.addProperty("quantity", "2");
        // 9.00 is 2 x 4.50 and matches the list's total_price, which the details screen shows as
        // $9.00.
        row.addProperty("supply_total_price", "9.00");
        // An unpurchased status places the item on the unpurchased tab.
        row.addProperty("purchase_status", "unpurchased");
        item = server.store.insert("shopping_list_items", account, row);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void marksAnItemPurchasedOpensThePdfAndStartsShopping() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_shoppingList);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1;
        });
        ((RecyclerView) home.findViewById(R.id.recycler_shopping)).getChildAt(0).findViewById(R.id.cl_main).performClick();
        ShoppingDetailsActivity activity = Robolectric.buildActivity(ShoppingDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // The fragment may not exist yet when polling starts, hence the null check before its list
        // is read.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.unpurchasedFragment != null ? activity.unpurchasedFragment.recyclerView : null;
            return list != null && list.getChildCount() == 1;
        });
        assertEquals("$9.00", ((TextView) activity.findViewById(R.id.txt_price)).getText().toString());
        View row = activity.unpurchasedFragment.recyclerView.getChildAt(0);
        assertEquals("Roofing nails", ((TextView) row.findViewById(R.id.txt_prd_name)).getText().toString());
        // the row lies above "Complete shopping", clear of it
        assertTrue(ServerSession.bounds(row)[3] <= ServerSession.bounds(activity.unpurchasedFragment.completeButton)[1]);
        ServerSession.tapShown(row.findViewById(R.id.txt_mark_green));
        // Polls the store rather than the screen, because the change must reach the server.
        ServerSession.waitFor(() -> "purchased".equals(server.store.find("shopping_list_items", account,
                item.get("id").getAsString()).get("purchase_status").getAsString()));

        activity.findViewById(R.id.btn_moreAction).performClick();
        ServerSession.tapShown(Dialogs.shown().findViewById(R.id.download_pdf));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The file address is checked in its encoded form, because the view intent's data carries
        // it encoded inside a longer URL.
        assertTrue(pdf.getData().toString().contains(Uri.encode(server.url() + "files/shopping-lists/" + shoppingListId + ".pdf")));

        // The status starts as the seeded Pending, before shopping is started.
        assertEquals("Pending", ((TextView) activity.findViewById(R.id.txt_status)).getText().toString());
        activity.findViewById(R.id.btn_moreAction).performClick();
        ServerSession.tapShown(Dialogs.shown().findViewById(R.id.start_shopping));
        // Starting the shopping is expected to show In Progress; contentEquals compares against
        // the CharSequence the TextView holds.
        ServerSession.waitFor(() -> "In Progress".contentEquals(((TextView) activity.findViewById(R.id.txt_status)).getText()));

        // Completing the shopping closes the list; the drawer's lists show it in the same wording.
        ServerSession.layOut(activity);
        ServerSession.tapShown(activity.unpurchasedFragment.getView().findViewById(R.id.complete_shopping));
        ServerSession.waitFor(activity::isFinishing);
        // The store holds Completed, the same word the drawer's row is then expected to show.
        assertEquals("Completed", server.store.find("shopping_lists", account, shoppingListId).get("status").getAsString());
        // Reopening the drawer item reloads the lists, so the row's status reflects the completed
        // shopping.
        ServerSession.openDrawerItem(home, R.id.nav_shoppingList);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1
                    && "Completed".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.txt_status)).getText());
        });
    }
}
