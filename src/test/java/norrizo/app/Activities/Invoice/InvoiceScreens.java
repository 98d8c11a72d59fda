package norrizo.app.Activities.Invoice;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.Invoices.ListInvoicesFragment;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.InvoiceMoreActionsSheet;
import app.invoice.ui.MyInvoicesFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/** Test support: a stored invoice, and the invoice screens reached the way a user reaches them. */
final class InvoiceScreens {

    private InvoiceScreens() {
    }

    /** A client, Lee Bakery (lee@example.com); its id. */
    static String storeClient(Store store, Store.Account account) {
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Lee");
        client.addProperty("lastname", "Bakery");
        client.addProperty("email", "lee@example.com");
        client.addProperty("phonenumber", "5550101");
        return store.insert("clients", account, client).get("id").getAsString();
    }

    /**
     * An invoice as invoice-store keeps it: 2 × 50 and 1 × 20, a 10 % tax on the whole and a 10 %
     * discount after tax, so 120 + 12 − 13.20 = 118.80.
     */
    static JsonObject storeInvoice(Store store, Store.Account account, String clientId) {
        JsonArray items = new JsonArray();
        items.add(line("a1", "Gutter cleaning", 50, 2));
        items.add(line("a2", "Downspout repair", 20, 1));
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "State");
        tax.addProperty("tax_rate", 10);
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", "INV-000042");
        invoice.addProperty("client_id", clientId);
        invoice.addProperty("client_name", "Lee Bakery");
        invoice.addProperty("invoice_date", "2026-01-05");
        invoice.addProperty("due_date", "2026-01-12");
        invoice.addProperty("tax_type", "global");
        invoice.addProperty("discount_type", "after_tax");
        invoice.addProperty("is_percent", "1");
        invoice.addProperty("percent_value", "10");
        invoice.add("global_tax", taxes);
        invoice.add("item_list", items);
        return store.insert("invoices", account, invoice);
    }

    static JsonObject line(String id, String name, double rate, double quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("item_id", id);
        item.addProperty("name", name);
        item.addProperty("rate", rate);
        item.addProperty("quantity", quantity);
        return item;
    }

    /** Drawer → Invoices, once the MY tab shows its only row. */
    static HomeActivity openInvoiceList() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_invoice);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = myInvoices(home);
            return list != null && list.getChildCount() == 1;
        });
        return home;
    }

    /** Drawer → Invoices, a tap on the only row of the MY tab, and the details screen it starts, loaded. */
    static ActivityController<InvoiceDetailsActivity> openInvoice() {
        HomeActivity home = openInvoiceList();
        myInvoices(home).getChildAt(0).findViewById(R.id.cl_main).performClick();
        ActivityController<InvoiceDetailsActivity> controller = Robolectric.buildActivity(InvoiceDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ServerSession.waitFor(() -> controller.get().invoiceDetails != null);
        ServerSession.layOut(controller.get());
        return controller;
    }

    /** The MY tab's list, once the invoice screen has put it up. */
    static RecyclerView myInvoices(HomeActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof ListInvoicesFragment)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyInvoicesFragment) return ((MyInvoicesFragment) tab).recyclerView;
        }
        return null;
    }

    /** Taps the screen's options icon and the menu item with the id. */
    static void pickMenuItem(android.app.Activity activity, int itemId) {
        activity.findViewById(R.id.img_setting).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Taps "More actions"; the sheet it shows. */
    static InvoiceMoreActionsSheet openMoreActions(InvoiceDetailsActivity details) {
        details.moreActionsButton.performClick();
        ShadowLooper.idleMainLooper();
        return (InvoiceMoreActionsSheet) details.getSupportFragmentManager().findFragmentByTag("InvoiceMoreActionsSheet");
    }

    /** Taps the sheet's row with the id, which must be showing. */
    static void tapAction(InvoiceDetailsActivity details, int rowId) {
        View row = openMoreActions(details).getView().findViewById(rowId);
        if (row.getVisibility() != View.VISIBLE) throw new AssertionError("the action is hidden");
        row.performClick();
        ShadowLooper.idleMainLooper();
    }
}
