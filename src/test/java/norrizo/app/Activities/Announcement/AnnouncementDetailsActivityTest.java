package norrizo.app.Activities.Announcement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.Announcement.AnnouncementMainFrag;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.announcement.MyAnnouncementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/** The dashboard's "view more" opens the announcements; a tap on a row opens that announcement. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementDetailsActivityTest extends ServerSession.WithServer {

    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject announcement = new JsonObject();
        announcement.addProperty("name", "Office closed Friday");
        announcement.addProperty("message", "Enjoy the long weekend.");
        announcement.addProperty("date", "2026-01-05");
        server.store.insert("announcements", account, announcement);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void tappingTheStoredAnnouncementShowsIt() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return home.findViewById(R.id.viewMore) != null;
        });
        home.findViewById(R.id.viewMore).performClick();
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = myAnnouncements(home);
            return list != null && list.getChildCount() == 1;
        });
        myAnnouncements(home).getChildAt(0).findViewById(R.id.cl_main).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AnnouncementDetailsActivity.class.getName(), intent.getComponent().getClassName());
        AnnouncementDetailsActivity details = Robolectric.buildActivity(AnnouncementDetailsActivity.class, intent).setup().get();
        ServerSession.waitFor(() -> details.announcement != null);
        assertEquals("Office closed Friday", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Enjoy the long weekend.", ((TextView) details.findViewById(R.id.txt_msg)).getText().toString());
    }

    /** The MY tab's list, once the announcement screen has put it up. */
    private static RecyclerView myAnnouncements(HomeActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof AnnouncementMainFrag)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyAnnouncementFragment) return ((MyAnnouncementFragment) tab).recyclerView;
        }
        return null;
    }
}
