/*
 * Makes two round trips through AddProductServiceActivity, started from the home screen's products
 * drawer item. One test creates a service from the floating create button. The other opens a
 * stored service from the list and changes its price. Each test waits for the add screen to
 * finish, then reads the account's products_services rows from the server store, so the saved rate
 * and type are checked in the store and not only on screen.
 */
package norrizo.app.Activities.Estimate;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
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
 * Adding a service from the drawer's "Products & Services" list: the add screen saves it to the
 * stand-in server and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProductServiceActivityTest extends ServerSession.WithServer {

    /**
     * Set by loggedIn and read by each test to seed or list that account's rows.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addedServiceIsStoredAndListed() {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ServerSession.openDrawerItem(home, R.id.nav_product);
        // The drawer swaps in the products content, so the create button is looked up until it
        // exists.
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create_ProductService) != null);

        home.findViewById(R.id.fab_create_ProductService).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        AddProductServiceActivity add = Robolectric.buildActivity(AddProductServiceActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("Gutter cleaning");
        ((EditText) add.findViewById(R.id.edt_description)).setText("Per storey");
        ((EditText) add.findViewById(R.id.edt_price)).setText("$45.00");
        // The price was typed with a dollar sign and is expected stored without it, "$45.00"
        // becoming "45.00". Picking the service radio button is what the stored type "service" is
        // checked against.
        add.findViewById(R.id.rb_service).performClick();
        add.findViewById(R.id.txt_save).performClick();

        // Saving goes through the server, so the list is only read after the add screen has
        // finished.
        ServerSession.waitFor(add::isFinishing);
        // Back on the list, which reloads on its return.
        homeScreen.pause().stop().restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_productService);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_productService);
        assertEquals("Gutter cleaning", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // With one product stored, index 0 is the one the form saved.
        List<JsonObject> products = server.store.list("products_services", account);
        assertEquals("45.00", products.get(0).get("rate").getAsString());
        assertEquals("service", products.get(0).get("type").getAsString());
    }

    @Test
    public void editedServiceStaysAService() {
        JsonObject service = new JsonObject();
        service.addProperty("name", "Gutter cleaning");
        service.addProperty("rate", "45.00");
        service.addProperty("type", "service");
        server.store.insert("products_services", account, service);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerSession.openDrawerItem(home, R.id.nav_product);
        RecyclerView list = home.findViewById(R.id.recycler_productService);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return list.getChildCount() == 1;
        });
        // Tapping the row's main layout starts the edit screen with that product in its intent.
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();
        AddProductServiceActivity edit = Robolectric.buildActivity(AddProductServiceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The edit form must restore the stored type, so the service button is already checked
        // without a tap.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_service)).isChecked());
        ((EditText) edit.findViewById(R.id.edt_price)).setText("$50.00");
        // Only the price changed: "$50.00" must be stored as "50.00" while the type stays
        // "service".
        edit.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(edit::isFinishing);
        JsonObject stored = server.store.list("products_services", account).get(0);
        assertEquals("50.00", stored.get("rate").getAsString());
        assertEquals("service", stored.get("type").getAsString());
    }
}
