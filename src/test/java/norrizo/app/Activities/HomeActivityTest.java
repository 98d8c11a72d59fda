/*
 * Drives HomeActivity under Robolectric against the server that ServerSession.WithServer provides,
 * whose store the @Before method seeds with one account, its profile names, one task and one paid
 * invoice. Each test logs in through ServerSession.logIn before ServerSession.openHome, so the
 * stored token exists when the activity starts. Loads that finish later are awaited with
 * ServerSession.waitFor, and layOut runs inside each condition so that RecyclerViews bind their
 * rows between polls. Assertions check the screen and also what the server recorded, through
 * requested, which reads ServerSession.received.
 */
package norrizo.app.Activities;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.R;

import app.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The main screen after login, against the stand-in server: the dashboard loads what the account
 * stored, the drawer opens its screens (plan-gated ones go to the membership page for an unpaid
 * account), and logout ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerSession.WithServer {

    /**
     * Filled by register in setup; later tests read its userId and token to check the staff_id
     * parameter and the authorization header.
     */
    private Store.Account account;

    @Before
    public void registered() throws Exception {
        // Must run before logIn, which authenticates with these same credentials; the first and
        // last names set here join with a space in the drawer header.
        account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        account.profile.addProperty("company_name", "Reyes Roofing");

        // The task's staff_id holds the account's user id as a string; the My Tasks tab is later
        // expected to list exactly this one task.
        JsonObject task = new JsonObject();
        task.addProperty("name", "Fix the porch roof");
        task.addProperty("status", "Open");
        task.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("tasks", account, task);
        // A single invoice of 150.00, so the invoices card's "$150.00" comes from this row alone.
        JsonObject invoice = new JsonObject();
        invoice.addProperty("total", "150.00");
        invoice.addProperty("status", "Paid");
        server.store.insert("invoices", account, invoice);
    }

    /** The login answer, stored as LoginActivity stores it. */
    private void logIn() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void showsTheDashboardFromTheServerAndTheDrawer() throws Exception {
        logIn();
        HomeActivity activity = ServerSession.openHome();

        // The dashboard (in the home tabs) shows what the server answers for this account.
        ServerSession.waitFor(() -> {
            // Layout runs on every poll because the dashboard's views only exist and bind after a
            // layout pass.
            ServerSession.layOut(activity);
            TextView timeBooked = activity.findViewById(R.id.time_booked_today);
            // "0h 0m" because setup stores no booked time for the account.
            return timeBooked != null && "0h 0m".contentEquals(timeBooked.getText());
        });
        TabLayout tabs = activity.findViewById(R.id.dashboard_tabs);
        ServerSession.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Announcements", tabs.getTabAt(0).getText().toString());
        assertEquals("My Tasks", tabs.getTabAt(1).getText().toString());
        // The slider counts what the account stored: no clients, one invoice.
        RecyclerView slider = activity.findViewById(R.id.recycle_slider);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // Both checks are needed: the adapter can report four items before layout has created
            // any child view to read.
            return slider.getAdapter() != null && slider.getAdapter().getItemCount() == 4 && slider.getChildCount() > 0;
        });
        assertEquals("Clients", text(slider.getChildAt(0), R.id.txt_title));
        // "0" because setup inserts no clients.
        assertEquals("0", text(slider.getChildAt(0), R.id.txt_count));
        // The invoices card adds up the stored invoices.
        RecyclerView invoices = activity.findViewById(R.id.recycler_invoice);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return invoices.getAdapter() != null && invoices.getChildCount() > 0;
        });
        assertEquals("$150.00", text(invoices.getChildAt(0), R.id.txt_title));
        // The "My Tasks" tab lists the stored task.
        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView taskList = activity.findViewById(R.id.recycler_task);
            return taskList != null && taskList.getAdapter() != null && taskList.getAdapter().getItemCount() == 1;
        });
        // A second wait, since the adapter can count one item before its row is laid out.
        RecyclerView taskList = activity.findViewById(R.id.recycler_task);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return taskList.getChildCount() == 1;
        });
        assertEquals("Fix the porch roof", text(taskList.getChildAt(0), R.id.txt_task_name));
        // Ties the values on screen to requests the server recorded for all three endpoints.
        assertTrue(requested("get-dashboard-data") && requested("get-dashboard-other-data") && requested("task-list"));

        // The drawer: the header shows the account, and opens.
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        TextView name = navigationView.getHeaderView(0).findViewById(R.id.txt_user_name);
        assertEquals("Dana Reyes", name.getText().toString());
        // The drawer opens without animation after a layout pass; idling the main looper lets its
        // open state settle before the check.
        ServerSession.layOut(activity);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(navigationView.getMenu().findItem(R.id.nav_client).isVisible());
    }

    @Test
    public void planGatedDrawerItemOpensTheMembershipPageForAnUnpaidAccount() throws Exception {
        logIn();
        HomeActivity activity = ServerSession.openHome();
        // Taken before the click so the current destination can be compared afterwards.
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);

        // Tools are not in an unpaid account's plan.
        ServerSession.openDrawerItem(activity, R.id.nav_tools);
        // getNextStartedActivity removes the intent from the queue; the gated item starts a
        // CommonWebViewActivity whose URL extra names the membership page.
        Intent membership = shadowOf(activity).getNextStartedActivity();
        assertNotNull(membership);
        assertEquals(CommonWebViewActivity.class.getName(), membership.getComponent().getClassName());
        assertTrue(membership.getStringExtra("URL").contains("membership"));
        // The gated item does not navigate: the destination stays on home.
        assertEquals(R.id.nav_home, controller.getCurrentDestination().getId());
    }

    @Test
    public void drawerItemOpensItsScreen() throws Exception {
        logIn();
        HomeActivity activity = ServerSession.openHome();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);

        ServerSession.openDrawerItem(activity, R.id.nav_client);
        assertEquals(R.id.nav_client, controller.getCurrentDestination().getId());
        // The shown screen is the nav host's primary navigation fragment, read through its child
        // fragment manager.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("norrizo.app.Fragments.Clients.ListClientFragment", shown.getClass().getName());
        // the list asks the configured server, with the stored token
        ServerSession.waitFor(() -> requested("customer-list"));
        // The header must be "Bearer " followed by the token the store issued at register.
        assertEquals("Bearer " + account.token, ServerSession.received(server, "customer-list").headers.get("authorization"));
        // Choosing an item leaves the drawer closed.
        assertTrue(!activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        logIn();
        HomeActivity activity = ServerSession.openHome();

        ServerSession.openDrawerItem(activity, R.id.nav_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms logout; cancelling would keep the session.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for both the logout request and the activity finishing, since either can come
        // first.
        ServerSession.waitFor(() -> requested("users-logout") && activity.isFinishing());
        StubServer.Request logout = ServerSession.received(server, "users-logout");
        assertEquals(String.valueOf(account.userId), logout.param("staff_id"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any other started intents until the login screen's; if none is queued, next ends
        // null and the assertion below fails.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        Context context = RuntimeEnvironment.getApplication();
        // A fresh AppPreferences on the application context reads the stored details; logout has
        // left the token null.
        assertEquals(null, new AppPreferences(context).getUserDetails().getApi_token());
    }

    private static String text(View item, int id) {
        // Throws if the row has no view with that id or it is not a TextView.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private boolean requested(String endpoint) {
        // True once the server has recorded any request to the endpoint.
        return ServerSession.received(server, endpoint) != null;
    }

}
