/*
 * Robolectric tests for the drawer's Jobs and Estimates screens in HomeActivity, run against a
 * stub server whose store each test fills before logging in. registered gives every test an
 * account with a profile name, and tests of the job schedule also mark the account paid. open
 * starts the home screen and picks a drawer item. firstRowText polls layout until the shared
 * recycler_expense list has rows, then reads a view in the first row. The search tests go on to
 * JobsSearchActivity, built from the intent the home screen started. They drive its one-second
 * search delay with the main looper and, in one test, replace the server's list-jobs answer.
 */
package norrizo.app.Activities.CpJobSchedule.Fragments.Listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.JobsSearchActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The drawer's Jobs and Estimates screens, opened from the main screen against the stand-in
 * server: each list shows the row the account stored, the Jobs menu's search finds a job, and the
 * Estimates add button opens a menu of its two kinds.
 */
@RunWith(RobolectricTestRunner.class)
public class JobAndEstimateListsTest extends ServerSession.WithServer {

    /**
     * The account registered before each test; tests store rows under it and mark it paid where
     * needed.
     */
    private Store.Account account;

    @Before
    public void registered() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // Every test's account has a first and last name in its profile.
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
    public void jobRowShowsItsOneStreetWithoutAStrayComma() throws Exception {
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("job_number", "JOB-5");
        job.addProperty("status", "Scheduled");
        job.addProperty("property_street", "12 Elm St");
        server.store.insert("jobs", account, job);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        assertEquals("12 Elm St", firstRowText(open(R.id.nav_JobSchedule), R.id.txt_street_address));
    }

    @Test
    public void jobSearchFromTheListsMenuFindsTheJobByItsTitle() throws Exception {
        account.paid = true;
        // Two jobs are stored, each as job number and title, so a search can be shown to narrow
        // two rows to one.
        for (String[] fields : new String[][]{{"JOB-1", "Roof repair"}, {"JOB-2", "Gutter cleaning"}}) {
            JsonObject job = new JsonObject();
            job.addProperty("job_number", fields[0]);
            job.addProperty("title", fields[1]);
            job.addProperty("status", "Scheduled");
            server.store.insert("jobs", account, job);
        }
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = open(R.id.nav_JobSchedule);
        // The returned text is ignored: the call only waits for the list to load before the
        // toolbar menu is read.
        firstRowText(home, R.id.txt_Job_number);
        // A paid plan has no job-schedule trial, so nothing hides the search or the add button.
        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        assertTrue(search.isVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_create_Jobs).getVisibility());
        // The menu item is passed to onOptionsItemSelected directly, because the toolbar is not
        // tapped.
        home.onOptionsItemSelected(search);
        Intent started = shadowOf(home).getNextStartedActivity();
        // The controller is kept so the screen can later be driven through stop and restart.
        ActivityController<JobsSearchActivity> controller = Robolectric.buildActivity(JobsSearchActivity.class, started).setup();
        JobsSearchActivity screen = controller.get();
        RecyclerView results = screen.findViewById(R.id.searchResult_rv);
        // The screen opens on the unfiltered list.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(screen);
            return results.getChildCount() == 2;
        });

        ((EditText) screen.findViewById(R.id.search_field)).setText("gutter");
        // The screen searches a second after the last keystroke.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The filtered list must hold exactly one row, and that row must be the gutter job's
        // number.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(screen);
            return results.getChildCount() == 1
                    && "JOB-2".equals(((TextView) results.getChildAt(0).findViewById(R.id.txt_Job_number)).getText().toString());
        });
        results.getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        // The started details intent carries the id of the job found, which is the second job
        // stored.
        assertEquals(server.store.list("jobs", account).get(1).get("id").getAsString(),
                details.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));

        // Back from the details, the user opens the job again.
        controller.pause().stop().restart().start().resume();
        results.getChildAt(0).findViewById(R.id.cl_main).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void jobSearchWithoutEmptyScreenDataHidesItsNoJobsMessageOverTheFoundJobs() throws Exception {
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("job_number", "JOB-3");
        job.addProperty("title", "Fence repair");
        server.store.insert("jobs", account, job);
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = open(R.id.nav_JobSchedule);
        firstRowText(home, R.id.txt_Job_number);
        // A server may answer the search without "empty_data_details".
        server.on("list-jobs", request -> {
            JsonObject data = new JsonObject();
            JsonArray jobs = new JsonArray();
            jobs.add(job);
            data.add("jobs", jobs);
            return StubServer.ok("Job list", data);
        });
        home.onOptionsItemSelected(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        JobsSearchActivity screen = Robolectric.buildActivity(JobsSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView results = screen.findViewById(R.id.searchResult_rv);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(screen);
            return results.getChildCount() == 1;
        });
        // With a job found, the screen's no-data view stays gone even though its data field is
        // missing.
        assertEquals(View.GONE, screen.findViewById(R.id.no_estimate_View).getVisibility());
    }

    @Test
    public void estimatesListShowsTheStoredEstimate() throws Exception {
        // Estimates are not marked paid here, so the account keeps its default plan.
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

    @Test
    public void createMenuShowsItsTwoKindsOfEstimateOnlyWhileOpen() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = open(R.id.nav_estimate);
        // Tutorials that cover the home screen are dismissed first, so touches reach the buttons
        // under them.
        ServerSession.dismissTutorials(home);
        ServerSession.layOut(home);
        View create = home.findViewById(R.id.fab_create_estimate);
        View basic = home.findViewById(R.id.fab1);
        View pro = home.findViewById(R.id.fab2);
        TextView basicLabel = home.findViewById(R.id.textview_mail);
        TextView proLabel = home.findViewById(R.id.textview_share);
        // Closed: only the main button shows, and a tap where Basic opens lands on the list.
        assertFalse(basic.isShown() || pro.isShown() || basicLabel.isShown() || proLabel.isShown());
        // A touch where the Basic button would sit must start nothing while the menu is closed.
        ServerSession.touch(home, basic);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Tapping the main button opens the menu, and a fresh layout places the two labels before
        // their positions are checked.
        ServerSession.tapShown(create);
        ServerSession.layOut(home);
        assertEquals("Basic estimate", basicLabel.getText().toString());
        assertEquals("PRO+ estimate", proLabel.getText().toString());
        // Each label must sit beside its own button.
        ServerSession.assertBeside(basicLabel, basic);
        ServerSession.assertBeside(proLabel, pro);
        // While open, Basic starts the simple estimate form and PRO+ starts the detailed one.
        ServerSession.touch(home, basic);
        assertEquals(CreateEstimateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ServerSession.touch(home, pro);
        assertEquals(CreateDetailEstimateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second tap on the main button closes the menu, and the Basic spot is inert again.
        ServerSession.tapShown(create);
        assertFalse(basicLabel.isShown() || proLabel.isShown());
        ServerSession.touch(home, basic);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Opens the home screen and selects the drawer item by its menu id.
     */
    private HomeActivity open(int item) {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, item);
        return activity;
    }

    /** The text of the first row of the shown tab's list (the MY tab, which holds the account's own rows). */
    private static String firstRowText(HomeActivity activity, int id) {
        RecyclerView[] list = new RecyclerView[1];
        // The list may exist before its adapter is set or its rows are bound, so all three are
        // polled for.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            list[0] = activity.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0;
        });
        return ((TextView) list[0].getChildAt(0).findViewById(id)).getText().toString();
    }
}
