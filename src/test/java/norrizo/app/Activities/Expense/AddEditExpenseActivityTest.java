/*
 * Robolectric tests of the expense form opened from the expenses list's add button. Setup
 * registers an account, stores one client and logs in. Each test starts HomeActivity, follows the
 * button's intent into AddEditExpenseActivity and fills its bindings, answering each picker the
 * form starts (tax, client, image) with receiveResult instead of running the picker. The first
 * test saves, checks the stored row, then brings the home screen back to the foreground and
 * switches its pager to the ALL tab to find the new row. The second test flips the tax switch both
 * ways and checks the total after each flip.
 */
package norrizo.app.Activities.Expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivityTest;
import norrizo.app.Fragments.Expense.ListMainExpenseFragment;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.expense.list.AllExpensesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.Store;

/**
 * The expenses list's add button opens the expense form: an expense with a tax from the tax picker,
 * a receipt from the image picker and a client to bill is stored with its total, and the ALL tab
 * lists it under the name of the user who added it. The tax switch takes the tax out of the amount
 * instead of adding it on top.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEditExpenseActivityTest extends ServerSession.WithServer {

    /**
     * Set in the setup method and read by the tests: the account scopes every store query.
     */
    private Store.Account account;
    /**
     * The id the store assigned to the client; it goes back to the form inside the client picker's
     * result.
     */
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
    public void expenseWithTaxReceiptAndClientIsStoredAndListed() throws IOException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AddEditExpenseActivity form = openForm(home.get());
        form.binding.expenseName.setText("Gutter guards");
        // The amount is typed with its currency sign, as the user sees it, and the totals below
        // show the form reads it as 110.
        form.binding.amount.setText("$110.00");
        form.binding.expenseDate.setText("2026-03-04");
        addTax(form);
        // A 10% tax is added on top: 10% of 110.00 is 11.00, and 110.00 + 11.00 gives 121.00.
        assertEquals("Total: $121.00 (tax $11.00)", form.binding.total.getText().toString());

        form.binding.billable.setChecked(true);
        form.binding.addClient.performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(GetClientActivity.class.getName(), picker.getComponent().getClassName());
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Lee");
        client.setLastname("Bakery");
        // receiveResult hands this reply to the form as if the picker had returned, carrying a
        // ClientListModel under the picker's result key; the form shows the first and last name
        // joined by a space.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        assertEquals("Lee Bakery", form.binding.clientName.getText().toString());

        form.addReceiptLayout.performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        // A small file is written so the path handed back by the image picker exists on disk.
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The image picker's reply carries only a file path, and the receipt name the form shows
        // is the path's last segment, "receipt.jpg".
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, receipt.getPath()));
        assertEquals(View.VISIBLE, form.receiptLayout.getVisibility());
        assertEquals("receipt.jpg", form.binding.receiptName.getText().toString());

        form.binding.save.performClick();
        // Saving reaches the stub server asynchronously, so the test polls until the form finishes
        // before it reads the store.
        ServerSession.waitFor(form::isFinishing);
        List<JsonObject> stored = server.store.list("expenses", account);
        assertEquals(1, stored.size());
        // The store holds amounts as two-decimal strings without the currency sign.
        assertEquals("121.00", stored.get(0).get("total_amount").getAsString());
        assertEquals("11.00", stored.get(0).get("tax_amount").getAsString());
        assertEquals("Lee Bakery", stored.get(0).get("client_name").getAsString());
        assertEquals("receipt.jpg", stored.get(0).get("receipt_name").getAsString());

        // Cycling the lifecycle stands in for returning from the finished form, the point at which
        // the list must show the new expense.
        home.pause().stop().restart().start().resume();
        ((ListMainExpenseFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).viewPager.setCurrentItem(1);
        // A one-element array, because the lambda can capture only effectively final locals; it
        // carries the found list out of the poll.
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home.get());
            // The lookup is repeated on each poll because the ALL tab's fragment may not exist
            // until the pager has laid out item 1.
            list[0] = allExpenses(home.get());
            return list[0] != null && list[0].getChildCount() == 1;
        });
        assertEquals("Gutter guards", ((TextView) list[0].getChildAt(0).findViewById(R.id.txt_expence_name)).getText().toString());
        // On the ALL tab the row's client-name view shows the creator, the logged-in account's
        // email.
        assertEquals("Created by: dana@example.com", ((TextView) list[0].getChildAt(0).findViewById(R.id.txt_client_name)).getText().toString());
    }

    @Test
    public void taxSwitchTakesTheTaxOutOfTheAmount() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AddEditExpenseActivity form = openForm(home.get());
        form.binding.amount.setText("$110.00");
        addTax(form);
        form.taxSwitch.setChecked(true);
        // With the switch on, 110.00 is taken to include the tax: 110.00 / 1.10 leaves a base of
        // 100.00, the tax is 10.00, and the total stays 110.00.
        assertEquals("Total: $110.00 (tax $10.00)", form.binding.total.getText().toString());
        form.taxSwitch.setChecked(false);
        // Switching it off restores the added-on-top figures, so the switch can be reversed
        // without re-entering the amount.
        assertEquals("Total: $121.00 (tax $11.00)", form.binding.total.getText().toString());
    }

    /** Drawer → Expenses, the add button, and the form it starts. */
    static AddEditExpenseActivity openForm(HomeActivity home) {
        ServerSession.openDrawerItem(home, R.id.nav_expense);
        home.findViewById(R.id.fab_create_expense).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The add button must start the form itself and no other screen; the assertion fails early
        // if it does not.
        assertEquals(AddEditExpenseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddEditExpenseActivity.class, intent).setup().get();
    }

    /** "Add tax", a 10 % tax added and picked on the tax picker it opens. */
    private static void addTax(AddEditExpenseActivity form) {
        form.binding.addTax.performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The reply built by the invoice tests' helper stands for a new tax named "State" at rate
        // "10" being added and picked.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, AddInvoiceActivityTest.pickNewTax(picker, "State", "10"));
    }

    /**
     * Returns null while the shown destination is not the expenses screen or the ALL tab's
     * fragment is not yet attached, which the caller's poll treats as not ready.
     */
    private static RecyclerView allExpenses(HomeActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof ListMainExpenseFragment)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof AllExpensesFragment) return ((AllExpensesFragment) tab).recyclerView;
        }
        return null;
    }
}
