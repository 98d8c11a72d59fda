package norrizo.app.Activities.SuppliesAndSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * Adding a supplier from the Suppliers tab of the drawer's Supplies screen: the stand-in server
 * stores it and "My Suppliers" lists it on return. Supplies are plan-gated, so the account is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSupplierActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsASupplierThatTheTabLists() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_supplies);
        home.findViewById(R.id.fab_create_suppliers).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        AddSupplierActivity add = Robolectric.buildActivity(AddSupplierActivity.class, intent).setup().get();

        ((EditText) add.findViewById(R.id.edit_name)).setText("Acme Lumber");
        ((EditText) add.findViewById(R.id.edit_email_add)).setText("sales@acme.example");
        add.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> stored = server.store.list("suppliers", account);
        assertEquals(1, stored.size());
        assertEquals("sales@acme.example", stored.get(0).get("email").getAsString());

        homeController.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_mysupplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_mysupplies);
        assertEquals("Acme Lumber", ((TextView) list.getChildAt(0).findViewById(R.id.txt_supplierName)).getText().toString());
    }
}
