/*
 * Drives the app from the home screen down to one visit's Time Logs tab, clocks in and out there,
 * and checks the time log the server stored. Setup writes a paid account, one job and one visit
 * straight into the server's store, links the visit to the job through job_id, and logs in.
 * Robolectric does not launch started activities by itself, so the UI steps open each screen from
 * the intent the previous one started. Each wait polls until a view or fragment appears, because
 * lists and tabs fill only after the server answers.
 */
package app.timelog2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The Time Logs tab of a job's visit (drawer -> Jobs -> the job -> VISITS -> the visit -> Time Logs):
 * clock in, then clock out through the dialog named for the visit, books the time to that visit
 * (time logs and the job schedule are in the paid plan).
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLogFragmentTest extends ServerSession.WithServer {

    @Test
    public void clocksInAndOutOnAVisit() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // Set before any screen opens, since both the job schedule and time logs belong to the
        // paid plan.
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("status", "Scheduled");
        job.addProperty("client_name", "Sam Lee");
        job.add("assigned_team_members", new JsonArray());
        // The store assigns the id, which is kept so the visit can point at this job through
        // job_id.
        String jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        JsonObject visit = new JsonObject();
        visit.addProperty("job_id", jobId);
        visit.addProperty("title", "First visit");
        visit.addProperty("schedule_date", "2024-05-14");
        visit.addProperty("is_any_time", "1");
        visit.addProperty("status", "Scheduled");
        String visitId = server.store.insert("job_visits", account, visit).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        // RecyclerView adds its row views only during a layout pass, so every poll lays the screen
        // out before it reads the child count.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView jobs = home.findViewById(R.id.recycler_expense);
            return jobs != null && jobs.getChildCount() > 0;
        });
        ((RecyclerView) home.findViewById(R.id.recycler_expense)).getChildAt(0).findViewById(R.id.cl_main).performClick();
        // getNextStartedActivity hands back the intent that the row click started, and building
        // the activity with it passes the job's extras to the new screen.
        JobDetailsActivity jobScreen = Robolectric.buildActivity(JobDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ServerSession.waitFor(() -> jobScreen.jobTabs.getTabCount() > 1);
        // Index 1 is the second tab, which is why the wait above needs more than one tab.
        jobScreen.jobTabs.getTabAt(1).select();
        // A lambda cannot assign a local variable, so this one-element array carries the inner
        // visit list out of the wait.
        RecyclerView[] visits = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(jobScreen);
            RecyclerView groups = jobScreen.findViewById(R.id.recycler_job_visits);
            // The first row of the outer list holds its own list of visits, and that nested list
            // is the one clicked below.
            visits[0] = groups != null && groups.getChildCount() > 0 ? groups.getChildAt(0).findViewById(R.id.recycler_invoice) : null;
            return visits[0] != null && visits[0].getChildCount() > 0;
        });
        visits[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, shadowOf(jobScreen).getNextStartedActivity()).setup().get();
        // binding stays null until the screen has set it up, so it is checked before the tab
        // count.
        ServerSession.waitFor(() -> details.binding != null && details.binding.jobTabs.getTabCount() == 3);
        details.binding.jobTabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            View clockIn = details.findViewById(R.id.ll_clock_in);
            return clockIn != null && clockIn.isShown();
        });

        details.findViewById(R.id.ll_clock_in).performClick();
        ServerSession.waitFor(() -> details.findViewById(R.id.ll_clock_out).isShown());
        details.findViewById(R.id.ll_clock_out).performClick();
        // The clock-out dialog is looked up by its tag in the activity's own fragment manager.
        ServerSession.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment") != null);
        DialogFragment clockOut = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment");
        assertEquals("Visit: First visit", ((TextView) clockOut.getDialog().findViewById(R.id.visit_name)).getText().toString());
        clockOut.getDialog().findViewById(R.id.txt_submit).performClick();

        // Fetched before the wait, so the wait ends only when this same entry carries ended_at and
        // the clock-in view is shown again.
        JsonObject log = server.store.list("time_logs", account).get(0);
        ServerSession.waitFor(() -> log.has("ended_at") && details.findViewById(R.id.ll_clock_in).isShown());
        // Id and name are joined into one string, so a single assertion checks both and shows both
        // on failure.
        assertEquals(visitId + " First visit", log.get("visit_id").getAsString() + " " + log.get("visit_name").getAsString());
    }
}
