package norrizo.app.Activities.Expense;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * The expenses list's add button opens the expense form; saving it stores the expense in the
 * stand-in server and the "MY" tab shows it when the list comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEditExpenseActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void savedExpenseIsStoredAndListed() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ServerSession.openDrawerItem(home.get(), R.id.nav_expense);
        View create = home.get().findViewById(R.id.fab_create_expense);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();

        AddEditExpenseActivity form = Robolectric.buildActivity(AddEditExpenseActivity.class, intent).setup().get();
        form.binding.expenseName.setText("Gutter guards");
        form.binding.amount.setText("$42.75");
        form.binding.expenseDate.setText("2026-03-04");
        form.binding.save.performClick();
        ServerSession.waitFor(form::isFinishing);

        List<JsonObject> stored = server.store.list("expenses", account);
        assertEquals(1, stored.size());
        assertEquals("Gutter guards", stored.get(0).get("expense_name").getAsString());
        assertEquals("42.75", stored.get(0).get("expense_amount").getAsString());

        home.restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home.get());
            RecyclerView list = home.get().findViewById(R.id.recycler_expense);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.get().findViewById(R.id.recycler_expense);
        assertEquals("Gutter guards", ((TextView) list.getChildAt(0).findViewById(R.id.txt_expence_name)).getText().toString());
    }
}
