/*
 * Drives the create-invoice flow end to end on Robolectric against the test server: the form is
 * opened from the drawer's Invoices list, each picker the form starts is built from the form's own
 * intent and its result handed back with receiveResult, and the saved invoice is then opened on
 * the details screen. The static helpers fillForm, addLine, pickNewTax and text are shared with
 * the other invoice tests, so their inputs and the totals they produce (120 subtotal, 12 tax,
 * 13.20 discount, 118.80 total) are relied on elsewhere. Each helper expects the activity it is
 * given to be set up and, for fillForm, a logged-in session.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Fragments.Invoices.ListInvoicesFragment;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.tax2.AddTaxDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * Creating an invoice from the drawer's Invoices list: the client comes back from the client picker,
 * two lines from the add-line screen and a tax from the tax picker; with a 10 % discount the form and
 * then the new invoice's Items tab show the totals worked out from them, and so does its PDF. The contract row of an
 * unpaid account offers the upgrade instead of the contract list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddInvoiceActivityTest extends ServerSession.WithServer {

    /**
     * The registered account; store lookups are scoped to it, so the saved invoice is read back
     * through it.
     */
    private Store.Account account;
    /**
     * Id of the client stored in setup; fillForm sends it back from the client picker so the saved
     * invoice points at a real stored client.
     */
    private String clientId;

    /**
     * Order matters: the account must exist before the client can be stored under it, and logging
     * in comes last so the session belongs to that account.
     */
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
    public void invoiceWithTwoLinesTaxAndDiscountShowsItsTotals() throws Exception {
        AddInvoiceActivity add = fillForm(clientId);

        // RecyclerView has no child views until it is laid out, so the line count below would be 0
        // without this.
        ServerSession.layOut(add);
        RecyclerView lines = add.findViewById(R.id.recycler_lineItems);
        assertEquals(2, lines.getChildCount());
        // 2 × 50 + 1 × 20 = 120; the 10 % tax is 12; the 10 % discount is taken on 132, giving
        // 13.20; 132 − 13.20 = 118.80.
        assertEquals("Subtotal: 120.00", add.subtotalView.getText().toString());
        assertEquals("Tax: 12.00", add.taxTotalView.getText().toString());
        assertEquals("Discount: -13.20", add.discountView.getText().toString());
        assertEquals("Total: 118.80", add.totalView.getText().toString());

        add.saveButton.performClick();
        // Saving goes through the server, so the test polls until the form finishes instead of
        // checking right away.
        ServerSession.waitFor(add::isFinishing);
        List<JsonObject> invoices = server.store.list("invoices", account);
        assertEquals(1, invoices.size());
        assertEquals("Lee Bakery", invoices.get(0).get("client_name").getAsString());
        assertEquals(2, invoices.get(0).getAsJsonArray("item_list").size());

        // After saving, the form starts the details screen with the new invoice's id, which must
        // match the one the store holds.
        Intent started = shadowOf(add).getNextStartedActivity();
        assertEquals(invoices.get(0).get("id").getAsString(), started.getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID));
        InvoiceDetailsActivity details = Robolectric.buildActivity(InvoiceDetailsActivity.class, started).setup().get();
        // The details screen loads the invoice asynchronously; invoiceDetails stays null until the
        // answer arrives.
        ServerSession.waitFor(() -> details.invoiceDetails != null);
        // Tab index 1 is the Items tab, which holds the totals views read below.
        details.tabLayout.getTabAt(1).select();
        ServerSession.layOut(details);
        assertEquals("$118.80", details.totalText.getText().toString());
        assertEquals("$120.0", text(details, R.id.txt_sub_total));
        assertEquals("$12.00", text(details, R.id.txt_total_tax));
        assertEquals("-$13.20", text(details, R.id.txt_discount_amount));
        assertEquals("$118.80", text(details, R.id.txt_final_total));
        assertEquals("$118.80", text(details, R.id.balance_payment));

        // Its PDF, from More actions -> Download PDF, names it, its lines and its total.
        InvoiceScreens.tapAction(details, R.id.download_pdf);
        // The intent started by Download PDF carries the PDF; its text is extracted so the
        // expected strings can be searched for.
        String pdf = ServerSession.pdfText(shadowOf(details).getNextStartedActivity());
        for (String shown : new String[]{"Invoice INV-000001", "Client: Lee Bakery", "Gutter cleaning", "Downspout repair", "Total: $118.80"}) {
            // The string is the failure message, so a failing run names the text that was missing.
            assertTrue(shown, pdf.contains(shown));
        }
    }

    /**
     * Drawer → Invoices → the add button; the form filled as a user fills it: the client from the
     * picker, 2 × 50 Gutter cleaning and 1 × 20 Downspout repair, a new 10 % State tax and a 10 % discount.
     */
    public static AddInvoiceActivity fillForm(String clientId) {
        // The form starts from the real list screen, so the intent carries whatever extras the app
        // itself puts on it.
        AddInvoiceActivity add = openForm();
        // The client picker answers with the stored client, as GetClientActivity does on a tap.
        add.addClientView.performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(GetClientActivity.class.getName(), picker.getComponent().getClassName());
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Lee");
        client.setLastname("Bakery");
        // Stands in for the picker answering RESULT_OK with a ClientListModel under the key the
        // form reads; the names match the stored client so the saved client_name is the same.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(GetClientActivity.intentGetClientResult, client));

        // Two lines, 2 × 50 and 1 × 20, making the 120 subtotal every total in these tests is
        // built on.
        addLine(add, "Gutter cleaning", "2", "50");
        addLine(add, "Downspout repair", "1", "20");
        add.addTaxView.performClick();
        Intent taxPicker = shadowOf(add).getNextStartedActivity();
        assertEquals(GetTaxActivity.class.getName(), taxPicker.getComponent().getClassName());
        // The tax picker is really run: a 10 % tax named State is created there and its result
        // returned to the form.
        shadowOf(add).receiveResult(taxPicker, Activity.RESULT_OK, pickNewTax(taxPicker, "State", "10"));
        // A 10 % discount; with the 12 tax this takes 13.20 off 132.
        add.amountInput.setText("10");
        return add;
    }

    @Test
    public void unpaidAccountsContractRowOffersTheUpgrade() {
        AddInvoiceActivity add = openForm();
        assertEquals("PRO", add.proTagView.getText().toString());
        add.contractView.performClick();
        assertEquals(null, shadowOf(add).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(add).getNextStartedActivity();
        assertEquals(DeepLinkingActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Goes the way a user does: home screen, Invoices in the drawer, then the list's add button.
     */
    private static AddInvoiceActivity openForm() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_invoice);
        // The list is the nav host's primary navigation fragment, not a fragment of the activity's
        // own manager.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((ListInvoicesFragment) shown).createInvoiceFab.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), started.getComponent().getClassName());
        // The form is built from the intent the list started, so it sees the same extras.
        return Robolectric.buildActivity(AddInvoiceActivity.class, started).setup().get();
    }

    /** Taps "add line item", fills the add-line screen it opens and hands its result back. */
    static void addLine(Activity form, String name, String quantity, String rate) {
        form.findViewById(R.id.txt_add_item).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(AddLineActivity.class.getName(), started.getComponent().getClassName());
        AddLineActivity line = Robolectric.buildActivity(AddLineActivity.class, started).setup().get();
        line.nameInput.setText(name);
        line.quantityInput.setText(quantity);
        // The rate goes in with a leading $, and the form's totals still count it as 50 and 20.
        line.rateInput.setText("$" + rate);
        line.findViewById(R.id.txt_save).performClick();
        // Saving finishes the add-line screen at once, with its result intent already set.
        assertTrue(line.isFinishing());
        // Hands that result back as if the add-line screen had returned RESULT_OK to the form.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(line).getResultIntent());
    }

    /** Adds a tax on the tax picker the intent opens and taps it: the picker's result. */
    public static Intent pickNewTax(Intent picker, String name, String rate) {
        GetTaxActivity taxes = Robolectric.buildActivity(GetTaxActivity.class, picker).setup().get();
        taxes.findViewById(R.id.txt_add_tax).performClick();
        // The add-tax dialog is a fragment; idling the main looper lets its transaction commit so
        // it can be found by tag.
        ShadowLooper.idleMainLooper();
        AddTaxDialog dialog = (AddTaxDialog) taxes.getSupportFragmentManager().findFragmentByTag("add_tax");
        dialog.taxNameInput.setText(name);
        dialog.taxRateInput.setText(rate);
        dialog.editButton.performClick();
        RecyclerView list = taxes.findViewById(R.id.recycler_taxes);
        // The new tax's row only appears once the server answers and the list is laid out again,
        // so layout is redone on every poll until exactly one row exists.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(taxes);
            return list.getChildCount() == 1;
        });
        // Tapping the laid-out row picks the tax, which sets the picker's result intent returned
        // below.
        ServerSession.touchLaidOut(taxes, list.getChildAt(0).findViewById(R.id.taxName));
        return shadowOf(taxes).getResultIntent();
    }

    /**
     * Reads a TextView's text by id; the id must name a TextView in the activity's current layout
     * or the cast fails.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
