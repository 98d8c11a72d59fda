/*
 * Checks that the drawer's Shopping List item lists the one shopping list stored for the account.
 * Setup inserts a pending list into the shopping_lists collection and logs in. The test then opens
 * the drawer item and polls, with a layout pass on each try, until the list has exactly one row,
 * and reads that row's title.
 */
package norrizo.app.Fragments.ShoppingList;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "Shopping List" item against the stand-in server: the list shows the
 * shopping lists the account's company stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListShoppingListFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject shoppingList = new JsonObject();
        shoppingList.addProperty("title", "Roof repair supplies");
        shoppingList.addProperty("shop_for", "Reyes job");
        shoppingList.addProperty("total_price", "120.00");
        shoppingList.addProperty("status", "Pending");
        // Inserted before logging in, so the row is already stored when the home screen opens.
        server.store.insert("shopping_lists", account, shoppingList);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheStoredShoppingLists() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_shoppingList);

        // The list is null until the screen is attached and empty until its rows are bound, so
        // both cases are retried.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_shopping);
        // The title field must show the list's title, not its shop-for or price fields.
        assertEquals("Roof repair supplies", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }
}
