package norrizo.app.Activities.ShoppingList;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Creating a shopping list from the drawer's "Shopping List" item: the create screen saves the
 * title and whom it is for to the stand-in server and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateShoppingListTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void createdShoppingListIsStoredAndListed() {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ServerSession.openDrawerItem(home, R.id.nav_shoppingList);
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create_estimate) != null);

        home.findViewById(R.id.fab_create_estimate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CreateShoppingList create = Robolectric.buildActivity(CreateShoppingList.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.edt_title)).setText("Roof repair supplies");
        ((EditText) create.findViewById(R.id.edt_shop_for)).setText("Reyes job");
        create.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(create::isFinishing);
        // Back on the list, which reloads on its return.
        homeScreen.pause().stop().restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_shopping);
        assertEquals("Roof repair supplies", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        List<JsonObject> lists = server.store.list("shopping_lists", account);
        assertEquals(1, lists.size());
        assertEquals("Reyes job", lists.get(0).get("shop_for").getAsString());
    }
}
