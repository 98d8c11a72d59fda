package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.Invoices.ListInvoicesFragment;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.MyInvoicesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/**
 * Recording a payment on an invoice opened from the drawer's Invoices list: the collect-payment
 * screen gets the loaded invoice under "invoice_detail", and saving an amount stores the payment and
 * closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCollectPaymentActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    private String invoiceId;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", "INV-000042");
        invoice.addProperty("client_name", "Lee Bakery");
        invoice.addProperty("total", "320.00");
        invoice.addProperty("total_left_to_pay", "320.00");
        invoice.addProperty("invoice_status", "Draft");
        invoice.addProperty("invoice_date", "2026-01-05");
        invoice.addProperty("due_date", "2026-01-12");
        invoiceId = server.store.insert("invoices", account, invoice).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void savingAnAmountStoresThePaymentAndClosesTheScreen() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_invoice);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = myInvoices(home);
            return list != null && list.getChildCount() == 1;
        });
        myInvoices(home).getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        InvoiceDetailsActivity details = Robolectric.buildActivity(InvoiceDetailsActivity.class, started).setup().get();
        ServerSession.waitFor(() -> details.invoiceDetails != null);

        // No button of the details screen opens it yet: started with the extra its callers send.
        Intent collect = new Intent(details, CreateCollectPaymentActivity.class).putExtra("invoice_detail", details.invoiceDetails);
        CreateCollectPaymentActivity payment = Robolectric.buildActivity(CreateCollectPaymentActivity.class, collect).setup().get();
        assertEquals("320.00", payment.amountField.getText().toString());
        payment.amountField.setText("120.00");
        payment.saveButton.performClick();
        ServerSession.waitFor(payment::isFinishing);

        List<JsonObject> payments = server.store.list("payments", account);
        assertEquals(1, payments.size());
        assertEquals(invoiceId, payments.get(0).get("invoice_id").getAsString());
        assertEquals("120.00", payments.get(0).get("amount").getAsString());
    }

    /** The MY tab's list, once the invoice screen has put it up. */
    private static RecyclerView myInvoices(HomeActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof ListInvoicesFragment)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyInvoicesFragment) return ((MyInvoicesFragment) tab).recyclerView;
        }
        return null;
    }
}
