/*
 * Drives the announcement screens in Robolectric against the server from ServerSession.WithServer,
 * whose store gets one account and one announcement before the session logs in. Each test opens a
 * screen and polls with ServerSession.waitFor, laying out the views on each pass so that replies
 * turn into bound rows. It then checks the rows, the navigation destination, the requests recorded
 * in received and the rows now stored. The announcements helper returns null until the screen and
 * its tab exist, so the waits keep polling.
 */
package norrizo.app.Fragments.Announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Announcement.AddEditAnnounceActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.announcement.AllAnnouncementFragment;
import app.announcement.MyAnnouncementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The announcement screen, against the stand-in server: the dashboard's "view more" opens it, and
 * the MY tab lists the announcement the account stored, and the ALL tab pages on to its last page.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementMainFragTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject announcement = new JsonObject();
        announcement.addProperty("name", "Office closed Friday");
        announcement.addProperty("message", "Enjoy the long weekend.");
        announcement.addProperty("date", "2026-01-05");
        // Stored before login and before any screen opens, so the first list request already
        // returns it.
        server.store.insert("announcements", account, announcement);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void viewMoreOpensTheAnnouncementsAndListsTheStoredOne() {
        HomeActivity activity = ServerSession.openHome();
        // The dashboard's announcement tab has the "view more" link to the full list.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return activity.findViewById(R.id.viewMore) != null;
        });
        activity.findViewById(R.id.viewMore).performClick();
        // Runs the navigation posted by the click before the current destination is read.
        ShadowLooper.idleMainLooper();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_announcement, controller.getCurrentDestination().getId());

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = myAnnouncements(activity);
            return list != null && list.getChildCount() == 1;
        });
        assertEquals("Office closed Friday", text(myAnnouncements(activity).getChildAt(0), R.id.txt_title));
    }

    @Test
    public void allTabPagesOnToTheThirdPage() {
        // 25 announcements: three pages of ten
        for (int i = 0; i < 24; i++) {
            // deepCopy gives each insert its own JsonObject, so 24 copies plus the seeded row make
            // 25 separate rows rather than one object stored again and again.
            server.store.insert("announcements", account, server.store.list("announcements", account).get(0).deepCopy());
        }
        HomeActivity activity = ServerSession.openHome();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return activity.findViewById(R.id.viewMore) != null;
        });
        activity.findViewById(R.id.viewMore).performClick();
        // Once navigation has run, tab 1 is selected; its fragment is the AllAnnouncementFragment
        // that the wait below looks for.
        ShadowLooper.idleMainLooper();
        ((TabLayout) activity.findViewById(R.id.invoice_type_tabs)).getTabAt(1).select();
        // the list asks for its next page each time its end is shown
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = announcements(activity, AllAnnouncementFragment.class);
            // Scrolling to the last item on each pass shows the list's end and pulls the next
            // page. At 10 items it scrolls to index 9 and fetches page 2, at 20 it scrolls to 19
            // and fetches page 3, and 25 ends the wait. The guard avoids scrolling to -1.
            if (list != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list != null && list.getAdapter().getItemCount() == 25;
        });
        // A recorded request for page_number 3 shows that the last rows came through paging.
        assertTrue(server.received.stream().anyMatch(r -> r.endpoint.equals("get-announcement-list") && r.param("page_number").equals("3")));
    }

    @Test
    public void addScreenSavesTheAnnouncementOnTheServer() {
        AddEditAnnounceActivity activity = Robolectric.buildActivity(AddEditAnnounceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_title)).setText("Safety meeting");
        ((EditText) activity.findViewById(R.id.edt_description)).setText("Monday at 8.");
        activity.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(activity::isFinishing);
        // Index 1, since the seeded announcement holds index 0 and the store keeps insertion
        // order.
        assertEquals("Safety meeting", server.store.list("announcements", account).get(1).get("name").getAsString());
        assertTrue(ServerSession.received(server, "announcement-add-edit") != null);
    }

    /** The MY tab's list, once the announcement screen has put it up. */
    private static RecyclerView myAnnouncements(HomeActivity activity) {
        return announcements(activity, MyAnnouncementFragment.class);
    }

    /** The list of the tab of that kind, once the announcement screen has put it up. */
    private static RecyclerView announcements(HomeActivity activity, Class<? extends Fragment> kind) {
        // The fragment in nav_host_fragment hosts navigation; its child manager's primary
        // navigation fragment is the destination now shown.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof AnnouncementMainFrag)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            // Both tabs use the recycler_my_invoice id, so the fragment's class picks the list; a
            // tab whose view is not yet created is skipped.
            if (kind.isInstance(tab) && tab.getView() != null) return tab.getView().findViewById(R.id.recycler_my_invoice);
        }
        return null;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
