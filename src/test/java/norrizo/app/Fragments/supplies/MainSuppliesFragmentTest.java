package norrizo.app.Fragments.supplies;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The drawer's Supplies screen against the stand-in server: for a paid account (the module is
 * plan-gated) the Suppliers tab lists the supplier the account stored and the Supplies tab its
 * supply.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSuppliesFragmentTest {

    private StubServer server;

    @Before
    public void storedSupply() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject supplier = new JsonObject();
        supplier.addProperty("name", "Acme Lumber");
        JsonObject stored = server.store.insert("suppliers", account, supplier);
        JsonObject supply = new JsonObject();
        supply.addProperty("name", "Cedar shingles");
        supply.addProperty("price", "42.50");
        supply.addProperty("supplier_id", stored.get("id").getAsString());
        server.store.insert("supplies", account, supply);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void listsTheStoredSupplierAndSupply() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);

        navigationView.getMenu().performIdentifierAction(R.id.nav_supplies, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_supplies, controller.getCurrentDestination().getId());

        // The Suppliers tab opens first and shows the stored supplier under "My Suppliers".
        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView suppliers = activity.findViewById(R.id.recycler_mysupplies);
            return suppliers != null && suppliers.getChildCount() == 1;
        });
        RecyclerView suppliers = activity.findViewById(R.id.recycler_mysupplies);
        assertEquals("Acme Lumber", ((TextView) suppliers.getChildAt(0).findViewById(R.id.txt_supplierName)).getText().toString());

        // The Supplies tab lists the stored supply.
        TabLayout tabs = activity.findViewById(R.id.supplies_tabs);
        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_supplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_supplies);
        assertEquals("Cedar shingles", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    /** Measures and lays the screen out, so that the pager puts up its pages. */
    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
