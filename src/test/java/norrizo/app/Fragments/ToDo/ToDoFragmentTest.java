/*
 * Opens the To-Do screen from the home drawer for an account with stored to-dos and checks two of
 * its tabs. The first test polls until the unfinished tab's list has one row, the unfinished item.
 * It then checks that row's Edit and Remove texts and that the add button sits below the row. The
 * second test adds another completed to-do, waits for the completed tab to show both, taps mark on
 * both rows back to back, and waits for that tab's adapter to empty. Last, it reads the store to
 * confirm every to-do is unfinished. tab looks up the screen's child tabs by class and returns
 * null until they exist, so the polls can simply retry.
 */
package norrizo.app.Fragments.ToDo;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import app.todo.TodoListFragment;
import app.ui.todo.UnfinishedToDoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "To-Do" item against the stand-in server: the UNFINISHED tab lists the account's
 * stored unfinished to-do and leaves out the completed one.
 */
@RunWith(RobolectricTestRunner.class)
public class ToDoFragmentTest extends ServerSession.WithServer {

    /**
     * Kept so the second test can add a to-do and read back every stored one for this account.
     */
    private Store.Account account;


    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // One to-do of each status, so the unfinished tab must show the first and leave out the
        // second.
        server.store.insert("todos", account, todo("Call the gutter supplier", "unfinished"));
        server.store.insert("todos", account, todo("Order roofing nails", "completed"));
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheUnfinishedToDos() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_ToDo);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            UnfinishedToDoFragment unfinished = unfinished(activity);
            // The tab, its recyclerView field and the single row can each be missing early on, so
            // all three are checked on every poll.
            return unfinished != null && unfinished.recyclerView != null && unfinished.recyclerView.getChildCount() == 1;
        });
        RecyclerView list = unfinished(activity).recyclerView;
        assertEquals("Call the gutter supplier", ((TextView) list.getChildAt(0).findViewById(R.id.txt_prd_name)).getText().toString());
        // The row's actions show their words, and the add button lies below the row, not over it.
        assertEquals("Edit Remove", ((TextView) list.getChildAt(0).findViewById(R.id.txt_edit)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.txt_remove)).getText());
        // Index 1 of bounds is the top and index 3 the bottom, so the add button's top must be at
        // or below the row's bottom. A row ending at 200 needs the button to start at 200 or lower
        // down the screen.
        assertTrue(ServerSession.bounds(activity.findViewById(R.id.fab_create_TODO))[1] >= ServerSession.bounds(list.getChildAt(0))[3]);
    }

    @Test
    public void completedTabMovesTwoQuicklyTappedToDosBack() {
        // With the completed to-do from setup, the completed tab holds two rows.
        server.store.insert("todos", account, todo("Sweep the yard", "completed"));
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_ToDo);
        ServerSession.waitFor(() -> completedRows(activity) != null && completedRows(activity).getChildCount() == 2);
        ServerSession.layOut(activity);
        RecyclerView rows = completedRows(activity);
        // the second row is tapped before the first one's reply arrives
        rows.getChildAt(0).findViewById(R.id.txt_mark_yellow).performClick();
        rows.getChildAt(1).findViewById(R.id.txt_mark_yellow).performClick();

        // The count reaching zero means both taps took effect, not only the first.
        ServerSession.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // Every stored to-do, including the one that was unfinished from the start, must now have
        // the status unfinished.
        for (JsonObject stored : server.store.list("todos", account)) {
            assertEquals("unfinished", stored.get("status").getAsString());
        }
    }

    /**
     * Builds a to-do with only a description and a status.
     */
    private static JsonObject todo(String description, String status) {
        JsonObject todo = new JsonObject();
        todo.addProperty("description", description);
        todo.addProperty("status", status);
        return todo;
    }

    private static UnfinishedToDoFragment unfinished(HomeActivity activity) {
        return tab(activity, UnfinishedToDoFragment.class);
    }

    /** The To-Do screen's tab of the given type, or null while it isn't there. */
    private static <T extends Fragment> T tab(HomeActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The To-Do screen is searched for among all of the nav host's child fragments, and other
        // screens are skipped.
        for (Fragment screen : host.getChildFragmentManager().getFragments()) {
            if (!(screen instanceof ToDoFragment)) continue;
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                // isInstance also accepts subclasses of the requested type, and the first match in
                // the manager's order wins.
                if (type.isInstance(tab)) return type.cast(tab);
            }
        }
        // Null while the To-Do screen or the requested tab is not attached yet.
        return null;
    }

    private static RecyclerView completedRows(HomeActivity activity) {
        // Laying out first lets the completed tab's rows be attached before they are counted.
        ServerSession.layOut(activity);
        TodoListFragment completed = tab(activity, TodoListFragment.class);
        // The completed tab's rows sit in a view with id recycler_unfinished. Null is returned
        // while the tab or its view is missing.
        return completed == null || completed.getView() == null ? null : completed.getView().findViewById(R.id.recycler_unfinished);
    }
}
