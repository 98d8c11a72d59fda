package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.Invoices.ListInvoicesFragment;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/**
 * Creating an invoice from the drawer's Invoices list: the create button opens the add screen, the
 * client comes back from the client picker, and saving stores the invoice and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class AddInvoiceActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    private String clientId;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Lee");
        client.addProperty("lastname", "Bakery");
        clientId = server.store.insert("clients", account, client).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void createButtonOpensTheFormAndSaveStoresTheInvoice() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_invoice);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((ListInvoicesFragment) shown).createInvoiceFab.performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), started.getComponent().getClassName());
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class, started).setup().get();

        // The client picker answers with the stored client, as GetClientActivity does on a tap.
        add.addClientView.performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(GetClientActivity.class.getName(), picker.getComponent().getClassName());
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Lee");
        client.setLastname("Bakery");
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        assertEquals("Lee Bakery", add.clientNameView.getText().toString());

        add.saveButton.performClick();
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> invoices = server.store.list("invoices", account);
        assertEquals(1, invoices.size());
        assertEquals(clientId, invoices.get(0).get("client_id").getAsString());
        assertEquals("Lee Bakery", invoices.get(0).get("client_name").getAsString());
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(InvoiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(invoices.get(0).get("id").getAsString(), details.getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID));
        assertTrue(add.isFinishing());
    }
}
