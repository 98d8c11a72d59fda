package norrizo.app.Activities.SuppliesAndSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Adding a supply from the Supplies tab: its supplier is added from the supply form, then the
 * supply is saved; the stand-in server stores it under that supplier and the tab lists it.
 * Supplies are plan-gated, so the account is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSupplyActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsASupplyThatTheTabLists() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_supplies);
        ((TabLayout) home.findViewById(R.id.supplies_tabs)).getTabAt(1).select();
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create) != null);
        home.findViewById(R.id.fab_create).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddSupplyActivity.class.getName(), intent.getComponent().getClassName());
        AddSupplyActivity add = Robolectric.buildActivity(AddSupplyActivity.class, intent).setup().get();

        // The supplier field opens the supplier form, which answers with the saved supplier.
        add.findViewById(R.id.txt_supplier).performClick();
        Intent supplierIntent = shadowOf(add).getNextStartedActivity();
        AddSupplierActivity supplier = Robolectric.buildActivity(AddSupplierActivity.class, supplierIntent).setup().get();
        ((EditText) supplier.findViewById(R.id.edit_name)).setText("Acme Lumber");
        supplier.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(supplier::isFinishing);
        shadowOf(add).receiveResult(supplierIntent, shadowOf(supplier).getResultCode(), shadowOf(supplier).getResultIntent());
        assertEquals("Acme Lumber", ((TextView) add.findViewById(R.id.txt_supplier)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_name)).setText("Cedar shingles");
        ((EditText) add.findViewById(R.id.edit_price)).setText("$42.50");
        ((EditText) add.findViewById(R.id.edit_category)).setText("Roofing");
        add.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> stored = server.store.list("supplies", account);
        assertEquals(1, stored.size());
        assertEquals("42.50", stored.get(0).get("price").getAsString());
        assertEquals(server.store.list("suppliers", account).get(0).get("id").getAsString(),
                stored.get(0).get("supplier_id").getAsString());

        homeController.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_supplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_supplies);
        assertEquals("Cedar shingles", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
