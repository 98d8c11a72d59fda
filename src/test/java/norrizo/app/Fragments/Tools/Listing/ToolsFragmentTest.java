/*
 * Checks that a paid account's stored tool reaches the tools list. Setup registers the account on
 * the stub server and inserts one tool. The test then logs in over HTTP, opens the home screen and
 * picks the drawer's tools item. It polls, laying the window out each round, until a tools list
 * shows a row. shownName walks the view tree to read that row's name, and a last check confirms
 * the app requested list-tools.
 */
package norrizo.app.Fragments.Tools.Listing;

import norrizo.app.ServerSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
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
 * The tools list opened from the drawer shows the tool the account stored on the stand-in server.
 * Tools are plan-gated, so the account is marked paid here (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest extends ServerSession.WithServer {


    @Before
    public void registered() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        // Without this flag the plan-gated tools screen is not what the test expects to reach.
        account.paid = true;
        JsonObject tool = new JsonObject();
        tool.addProperty("name", "Cordless drill");
        tool.addProperty("tag_code", "TAG-0042");
        tool.addProperty("tool_type", "1");
        tool.addProperty("availability_status", "In Use");
        // Ties the tool to the registered account's user id, the same account the test logs in
        // with.
        tool.addProperty("in_use_by", String.valueOf(account.userId));
        tool.addProperty("in_use_with", "Dana Reyes");
        server.store.insert("tools", account, tool);
    }

    @Test
    public void drawerOpensTheToolsListWithTheStoredTool() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity activity = ServerSession.openHome();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);

        ServerSession.openDrawerItem(activity, R.id.nav_tools);
        assertEquals(R.id.nav_tools, controller.getCurrentDestination().getId());

        // The first tab (WITH ME) lists the tool held by this account.
        ServerSession.waitFor(() -> {
            // A RecyclerView creates its row views only when measured and laid out, so without
            // this the child count would stay 0 and the wait would time out.
            ServerSession.layOut(activity);
            return shownName(activity.getWindow().getDecorView()) != null;
        });
        assertEquals("Cordless drill", shownName(activity.getWindow().getDecorView()));
        // received returns the first request for the endpoint or null, so this fails if the app
        // never asked the server for the list.
        assertTrue(ServerSession.received(server, "list-tools") != null);
    }

    /** The name in the first row of the first tools list that shows a row, or null. */
    private static String shownName(View view) {
        // Only the recycler with the tools id counts; other lists on the screen are walked past
        // like any other view.
        if (view instanceof RecyclerView && view.getId() == R.id.recycler_tools) {
            RecyclerView list = (RecyclerView) view;
            // An empty list yields null, which lets the loop in the caller go on to sibling views,
            // so a later tab's list can still supply the name.
            if (list.getChildCount() == 0) return null;
            // After layout, child 0 is the topmost attached row, which is the first row of a list
            // scrolled to its start.
            TextView name = list.getChildAt(0).findViewById(R.id.txt_name);
            return name != null ? name.getText().toString() : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order: the first non-null name found anywhere below wins.
                String found = shownName(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
