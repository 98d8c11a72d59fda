/*
 * Checks that changes to the lines and discount on the details screen's Items tab send new totals
 * through the server and back to the screen. The first test makes the invoice with
 * AddInvoiceActivityTest.fillForm, then edits one line through the add-line screen and deletes
 * another through a confirmation dialog; the second stores the same invoice directly and changes
 * only the discount in the discount sheet. After each change the test polls until the final total
 * shows the expected value, and lays the tab out again before reading its rows.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Fragments.Invoices.LineLimitsInvoiceFragment;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.DiscountDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The Items tab of an invoice opened from the drawer's Invoices list: on an invoice made in the app a
 * line is edited and another removed, and the discount is changed in the discount sheet; each time
 * the tab shows the totals the server worked out again (two lines 2 × 50 and 1 × 20, 10 % tax, 10 %
 * discount after tax).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceLineItemsTest extends ServerSession.WithServer {

    private Store.Account account;
    /**
     * The stored client, given to fillForm and storeInvoice so both invoices belong to it.
     */
    private String clientId;

    /**
     * The client is stored before login so the session belongs to the account that owns it.
     */
    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        clientId = InvoiceScreens.storeClient(server.store, account);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void editedAndRemovedLinesChangeTheTotals() {
        // Saving the filled form makes the only invoice, so openInvoice opens this one.
        AddInvoiceActivity add = AddInvoiceActivityTest.fillForm(clientId);
        add.saveButton.performClick();
        ServerSession.waitFor(add::isFinishing);
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        details.tabLayout.getTabAt(1).select();
        ServerSession.layOut(details);
        RecyclerView lines = details.findViewById(R.id.recycler_lineItems);
        // Only laid-out rows exist as child views, hence the layOut just before.
        assertEquals(2, lines.getChildCount());

        // 2 × 50 becomes 3 × 50: 170 + 17 tax − 18.70 discount.
        lines.getChildAt(0).findViewById(R.id.img_edit).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(AddLineActivity.class.getName(), started.getComponent().getClassName());
        AddLineActivity line = Robolectric.buildActivity(AddLineActivity.class, started).setup().get();
        // The add-line screen opens with the line it edits already filled in.
        assertEquals("Gutter cleaning", line.nameInput.getText().toString());
        line.quantityInput.setText("3");
        line.findViewById(R.id.txt_save).performClick();
        // Hands the add-line screen's result back to the details screen, as RESULT_OK would on
        // return.
        shadowOf(details).receiveResult(started, Activity.RESULT_OK, shadowOf(line).getResultIntent());
        // The tab shows the server's answer, then the screen reloads the invoice.
        ServerSession.waitFor(() -> "$168.30".equals(AddInvoiceActivityTest.text(details, R.id.txt_final_total)));
        assertEquals("-$18.70", AddInvoiceActivityTest.text(details, R.id.txt_discount_amount));
        assertEquals("$168.30", details.totalText.getText().toString());
        // Still two lines: the edit changes the existing line instead of adding another.
        JsonObject invoice = server.store.list("invoices", account).get(0);
        assertEquals(2, invoice.getAsJsonArray("item_list").size());

        // Removing the 1 × 20 line leaves 150 + 15 − 16.50.
        ServerSession.layOut(details);
        RecyclerView shown = details.findViewById(R.id.recycler_lineItems);
        // Row 1 is the 1 × 20 Downspout repair line.
        shown.getChildAt(1).findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // 150 + 15 tax = 165, less a 10 % discount of 16.50, gives 148.50.
        ServerSession.waitFor(() -> "$148.50".equals(AddInvoiceActivityTest.text(details, R.id.txt_final_total)));
        ServerSession.layOut(details);
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recycler_lineItems)).getChildCount());
        // The object fetched earlier shows the removal too, since the store changes it in place.
        assertEquals(1, invoice.getAsJsonArray("item_list").size());
    }

    @Test
    public void discountSheetChangesTheDiscount() {
        // Stored with the same lines, tax and 10 % discount after tax, so the total before the
        // change is 118.80.
        InvoiceScreens.storeInvoice(server.store, account, clientId);
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        details.tabLayout.getTabAt(1).select();
        ServerSession.layOut(details);
        // The Items tab's fragment is picked out of the activity's fragments by its type.
        LineLimitsInvoiceFragment items = null;
        for (Fragment tab : details.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LineLimitsInvoiceFragment) items = (LineLimitsInvoiceFragment) tab;
        }
        items.editImageView.performClick();
        // The sheet is a child fragment; idling the looper lets its transaction commit so it can
        // be fetched.
        ShadowLooper.idleMainLooper();
        DiscountDialog sheet = (DiscountDialog) items.getChildFragmentManager().getFragments().get(0);

        // A fixed $5 off the 132 with tax.
        ((Spinner) sheet.getView().findViewById(R.id.discountSpinner)).setSelection(1);
        sheet.percentInput.setText("5");
        // The sheet shows the new discount before anything is saved.
        assertEquals("-$5.0", sheet.discountText.getText().toString());
        sheet.saveButton.performClick();
        ServerSession.waitFor(() -> "$127.00".equals(AddInvoiceActivityTest.text(details, R.id.txt_final_total)));
        assertEquals("-$5.00", AddInvoiceActivityTest.text(details, R.id.txt_discount_amount));
        assertEquals("$127.00", details.totalText.getText().toString());
    }
}
