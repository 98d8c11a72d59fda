/*
 * Takes an announcement from the dashboard to its details screen and edits its title through the
 * menu. It checks that the details show the new title, then deletes the announcement and checks
 * that the store is empty. The @Before method stores one announcement for a fresh account and logs
 * in. openDetails reaches the details through the dashboard and the MY tab's list, menuItem opens
 * the popup and fires the chosen item, and myAnnouncements finds that list among nested fragments.
 */
package norrizo.app.Activities.Announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * The dashboard's "view more" opens the announcements; a tap on a row opens that announcement,
 * whose menu edits it (the details show the change on return) and deletes it.
 */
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
    public void showsTheAnnouncementThatItsMenuEditsThenDeletes() {
        // The controller is kept so the details screen can be paused and resumed after the edit.
        ActivityController<AnnouncementDetailsActivity> controller = openDetails();
        AnnouncementDetailsActivity details = controller.get();
        assertEquals("Enjoy the long weekend.", ((TextView) details.findViewById(R.id.txt_msg)).getText().toString());
        menuItem(details, R.id.action_edit);
        // The edit screen is built from the intent that the edit item started.
        AddEditAnnounceActivity edit = Robolectric.buildActivity(AddEditAnnounceActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Laid out before the title field is read.
        ServerSession.layOut(edit);
        EditText title = edit.findViewById(R.id.edt_title);
        assertEquals("Office closed Friday", title.getText().toString());
        title.setText("Office closed Monday");
        edit.findViewById(R.id.txt_save).performClick();
        // The test treats the edit screen finishing as the sign that the save completed.
        ServerSession.waitFor(edit::isFinishing);

        // Pausing and resuming acts out the return from the edit screen, after which the details
        // should show the new title.
        controller.pause().resume();
        // contentEquals compares the shown CharSequence without converting it to a String first.
        ServerSession.waitFor(() -> "Office closed Monday".contentEquals(((TextView) details.findViewById(R.id.txt_title)).getText()));
        menuItem(details, R.id.action_delete);
        // Confirms the delete in the alert that the delete item shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(details::isFinishing);
        // The account is looked up again by e-mail, because the one made in @Before was a local
        // variable there.
        assertTrue(server.store.list("announcements", server.store.account("dana@example.com")).isEmpty());
    }

    /** From the dashboard's "view more", a tap on the MY tab's row opens the announcement. */
    private static ActivityController<AnnouncementDetailsActivity> openDetails() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            // Polls with a layout pass until the view-more link is present.
            return home.findViewById(R.id.viewMore) != null;
        });
        home.findViewById(R.id.viewMore).performClick();
        // Runs the work posted by the click before the list is searched.
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = myAnnouncements(home);
            return list != null && list.getChildCount() == 1;
        });
        myAnnouncements(home).getChildAt(0).findViewById(R.id.cl_main).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checks that the row click targets the details screen before building it.
        assertEquals(AnnouncementDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AnnouncementDetailsActivity> controller = Robolectric.buildActivity(AnnouncementDetailsActivity.class, intent).setup();
        // announcement stays null until the screen has loaded it, so the wait holds the test until
        // then.
        ServerSession.waitFor(() -> controller.get().announcement != null);
        ServerSession.layOut(controller.get());
        return controller;
    }

    /** Taps the menu button and picks the item from the popup it shows. */
    private static void menuItem(AnnouncementDetailsActivity details, int id) {
        // ShadowPopupMenu returns the popup most recently shown, which is the one the menu button
        // just opened.
        details.findViewById(R.id.img_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(id).isVisible());
        // The listener is called directly with the item, as a tap on the popup would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    /** The MY tab's list, once the announcement screen has put it up. */
    private static RecyclerView myAnnouncements(HomeActivity activity) {
        // The screen on show is the nav host's primary navigation fragment.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Null until the announcements screen is the one shown, which the caller's wait allows
        // for.
        if (!(shown instanceof AnnouncementMainFrag)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyAnnouncementFragment) return ((MyAnnouncementFragment) tab).recyclerView;
        }
        return null;
    }
}
