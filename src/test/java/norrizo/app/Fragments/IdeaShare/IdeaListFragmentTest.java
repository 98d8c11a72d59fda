/*
 * Reaches the ideas board through HomeActivity's Miscellaneous drawer item in Robolectric against
 * the server from ServerSession.WithServer, with one idea stored in setup. openIdeas waits for the
 * two-card grid, clicks the first card and waits for the single idea row. One test checks that
 * row's text; the other deletes the idea through the row's menu and waits for an empty store and
 * list.
 */
package norrizo.app.Fragments.IdeaShare;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * The ideas board, reached from the Miscellaneous item that a new company's grid links to it, lists
 * the ideas stored in the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class IdeaListFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject idea = new JsonObject();
        idea.addProperty("content", "Keep a spare ladder on every van");
        idea.addProperty("user_name", "Sam Ortiz");
        idea.addProperty("date", "2026-03-02");
        idea.addProperty("is_pinned", "0");
        server.store.insert("ideas", account, idea);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void miscellaneousItemOpensTheStoredIdeas() {
        RecyclerView list = openIdeas();
        assertEquals("Keep a spare ladder on every van",
                ((TextView) list.getChildAt(0).findViewById(R.id.idea_content)).getText().toString());
    }

    @Test
    public void deletingTheOnlyIdeaLeavesAnEmptyBoard() {
        // The account is looked up again because setup keeps it only in a local.
        Store.Account account = server.store.account("dana@example.com");
        // staff_id is added to the stored object in place, giving the idea the logged-in user's id
        // before the board is opened.
        server.store.list("ideas", account).get(0).addProperty("staff_id", String.valueOf(account.userId));
        RecyclerView list = openIdeas();
        ServerSession.tapShown(list.getChildAt(0).findViewById(R.id.img_setting));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the delete item, as a tap on that
        // entry would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        ServerSession.waitFor(() -> {
            ServerSession.layOut(list.getRootView());
            // Both must hold: the row is gone from the store, and no child is left in the list
            // after layout.
            return server.store.list("ideas", account).isEmpty() && list.getChildCount() == 0;
        });
    }

    /** Opens the Miscellaneous screen's first card, Ideas, and returns its list once the stored idea shows. */
    private static RecyclerView openIdeas() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_miscellaneous);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView grid = activity.findViewById(R.id.recycler_misce);
            // The grid is ready once both cards are bound.
            return grid != null && grid.getChildCount() == 2;
        });
        ((RecyclerView) activity.findViewById(R.id.recycler_misce)).getChildAt(0).findViewById(R.id.main_card).performClick();
        // Runs the navigation posted by the card click.
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.ideas_recyclerview);
            return list != null && list.getChildCount() == 1;
        });
        return activity.findViewById(R.id.ideas_recyclerview);
    }
}
