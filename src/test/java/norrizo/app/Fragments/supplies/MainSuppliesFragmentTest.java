/*
 * Checks that the Supplies screen shows a paid account's stored records. Setup stores a supplier,
 * then a supply linked to it through the supplier's store id. The test logs in over HTTP, opens
 * the home screen and the drawer's supplies item, and reads the first tab's supplier row. It then
 * selects the second tab and reads that tab's supply row. Each read polls, laying the window out
 * every round so the lists create their rows.
 */
package norrizo.app.Fragments.supplies;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's Supplies screen against the stand-in server: for a paid account (the module is
 * plan-gated) the Suppliers tab lists the supplier the account stored and the Supplies tab its
 * supply.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSuppliesFragmentTest extends ServerSession.WithServer {


    @Before
    public void storedSupply() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The supplies module is plan-gated, so the account is marked paid.
        account.paid = true;
        JsonObject supplier = new JsonObject();
        supplier.addProperty("name", "Acme Lumber");
        // insert returns the stored record with its assigned id, which the supply below uses as
        // its supplier_id.
        JsonObject stored = server.store.insert("suppliers", account, supplier);
        JsonObject supply = new JsonObject();
        supply.addProperty("name", "Cedar shingles");
        supply.addProperty("price", "42.50");
        supply.addProperty("supplier_id", stored.get("id").getAsString());
        server.store.insert("supplies", account, supply);
    }

    @Test
    public void listsTheStoredSupplierAndSupply() throws Exception {
        // Logging in here, after setup has stored both records, puts the answer in the app's
        // preferences before the home screen opens.
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity activity = ServerSession.openHome();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);

        ServerSession.openDrawerItem(activity, R.id.nav_supplies);
        assertEquals(R.id.nav_supplies, controller.getCurrentDestination().getId());

        // The Suppliers tab opens first and shows the stored supplier under "My Suppliers".
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView suppliers = activity.findViewById(R.id.recycler_mysupplies);
            // Exactly one row is expected, the single stored supplier. The null check covers the
            // list not yet being in the view tree.
            return suppliers != null && suppliers.getChildCount() == 1;
        });
        RecyclerView suppliers = activity.findViewById(R.id.recycler_mysupplies);
        // Reads the supplier name from the first row that the wait above found.
        assertEquals("Acme Lumber", ((TextView) suppliers.getChildAt(0).findViewById(R.id.txt_supplierName)).getText().toString());

        // The Supplies tab lists the stored supply.
        TabLayout tabs = activity.findViewById(R.id.supplies_tabs);
        // Tab index 1 is the Supplies tab.
        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // This list is only found after the selected tab's page has been laid out, hence the
            // null check in every round.
            RecyclerView list = activity.findViewById(R.id.recycler_supplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_supplies);
        // The first row must show the stored supply's name.
        assertEquals("Cedar shingles", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
