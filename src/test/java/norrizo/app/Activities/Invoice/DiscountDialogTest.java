package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Fragments.Invoices.LineLimitsInvoiceFragment;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.DiscountDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The discount sheet's rules, on the Items tab of an invoice opened from the drawer: a fixed
 * discount before tax is shared over the lines by their subtotals and each line's tax is taken on
 * its share; before tax, taxes on the whole are taken on the discounted amount. The screen then
 * shows the total the server stores.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountDialogTest extends ServerSession.WithServer {

    private Store.Account account;
    private String clientId;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        clientId = InvoiceScreens.storeClient(server.store, account);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void fixedDiscountBeforeTaxIsSharedOverTheLines() {
        // 100 taxed at 10 % and 50 untaxed: $30 off takes 20 and 10, so the tax is 10 % of 80.
        JsonObject invoice = InvoiceScreens.storeInvoice(server.store, account, clientId);
        JsonArray items = new JsonArray();
        JsonObject taxed = InvoiceScreens.line("a1", "Roof repair", 100, 1);
        JsonArray taxes = new JsonArray();
        taxes.add(tax());
        taxed.add("item_tax", taxes);
        taxed.addProperty("total_tax", 10);
        items.add(taxed);
        JsonObject untaxed = InvoiceScreens.line("a2", "Haul away", 50, 1);
        untaxed.add("item_tax", new JsonArray());
        items.add(untaxed);
        invoice.add("item_list", items);
        invoice.addProperty("tax_type", "for_item");
        invoice.remove("global_tax");
        invoice.addProperty("discount_type", "before_tax");

        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        DiscountDialog sheet = openSheet(details);
        ((Spinner) sheet.getView().findViewById(R.id.discountSpinner)).setSelection(1);
        sheet.percentInput.setText("30");
        assertEquals("$8.0", sheet.binding.itemTotalTaxView.getText().toString());
        assertEquals("$128.0", sheet.finalTotalText.getText().toString());

        sheet.saveButton.performClick();
        ServerSession.waitFor(() -> "$128.00".equals(AddInvoiceActivityTest.text(details, R.id.txt_final_total)));
        assertEquals("128.00", invoice.get("total").getAsString());
    }

    @Test
    public void taxOnTheWholeIsTakenAfterADiscountBeforeTax() {
        // 120 less $20 is 100, taxed at 10 %: 110 (after tax it would be 120 + 12 − 20).
        JsonObject invoice = InvoiceScreens.storeInvoice(server.store, account, clientId);
        invoice.addProperty("discount_type", "before_tax");

        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        DiscountDialog sheet = openSheet(details);
        ((Spinner) sheet.getView().findViewById(R.id.discountSpinner)).setSelection(1);
        sheet.percentInput.setText("20");
        layOut(sheet);
        assertEquals("$10.0", sheet.binding.totalTaxView.getText().toString());
        assertEquals("$110.0", sheet.finalTotalText.getText().toString());

        sheet.saveButton.performClick();
        ServerSession.waitFor(() -> "$110.00".equals(AddInvoiceActivityTest.text(details, R.id.txt_final_total)));
        assertEquals("110.00", invoice.get("total").getAsString());
    }

    @Test
    public void savingSendsTheTaxAndTotalShown() {
        // 120 taxed at 10 % less $20 after tax: a tax of 12 and a total of 112
        InvoiceScreens.storeInvoice(server.store, account, clientId);

        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        DiscountDialog sheet = openSheet(details);
        ((Spinner) sheet.getView().findViewById(R.id.discountSpinner)).setSelection(1);
        sheet.percentInput.setText("20");
        layOut(sheet);
        assertEquals("$112.0", sheet.finalTotalText.getText().toString());

        sheet.saveButton.performClick();
        ServerSession.waitFor(() -> ServerSession.received(server, "invoice-edit-discount") != null);
        assertEquals("12.0", ServerSession.received(server, "invoice-edit-discount").param("total_tax"));
        assertEquals("112.0", ServerSession.received(server, "invoice-edit-discount").param("final_total"));
    }

    private static JsonObject tax() {
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "State");
        tax.addProperty("tax_rate", 10);
        return tax;
    }

    /** The Items tab's discount icon, tapped; the discount sheet it shows. */
    private static DiscountDialog openSheet(InvoiceDetailsActivity details) {
        details.tabLayout.getTabAt(1).select();
        ServerSession.layOut(details);
        LineLimitsInvoiceFragment items = null;
        for (Fragment tab : details.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LineLimitsInvoiceFragment) items = (LineLimitsInvoiceFragment) tab;
        }
        items.editImageView.performClick();
        ShadowLooper.idleMainLooper();
        DiscountDialog sheet = (DiscountDialog) items.getChildFragmentManager().getFragments().get(0);
        layOut(sheet);
        return sheet;
    }

    /** Lays the sheet's window out, so that its tax list puts up its rows and works its totals out. */
    private static void layOut(DiscountDialog sheet) {
        View decor = sheet.getDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
    }
}
