package norrizo.app.Fragments.TimeLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.TimeLog.AllTimeLogPastDatesActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

/**
 * The drawer's Time Log screen against the stand-in server: its ALL tab lists today's time logged
 * by each of the company's staff once, from the first page each time the tab is opened. Time logs are in the paid plan only, so the account is marked paid here.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLogFragmentTest extends ServerSession.WithServer {


    @Before
    public void paidAccountWithALogToday() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        account.paid = true;
        Store.Account staff = server.store.addStaff(account, "lee@example.com", "secret123");
        staff.profile.addProperty("first_name", "Lee");
        log(account, account, "1", "30");
        log(account, staff, "0", "45");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    private void log(Store.Account company, Store.Account staff, String hours, String minutes) {
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", String.valueOf(staff.userId));
        log.addProperty("start_date", LocalDate.now().toString());
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "10:30");
        log.addProperty("hours", hours);
        log.addProperty("minutes", minutes);
        server.store.insert("time_logs", company, log);
    }

    @Test
    public void allTabListsTodaysLogFromTheServer() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_time_log);
        assertEquals(R.id.nav_time_log, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());

        TabLayout tabs = activity.findViewById(R.id.time_log_tabs);
        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            TextView name = activity.findViewById(R.id.txt_emplyee_name);
            return name != null && name.getText().length() > 0;
        });
        TextView name = activity.findViewById(R.id.txt_emplyee_name);
        TextView hours = activity.findViewById(R.id.txt_hrs);
        assertEquals("Dana Reyes 1h 30m", name.getText() + " " + hours.getText());
        // The list asks for the next page once its end shows; each log stays listed once.
        ServerSession.settle();
        ServerSession.layOut(activity);
        RecyclerView groups = activity.findViewById(R.id.recycler_time_log);
        assertEquals(1, groups.getChildCount());
        assertEquals(2, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_dates)).getChildCount());
        // Filter and Past Dates side by side above the list; Past Dates opens the past days
        View pastDates = ((View) groups.getParent()).findViewById(R.id.txt_past_dates);
        assertTrue(ServerSession.bounds(((View) groups.getParent()).findViewById(R.id.txt_filter))[2] <= ServerSession.bounds(pastDates)[0]);
        assertTrue(ServerSession.bounds(pastDates)[3] <= ServerSession.bounds(groups.getChildAt(0))[1]);
        ServerSession.tapShown(pastDates);
        assertEquals(AllTimeLogPastDatesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Opened again from the drawer, the tab starts over at the first page.
        ServerSession.openDrawerItem(activity, R.id.nav_home);
        ServerSession.openDrawerItem(activity, R.id.nav_time_log);
        ((TabLayout) activity.findViewById(R.id.time_log_tabs)).getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView shown = activity.findViewById(R.id.recycler_time_log);
            return shown != null && shown != groups && shown.getChildCount() == 1;
        });
    }
}
