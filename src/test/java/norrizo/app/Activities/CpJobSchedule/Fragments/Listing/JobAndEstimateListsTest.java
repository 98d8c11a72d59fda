package norrizo.app.Activities.CpJobSchedule.Fragments.Listing;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's Jobs and Estimates screens, opened from the main screen against the stand-in
 * server: each list shows the row the account stored.
 */
@RunWith(RobolectricTestRunner.class)
public class JobAndEstimateListsTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void registered() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
    }

    @Test
    public void jobsListShowsTheStoredJob() throws Exception {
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

        HomeActivity activity = open(R.id.nav_JobSchedule);
        assertEquals("JOB-77", firstRowText(activity, R.id.txt_Job_number));
    }

    @Test
    public void estimatesListShowsTheStoredEstimate() throws Exception {
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-12");
        estimate.addProperty("title", "Porch paint");
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("total", "240.00");
        server.store.insert("estimates", account, estimate);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity activity = open(R.id.nav_estimate);
        assertEquals("Sam Lee", firstRowText(activity, R.id.txt_client_name));
    }

    private HomeActivity open(int item) {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, item);
        return activity;
    }

    /** The text of the first row of the shown tab's list (the MY tab, which holds the account's own rows). */
    private static String firstRowText(HomeActivity activity, int id) {
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            list[0] = activity.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0;
        });
        return ((TextView) list[0].getChildAt(0).findViewById(id)).getText().toString();
    }
}
