/*
 * Checks the dashboard's To-Do and activity tabs, and how the home screen behaves when a request
 * fails, in Robolectric against the server from ServerSession.WithServer. Each test stores rows
 * for the logged-in account and opens HomeActivity. openTab then waits for the four tabs, checks
 * the chosen tab's title, selects it and waits for the expected row count. Requests the app sends
 * are read back from server.received, and server.on swaps an endpoint's handler for one that
 * throws, so failure handling can be driven.
 */
package norrizo.app.Fragments.Dasboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/** The dashboard's "My To-Dos" and "Latest Activity" tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTabsTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void registered() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void myToDosTabMarksAStoredToDoComplete() {
        JsonObject todo = new JsonObject();
        todo.addProperty("description", "Order shingles");
        todo.addProperty("status", "unfinished");
        // Assigns the to-do to the logged-in user by the account's user id.
        todo.addProperty("staff_id", String.valueOf(account.userId));
        // insert returns the stored row with its id, which the status request must carry.
        JsonObject stored = server.store.insert("todos", account, todo);

        HomeActivity home = ServerSession.openHome();
        // Tab index 2 with one row expected: the to-do just stored.
        RecyclerView list = openTab(home, 2, "My To-Dos", R.id.recycler_unfinished, 1);
        assertEquals("Order shingles", text(list.getChildAt(0), R.id.txt_prd_name));

        list.getChildAt(0).findViewById(R.id.txt_mark_green).performClick();
        // received is null until the request is recorded, so the wait comes first and the read
        // after it.
        ServerSession.waitFor(() -> ServerSession.received(server, "todo-change-status") != null);
        StubServer.Request change = ServerSession.received(server, "todo-change-status");
        assertEquals(stored.get("id").getAsString(), change.param("todo_id"));
        assertEquals("completed", change.param("status"));
        // The row is shown as done: it now offers to mark it pending again.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView rows = home.findViewById(R.id.recycler_unfinished);
            return rows.getChildCount() == 1 && "Mark as Pending".equals(text(rows.getChildAt(0), R.id.txt_mark_as));
        });
        // The status is changed in the store too, not only on screen.
        assertEquals("completed", server.store.find("todos", account, stored.get("id").getAsString()).get("status").getAsString());
    }

    @Test
    public void myToDosTabMarksTwoToDosCompleteTappedBeforeEitherReply() {
        for (String description : new String[]{"Order shingles", "Call the inspector"}) {
            JsonObject todo = new JsonObject();
            todo.addProperty("description", description);
            todo.addProperty("status", "unfinished");
            todo.addProperty("staff_id", String.valueOf(account.userId));
            server.store.insert("todos", account, todo);
        }
        HomeActivity home = ServerSession.openHome();
        RecyclerView list = openTab(home, 2, "My To-Dos", R.id.recycler_unfinished, 2);
        // Both taps happen before the looper runs, so the second request goes out before the first
        // reply is handled.
        list.getChildAt(0).findViewById(R.id.txt_mark_green).performClick();
        list.getChildAt(1).findViewById(R.id.txt_mark_green).performClick();
        // Both rows are shown as done once both replies are in.
        ServerSession.settle();
        ServerSession.layOut(home);
        RecyclerView rows = home.findViewById(R.id.recycler_unfinished);
        assertEquals("Mark as Pending", text(rows.getChildAt(0), R.id.txt_mark_as));
        assertEquals("Mark as Pending", text(rows.getChildAt(1), R.id.txt_mark_as));
    }

    @Test
    public void latestActivityTabListsTheAccountsActivityAndARowOpensItsLink() {
        JsonObject activity = new JsonObject();
        activity.addProperty("description", "Dana created invoice INV-001");
        activity.addProperty("date", "2 hours ago");
        activity.addProperty("to_user_id", String.valueOf(account.userId));
        // The link data names nav_invoice as its navigation key; the row tap is expected to land
        // on that destination, which is checked after the looper runs.
        activity.add("link_navigation_data", JsonParser.parseString("{\"link_type\": \"internal_activity\", \"link_data\": "
                + "{\"android\": {\"internal_activity\": {\"nav_graph_key\": \"nav_invoice\", \"data\": []}}}}"));
        server.store.insert("notifications", account, activity);

        HomeActivity home = ServerSession.openHome();
        RecyclerView list = openTab(home, 3, "Latest Activity", R.id.recycler_activities_log, 1);
        assertEquals("Dana created invoice INV-001", text(list.getChildAt(0), R.id.txt_name));
        assertEquals("2 hours ago", text(list.getChildAt(0), R.id.txt_date));

        list.getChildAt(0).findViewById(R.id.cl_main).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_invoice, Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void latestActivityTabOffersARetryWhenItsRequestFails() {
        // Each notifications request throws in the server's handler, so the app sees it fail.
        server.on("notifications", request -> {
            throw new IllegalStateException("connection dropped");
        });
        HomeActivity home = ServerSession.openHome();
        TabLayout tabs = home.findViewById(R.id.dashboard_tabs);
        // Tab 3 is selected only once all four tabs exist.
        ServerSession.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        // The card's retry shows in place of the spinner.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_activities_log);
            // Retry and the spinner live in the list's parent card, so they are looked up from
            // there.
            TextView action = list == null ? null : ((View) list.getParent()).findViewById(R.id.action_button);
            return action != null && action.isShown() && "Retry".contentEquals(action.getText());
        });
        View card = (View) home.findViewById(R.id.recycler_activities_log).getParent();
        assertEquals(false, card.findViewById(R.id.progress_bar_load_tasks).isShown());
        TextView retry = card.findViewById(R.id.action_button);
        // Counting before the click means the wait below passes only on a new notifications
        // request, the one the retry sends.
        long sent = server.received.stream().filter(r -> r.endpoint.equals("notifications")).count();
        retry.performClick();
        ServerSession.waitFor(() -> server.received.stream().filter(r -> r.endpoint.equals("notifications")).count() > sent);
    }

    @Test
    public void aFailedDashboardRequestStillLoadsTheOtherDataAndEndsTheLoading() {
        // Only the dashboard data request fails; the test expects the other-data request still to
        // be sent and the no-data layout to end up GONE.
        server.on("get-dashboard-data", request -> {
            throw new IllegalStateException("connection dropped");
        });
        HomeActivity home = ServerSession.openHome();
        ServerSession.waitFor(() -> ServerSession.received(server, "get-dashboard-other-data") != null);
        ServerSession.waitFor(() -> home.findViewById(R.id.layout_noData).getVisibility() == View.GONE);
    }

    /** Selects the dashboard tab and waits until its list shows that many rows. */
    private static RecyclerView openTab(HomeActivity home, int index, String title, int listId, int rows) {
        TabLayout tabs = home.findViewById(R.id.dashboard_tabs);
        ServerSession.waitFor(() -> tabs.getTabCount() == 4);
        // Checks the title first, so a wrong index fails with the tab's name in the message.
        assertEquals(title, tabs.getTabAt(index).getText().toString());
        tabs.getTabAt(index).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getChildCount() == rows;
        });
        // Looked up again because the list found inside the wait is local to it.
        return home.findViewById(listId);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
