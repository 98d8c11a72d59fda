/*
 * Checks that the drawer's Miscellaneous item shows a grid of exactly two items for a newly
 * registered account with nothing inserted, labelled Ideas and then Announcements. It also checks
 * that tapping the second item's card moves the home nav host to the announcement destination. The
 * grid is polled, with a layout pass on each try, until both children exist.
 */
package norrizo.app.Fragments.Miscellaneous;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drawer's "Miscellaneous" item against the stand-in server: the grid shows the items that a
 * new company starts with, and an item opens the screen that its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscellaneousFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        // No rows are inserted, so both grid items must come from what the store gives a new
        // account.
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheGridWhoseItemsOpenTheirScreens() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_miscellaneous);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_misce);
            // The count must be exactly two, so an extra item makes the wait fail instead of
            // passing early.
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_misce);
        assertEquals("Ideas", ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("Announcements", ((TextView) list.getChildAt(1).findViewById(R.id.label)).getText().toString());
        // The tap goes to the card inside the row, which is where the test expects the click to be
        // handled.
        list.getChildAt(1).findViewById(R.id.main_card).performClick();
        // Running the main looper's queued work lets any navigation triggered by the click finish
        // before the destination is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_announcement, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
