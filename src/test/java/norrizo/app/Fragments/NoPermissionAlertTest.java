/*
 * Opens three lists that each have two tabs, for a paid account with one stored row each, and
 * checks that the alert view stays hidden. Time logs and post inspections are opened from the
 * drawer, and announcements through the dashboard's view-more link. Each test first waits for a
 * visible TextView holding the stored row's text. It then walks the whole window view tree,
 * expecting exactly two tvAlert views, one per tab page, with neither shown. views flattens that
 * tree, root first, for both helpers.
 */
package norrizo.app.Fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * The "You don't have access" text (tvAlert) shows only inside its no_permission panel: a user
 * who may see the time logs, post inspections and announcements gets both tabs of each list
 * without it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoPermissionAlertTest extends ServerSession.WithServer {
    /**
     * Kept from setup so each test can store its row under this account and use its userId as the
     * staff id.
     */
    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // The first and last name set here are joined with a space into the text the time-log test
        // waits for.
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        // Set before logging in, so the session starts out on a paid account.
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void timeLogTabsShowTheLogWithoutTheAlert() {
        JsonObject log = new JsonObject();
        // The log names this account as its staff member, and its start date comes from
        // LocalDate.now, so it is a log for the day the test runs.
        log.addProperty("staff_id", String.valueOf(account.userId));
        log.addProperty("start_date", LocalDate.now().toString());
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "10:30");
        log.addProperty("hours", "1");
        log.addProperty("minutes", "30");
        server.store.insert("time_logs", account, log);
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_time_log);
        ((TabLayout) activity.findViewById(R.id.time_log_tabs)).getTabAt(1).select();

        // Seeing the name proves that the second tab's row has loaded before the alerts are
        // counted.
        waitForText(activity, "Dana Reyes");
        assertNoAlertShown(activity);
    }

    @Test
    public void postInspectionTabsShowTheInspectionWithoutTheAlert() {
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_date", "2024-05-02");
        inspection.addProperty("client_name", "Maple Street HOA");
        // Tied to this account's userId in the same way as the time log.
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("post_inspections", account, inspection);
        HomeActivity activity = ServerSession.openHome();
        // The drawer item with id nav_torraBex is the one that opens the inspection list here.
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);

        waitForText(activity, "Maple Street HOA");
        assertNoAlertShown(activity);
    }

    @Test
    public void announcementTabsShowTheAnnouncementWithoutTheAlert() {
        JsonObject announcement = new JsonObject();
        announcement.addProperty("name", "Office closed Friday");
        announcement.addProperty("message", "Enjoy the long weekend.");
        announcement.addProperty("date", "2026-01-05");
        server.store.insert("announcements", account, announcement);
        HomeActivity activity = ServerSession.openHome();
        // The dashboard's announcement tab links to the full list.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // viewMore exists only after the dashboard's announcement tab is laid out, so the test
            // polls for it before clicking.
            return activity.findViewById(R.id.viewMore) != null;
        });
        activity.findViewById(R.id.viewMore).performClick();
        // Runs the main-thread work queued by the click, so the announcement list is navigated to
        // before the wait.
        ShadowLooper.idleMainLooper();

        waitForText(activity, "Office closed Friday");
        assertNoAlertShown(activity);
    }

    private static void waitForText(HomeActivity activity, String text) {
        // A match needs a TextView that is shown and holds exactly the given text, so hidden
        // copies do not count.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            for (View view : views(activity.getWindow().getDecorView())) {
                if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
            }
            return false;
        });
    }

    /** Both tabs' pages are laid out, each with its alert, and neither alert is shown. */
    private static void assertNoAlertShown(HomeActivity activity) {
        // Lays the activity out once more before the tree is walked.
        ServerSession.layOut(activity);
        List<String> shown = new ArrayList<>();
        int alerts = 0;
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view.getId() != R.id.tvAlert) continue;
            alerts++;
            if (view.isShown()) shown.add(((TextView) view).getText().toString());
        }
        // Exactly two alerts means both tab pages are in the tree; a missing or extra alert fails
        // here, before visibility is checked.
        assertEquals(2, alerts);
        // Comparing with an empty list makes a failure print the text of every alert that was
        // shown.
        assertEquals(new ArrayList<String>(), shown);
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        // Each root is added before its children, so the result is in depth-first pre-order, and a
        // view with no children gives a one-element list.
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
