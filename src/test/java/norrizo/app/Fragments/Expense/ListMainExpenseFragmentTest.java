/*
 * Opens the Expenses screen from HomeActivity's drawer in Robolectric against the server from
 * ServerSession.WithServer. Setup stores one expense for the logged-in account, and the test
 * checks that its row shows the stored name.
 */
package norrizo.app.Fragments.Expense;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "Expenses" item against the stand-in server: the "MY" tab lists the expenses the
 * account stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListMainExpenseFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject expense = new JsonObject();
        expense.addProperty("expense_name", "Roofing nails");
        expense.addProperty("expense_amount", "38.50");
        expense.addProperty("expense_date", "2026-12-01");
        // Stored before login, so the first list request returns it.
        server.store.insert("expenses", account, expense);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredExpenses() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_expense);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_expense);
            // One bound row, the stored expense, ends the wait; layout runs on each pass so that
            // rows can appear.
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_expense);
        assertEquals("Roofing nails", ((TextView) list.getChildAt(0).findViewById(R.id.txt_expence_name)).getText().toString());
    }
}
