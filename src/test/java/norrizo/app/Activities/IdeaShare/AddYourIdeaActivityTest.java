/*
 * Follows one path through the app: the Miscellaneous drawer item, its grid's first card, the
 * ideas board, its add button, the share screen and back to the board. Login happens in @Before so
 * home starts with a stored token. The share screen is built from the intent home started, so it
 * gets the same extras the app passes.
 */
package norrizo.app.Activities.IdeaShare;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
 * Sharing an idea from the ideas board (reached through its Miscellaneous item): the add button
 * opens the share screen; saving stores the idea in the stand-in server and the board lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddYourIdeaActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        // The account must exist before logIn, and is used later to read the ideas stored under
        // it.
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void sharedIdeaIsStoredAndListed() {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ServerSession.openDrawerItem(home, R.id.nav_miscellaneous);
        // The Miscellaneous grid must show its two cards before the first is clicked; the first
        // opens the ideas board.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView grid = home.findViewById(R.id.recycler_misce);
            return grid != null && grid.getChildCount() == 2;
        });
        ((RecyclerView) home.findViewById(R.id.recycler_misce)).getChildAt(0).findViewById(R.id.main_card).performClick();
        // Waits for both the board's list and its add button, since the button is clicked next.
        ServerSession.waitFor(() -> home.findViewById(R.id.ideas_recyclerview) != null
                && home.findViewById(R.id.fab_create_client) != null);

        home.findViewById(R.id.fab_create_client).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddYourIdeaActivity.class.getName(), intent.getComponent().getClassName());
        AddYourIdeaActivity add = Robolectric.buildActivity(AddYourIdeaActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_idea_content)).setText("Keep a spare ladder on every van");
        add.findViewById(R.id.btn_save).performClick();

        // The share screen finishing marks that saving went through.
        ServerSession.waitFor(add::isFinishing);
        // Back on the list, which reloads on its return.
        homeScreen.pause().stop().restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.ideas_recyclerview);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.ideas_recyclerview);
        assertEquals("Keep a spare ladder on every van", ((TextView) list.getChildAt(0).findViewById(R.id.idea_content)).getText().toString());
        List<JsonObject> ideas = server.store.list("ideas", account);
        // Exactly one stored idea: a single save stores a single row.
        assertEquals(1, ideas.size());
    }
}
