package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Opening a job from the drawer's Jobs list against the stand-in server: tapping its row opens the
 * job screen, which shows the stored job.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest extends ServerSession.WithServer {

    @Test
    public void tappedJobShowsItsStoredDetails() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("job_number", "JOB-77");
        job.addProperty("status", "Scheduled");
        job.addProperty("client_name", "Sam Lee");
        job.add("assigned_team_members", new JsonArray());
        server.store.insert("jobs", account, job);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());

        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, started).setup().get();
        TextView title = details.findViewById(R.id.txt_job_title);
        ServerSession.waitFor(() -> title.getText().toString().equals("Roof repair"));
        assertEquals("Scheduled", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
    }
}
