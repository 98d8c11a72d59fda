/*
 * Adds a to-do through the UI and checks both the server's store and the UNFINISHED tab's list. A
 * fresh account is registered and logged in before the test. The unfinished helper walks the home
 * screen's nested fragments to reach that tab, and the test polls until the tab's adapter exists
 * before tapping its create button.
 */
package app.todo;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.ToDo.ToDoFragment;
import norrizo.app.R;

import app.ui.todo.UnfinishedToDoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/**
 * Adding a to-do from the drawer's "To-Do" list: the add sheet saves the description to the
 * stand-in server and the UNFINISHED tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEditTodoDialogFragmentTest extends ServerSession.WithServer {

    /**
     * Kept so the store can be read for this account's to-dos.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addedToDoIsStoredAndListedAsUnfinished() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_ToDo);
        // unfinished returns null until the To-Do screen and its tab exist, so the wait checks for
        // null first.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            UnfinishedToDoFragment unfinished = unfinished(activity);
            return unfinished != null && unfinished.adapter != null;
        });

        unfinished(activity).fabCreate.performClick();
        ServerSession.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("AddEditPripertiesDialogFragment") != null);
        // The add sheet sits in the activity's fragment manager under this tag, not in the tab's
        // child manager.
        AddEditTodoDialogFragment sheet = (AddEditTodoDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AddEditPripertiesDialogFragment");
        ((TextView) sheet.requireView().findViewById(R.id.edit_task)).setText("Call the gutter supplier");
        sheet.requireView().findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // RecyclerView adds rows only during layout, so each poll lays the screen out before
            // counting.
            return unfinished(activity).recyclerView.getChildCount() == 1;
        });
        List<JsonObject> stored = server.store.list("todos", account);
        assertEquals(1, stored.size());
        // The new to-do is stored with status unfinished, matching the tab it is listed in.
        assertEquals("unfinished", stored.get(0).get("status").getAsString());
        RecyclerView list = unfinished(activity).recyclerView;
        assertEquals("Call the gutter supplier", ((TextView) list.getChildAt(0).findViewById(R.id.txt_prd_name)).getText().toString());
    }

    private static UnfinishedToDoFragment unfinished(HomeActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment screen : host.getChildFragmentManager().getFragments()) {
            if (!(screen instanceof ToDoFragment)) continue;
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                if (tab instanceof UnfinishedToDoFragment) return (UnfinishedToDoFragment) tab;
            }
        }
        // Null while no such tab exists yet.
        return null;
    }
}
