/*
 * Robolectric tests of ExpenseDetailsActivity over one billable expense stored in setup with a 10%
 * tax, a client and a project name. openExpense reaches it as a user does (home, drawer, a tap on
 * the only list row), builds the started intent and waits until expenseDetails is loaded. The
 * tests then read the Details and Amount tabs, drive the options popup behind settingsButton for
 * edit, duplicate and delete, and open the more-actions sheet to convert the expense into an
 * invoice. Each test checks both the stub store and the next started activity. The edit and
 * convert tests pause and resume the controller afterwards to see the reloaded data.
 */
package norrizo.app.Activities.Expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.expense.list.ExpenseMoreActionsSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/**
 * A stored expense opened from the drawer's expense list: its Details and Amount tabs, the options
 * menu's edit (a new amount and payment method), duplicate and delete, and the more-actions sheet's conversion of the billable expense
 * into an invoice for its client.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    /**
     * The row the store returned on insert; the edit test reads it again after saving and expects
     * the new totals, so it is used as the store's live row.
     */
    private JsonObject expense;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Lee");
        client.addProperty("lastname", "Bakery");
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "State");
        tax.addProperty("tax_rate", 10);
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        JsonObject row = new JsonObject();
        row.addProperty("expense_name", "Roofing nails");
        row.addProperty("expense_amount", "100.00");
        row.addProperty("is_tax_included", "0");
        row.add("taxes", taxes);
        row.addProperty("tax_amount", "10.00");
        // Amount, tax and total agree: 10% of 100.00 is 10.00, giving 110.00, the figures the
        // tests expect on screen and in copies.
        row.addProperty("total_amount", "110.00");
        row.addProperty("currency", "$");
        row.addProperty("expense_date", "2026-12-01");
        row.addProperty("billable", "1");
        row.addProperty("client_id", clientId);
        row.addProperty("client_name", "Lee Bakery");
        row.addProperty("project_name", "Shop front");
        expense = server.store.insert("expenses", account, row);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /** Native graphics: the texts take their real heights, so the tab's rows stand where a phone puts them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingTheStoredExpenseShowsItsDetails() {
        ExpenseDetailsActivity details = openExpense().get();
        assertEquals("Roofing nails", text(details, R.id.txt_name));
        assertEquals("2026-12-01", text(details, R.id.txt_date));
        // The total is shown with the row's currency prefixed to the stored two-decimal string.
        assertEquals("$110.00", details.totalText.getText().toString());
        assertEquals("Lee Bakery", text(details, R.id.txt_client_name));
        // the client's and the project's arrows, each as it acts on a tap; on the default screen the
        // client's lies inside the tab, and a finger on it opens the client
        ServerSession.dismissTutorials(details);
        ServerSession.onDefaultScreen(details);
        View seeClient = details.findViewById(R.id.see_client);
        ServerSession.assertShowsItsAction(seeClient);
        int[] arrow = ServerSession.bounds(seeClient), tab = ServerSession.bounds(details.viewPager);
        assertTrue("outside the tab: " + seeClient, arrow[1] >= tab[1] && arrow[3] <= tab[3]);
        ServerSession.touch(details, seeClient);
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(ClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(expense.get("client_id").getAsString(), profile.getStringExtra("client_id"));
        ServerSession.tapItsAction(details.findViewById(R.id.see_project));
        // The project arrow shows only a toast here, so its text is what the test can check.
        assertEquals("pproject", ShadowToast.getTextOfLatestToast());
        details.tabLayout.getTabAt(1).select();
        // Selecting the Amount tab changes views inside the pager, so a layout pass is needed
        // before their text is read.
        ServerSession.layOut(details);
        assertEquals("$100.00", text(details, R.id.txt_amount));
        // The tax rate is stored as the integer 10 but shown as "10.0%" after the tax's name.
        assertEquals("State (10.0%)", text(details, R.id.tax_name));
    }

    @Test
    public void editChangesTheExpense() {
        ActivityController<ExpenseDetailsActivity> controller = openExpense();
        ExpenseDetailsActivity details = controller.get();
        AddEditExpenseActivity form = openForm(details, R.id.action_edit);
        assertEquals("$100.00", form.binding.amount.getText().toString());
        // The form opens filled from the expense, with the same 110.00 total and 10.00 tax as the
        // details screen.
        assertEquals("Total: $110.00 (tax $10.00)", form.binding.total.getText().toString());
        form.binding.amount.setText("$200.00");
        // Entry 2 of the payment spinner is the one the store must then record as "Credit Card".
        form.binding.paymentMode.setSelection(2);
        ServerSession.layOut(form);
        // Spinner selection callbacks are posted to the main looper, so it is idled before saving,
        // or the form could save the old payment method.
        ShadowLooper.idleMainLooper();
        form.binding.save.performClick();
        ServerSession.waitFor(form::isFinishing);
        // 200.00 plus the kept 10% tax of 20.00 gives 220.00.
        assertEquals("220.00", expense.get("total_amount").getAsString());
        assertEquals("Credit Card", expense.get("payment_mode_name").getAsString());

        // Pausing and resuming makes the screen fetch the expense again, and the poll waits until
        // the new total has arrived.
        controller.pause().resume();
        ServerSession.waitFor(() -> "$220.00".contentEquals(details.totalText.getText()));
        ServerSession.layOut(details);
        assertEquals("Credit Card", text(details, R.id.txt_payment_mode));
    }

    @Test
    public void duplicateStoresACopy() {
        AddEditExpenseActivity form = openForm(openExpense().get(), R.id.action_duplicate);
        assertEquals("Roofing nails", form.binding.expenseName.getText().toString());
        form.binding.save.performClick();
        ServerSession.waitFor(form::isFinishing);
        List<JsonObject> stored = server.store.list("expenses", account);
        assertEquals(2, stored.size());
        // The copy is the second stored row, and it keeps the original's total and client.
        assertEquals("110.00", stored.get(1).get("total_amount").getAsString());
        assertEquals("Lee Bakery", stored.get(1).get("client_name").getAsString());
    }

    @Test
    public void deleteRemovesTheExpenseOnceConfirmed() {
        ExpenseDetailsActivity details = openExpense().get();
        pickMenuItem(details, R.id.action_delete);
        // Delete acts only after the dialog's positive button is pressed; the looper is then idled
        // so the deletion request starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(details::isFinishing);
        assertTrue(server.store.list("expenses", account).isEmpty());
    }

    @Test
    public void convertMakesAnInvoiceForTheClient() {
        ActivityController<ExpenseDetailsActivity> controller = openExpense();
        ExpenseDetailsActivity details = controller.get();
        moreActions(details).getView().findViewById(R.id.convert_to_invoice).performClick();
        // The conversion goes through the stub server, so the store is polled until the one
        // invoice appears.
        ServerSession.waitFor(() -> server.store.list("invoices", account).size() == 1);
        JsonObject invoice = server.store.list("invoices", account).get(0);
        assertEquals("Lee Bakery", invoice.get("client_name").getAsString());
        assertEquals("110.00", invoice.get("total").getAsString());
        // peekNextStartedActivity leaves the intent in place, so the poll can wait for it without
        // consuming it before the assertions below.
        ServerSession.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(InvoiceDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(invoice.get("id").getAsString(), started.getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID));

        // Back on the expense, the sheet names the invoice it became.
        controller.pause().resume();
        // After resuming, the reloaded expense carries the invoice's id, and the sheet opened next
        // is built from it.
        ServerSession.waitFor(() -> details.expenseDetails.getInvoice_id() != null);
        View sheet = moreActions(details).getView();
        // The sheet now names the first invoice number the store assigns instead of offering the
        // conversion.
        assertEquals("Generated Invoice - INV-000001", ((TextView) sheet.findViewById(R.id.txt_convert_to_invoice)).getText().toString());
    }

    /** Drawer → Expenses, a tap on the only row, and the details screen it starts, loaded. */
    private static ActivityController<ExpenseDetailsActivity> openExpense() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_expense);
        // The drawer's list fills from the server, so the test polls, with layout in each pass,
        // until exactly one row is attached.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_expense);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_expense);
        list.getChildAt(0).findViewById(R.id.mainView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ExpenseDetailsActivity> controller = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup();
        // expenseDetails is filled once the server answers, so the tests wait for it before
        // reading any field.
        ServerSession.waitFor(() -> controller.get().expenseDetails != null);
        ServerSession.layOut(controller.get());
        return controller;
    }

    private static void pickMenuItem(ExpenseDetailsActivity details, int itemId) {
        details.settingsButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's items are not views the test can click, so the listener the popup holds is
        // called directly with the chosen item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** The menu item's form, filled from the expense. */
    private static AddEditExpenseActivity openForm(ExpenseDetailsActivity details, int itemId) {
        pickMenuItem(details, itemId);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(AddEditExpenseActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddEditExpenseActivity.class, started).setup().get();
    }

    private static ExpenseMoreActionsSheet moreActions(ExpenseDetailsActivity details) {
        details.moreActionsButton.performClick();
        // The sheet is a fragment added through a transaction that runs on the main looper, so
        // idling it lets findFragmentByTag find the sheet.
        ShadowLooper.idleMainLooper();
        return (ExpenseMoreActionsSheet) details.getSupportFragmentManager().findFragmentByTag("ExpenseMoreActionsSheet");
    }

    private static String text(ExpenseDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
