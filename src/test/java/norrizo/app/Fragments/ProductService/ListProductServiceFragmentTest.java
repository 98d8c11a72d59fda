/*
 * Checks that the drawer's Products & Services item lists the one product stored for the account.
 * Setup puts a service row into the products_services collection and logs in. The test then opens
 * the drawer item and polls, with a layout pass on each try, until the list has exactly one row,
 * and reads that row's title.
 */
package norrizo.app.Fragments.ProductService;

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
 * The drawer's "Products & Services" item against the stand-in server: the list shows the
 * products the account's company stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListProductServiceFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject product = new JsonObject();
        product.addProperty("name", "Gutter cleaning");
        product.addProperty("description", "Per storey");
        product.addProperty("rate", "45.00");
        product.addProperty("type", "service");
        // Stored before logging in, so the row is already present when the home screen opens.
        server.store.insert("products_services", account, product);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredProducts() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_product);

        // The list is missing until the screen is up and empty until its rows are bound, so each
        // poll covers both cases.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_productService);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_productService);
        // The title field must carry the product's name, not its description or rate.
        assertEquals("Gutter cleaning", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }
}
