package norrizo.app.Fragments.Expense;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import app.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The drawer's "Expenses" item against the stand-in server: the "MY" tab lists the expenses the
 * account stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListMainExpenseFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject expense = new JsonObject();
        expense.addProperty("expense_name", "Roofing nails");
        expense.addProperty("expense_amount", "38.50");
        expense.addProperty("expense_date", "2026-12-01");
        server.store.insert("expenses", account, expense);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheListOfStoredExpenses() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_expense, 0);
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_expense);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_expense);
        assertEquals("Roofing nails", ((TextView) list.getChildAt(0).findViewById(R.id.txt_expence_name)).getText().toString());
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
