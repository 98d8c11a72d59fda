package norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The home screen's Schedule tab against the stand-in server: today's schedule shows the visit
 * stored for today on a job the account is assigned to.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest extends ServerSession.WithServer {

    @Test
    public void scheduleTabShowsTodaysVisit() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        // The job schedule is a paid module.
        account.paid = true;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObject member = new JsonObject();
        member.addProperty("id", String.valueOf(account.userId));
        JsonArray team = new JsonArray();
        team.add(member);
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.add("assigned_team_members", team);
        String jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        JsonObject visit = new JsonObject();
        visit.addProperty("job_id", jobId);
        visit.addProperty("title", "Gutter check");
        visit.addProperty("schedule_date", today);
        visit.addProperty("is_any_time", "0");
        visit.addProperty("start_time", "09:00");
        visit.addProperty("end_time", "10:00");
        visit.addProperty("status", "Scheduled");
        server.store.insert("job_visits", account, visit);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_menu);
        tabs.setSelectedItemId(R.id.action_schedule);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return shows(home.getWindow().getDecorView(), "Gutter check");
        });

        StubServer.Request request = ServerSession.received(server, "get-visit-calendar-data-live");
        assertNotNull(request);
        assertEquals(today, request.param("date"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
