package norrizo.app.Fragments.TimeLog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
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
 * by the company's staff. Time logs are in the paid plan only, so the account is marked paid here.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLogFragmentTest extends ServerSession.WithServer {


    @Before
    public void paidAccountWithALogToday() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        account.paid = true;
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", String.valueOf(account.userId));
        log.addProperty("start_date", LocalDate.now().toString());
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "10:30");
        log.addProperty("hours", "1");
        log.addProperty("minutes", "30");
        server.store.insert("time_logs", account, log);
        ServerSession.logIn(server, "dana@example.com", "secret123");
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
    }
}
