package norrizo.app.Activities.Expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import stubserver.Store;

/** A tap on a row of the drawer's expense list opens that expense's details. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDetailsActivityTest extends ServerSession.WithServer {

    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject expense = new JsonObject();
        expense.addProperty("expense_name", "Roofing nails");
        expense.addProperty("expense_amount", "38.50");
        expense.addProperty("expense_date", "2026-12-01");
        server.store.insert("expenses", account, expense);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void tappingTheStoredExpenseShowsItsDetails() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_expense);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_expense);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_expense);
        list.getChildAt(0).findViewById(R.id.mainView).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        ServerSession.waitFor(() -> details.expenseDetails != null);
        assertEquals("Roofing nails", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) details.findViewById(R.id.txt_date)).getText().toString());
    }
}
