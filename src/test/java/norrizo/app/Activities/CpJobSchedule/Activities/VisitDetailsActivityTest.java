/*
 * Robolectric tests that open one job visit through the real screens and check what its detail
 * screen shows and sends to the stub server. Before each test, jobWithAVisit stores a paid account
 * with one client, one job and one any-time visit, then logs in. openVisit goes from the home
 * drawer to the first job through openVisitsTab, to its Visits tab through listedVisits, and then
 * to the first visit. It builds VisitDetailsActivity from the intent the job screen started. Tests
 * then act on that screen and check the next started intent, the latest dialog or menu, or the
 * store's job_visits and time_logs tables. Server answers arrive later, so checks on loaded data
 * are polled through ServerSession.waitFor, with layOut first wherever list rows or bounds are
 * read.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Opening a job's visit: from the drawer's Jobs list to the job screen, its Visits tab and a tap on
 * the stored visit, whose screen shows it, opens its client and its job at a tap on their texts,
 * deletes it after confirmation and starts and stops a timer on it, from its buttons and from its
 * More actions sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitDetailsActivityTest extends ServerSession.WithServer {

    /**
     * The registered account, kept so tests can list or change its stored rows.
     */
    private Store.Account account;
    /**
     * The id the store gave the job; the visit's job_id and the job-number tap's extra must both
     * equal it.
     */
    private String jobId;

    @Before
    public void jobWithAVisit() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Sam");
        client.addProperty("lastname", "Lee");
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("job_number", "JOB-77");
        job.addProperty("status", "Scheduled");
        // The client is inserted first so its generated id can be written into the job, and the
        // job likewise before the visit that points at it.
        job.addProperty("client_id", server.store.insert("clients", account, client).get("id").getAsString());
        job.addProperty("client_name", "Sam Lee");
        job.addProperty("client_phonenumber", "5550100");
        job.addProperty("property_street", "12 Elm St");
        job.add("assigned_team_members", new JsonArray());
        jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        JsonObject visit = new JsonObject();
        visit.addProperty("job_id", jobId);
        visit.addProperty("title", "First visit");
        visit.addProperty("schedule_date", "2024-05-14");
        // An any-time visit carries no start or end time.
        visit.addProperty("is_any_time", "1");
        visit.addProperty("status", "Scheduled");
        server.store.insert("job_visits", account, visit);
        // Logging in comes after all rows are stored, so the first loads already see them.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void tappedVisitShowsItsStoredDetails() {
        VisitDetailsActivity details = openVisit();
        // The date view shows the stored schedule_date exactly as stored, with no reformatting.
        assertEquals("2024-05-14", ((TextView) details.findViewById(R.id.txt_visit_date)).getText().toString());
        // Laid out first, because the shared call-and-map check below and the touches after it
        // work on the views' on-screen bounds.
        ServerSession.layOut(details);
        JobDetailsActivityTest.callsAndMaps(details);
        // A finger on the client's name opens the client's profile, on the job number the job.
        assertEquals(ClientProfileActivity.class.getName(),
                ServerSession.openByTouch(details, details.findViewById(R.id.txtClient)).getComponent().getClassName());
        // openByTouch returns the intent started by a touch on the view, so the job's class and
        // its id extra can both be checked.
        Intent job = ServerSession.openByTouch(details, details.findViewById(R.id.txt_job_number));
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(jobId, job.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    @Test
    public void visitWithOnlyAStartTimeIsListedAsAnytime() {
        JsonObject visit = server.store.list("job_visits", account).get(0);
        // The visit becomes a timed one with a start but no end before any screen loads it.
        visit.addProperty("is_any_time", "0");
        visit.addProperty("start_time", "09:00");
        TextView time = listedVisits(openVisitsTab()).getChildAt(0).findViewById(R.id.txt_visitTime);
        // With no end time the row still reads as any time, not a time range.
        assertEquals("Anytime", time.getText().toString());
    }

    @Test
    public void deleteAfterConfirmationRemovesTheVisit() {
        VisitDetailsActivity details = openVisit();
        // The settings image opens a popup menu; its item listener is called directly with the
        // Delete item, because Robolectric does not draw the menu.
        details.findViewById(R.id.img_setting).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this visit?", shadowOf(confirm).getMessage().toString());
        // Only the positive button of the confirmation sends the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the delete completes, so waiting for that also waits for the
        // server call.
        ServerSession.waitFor(details::isFinishing);
        assertTrue(server.store.list("job_visits", account).isEmpty());
    }

    @Test
    public void startedTimerIsStoppedFromTheVisit() {
        VisitDetailsActivity details = openVisit();
        details.findViewById(R.id.btn_startTimer).performClick();
        // Both conditions are awaited: the store must hold the new time log, and the screen's
        // clock data must show a running timer, or the stop button would act on stale state.
        ServerSession.waitFor(() -> server.store.list("time_logs", account).size() == 1
                && details.visitDetails.getClockInOutData() != null && !details.visitDetails.getClockInOutData().getIsTimerStop());
        details.findViewById(R.id.btn_stopTimer).performClick();
        // Stopping completes the same log row by adding ended_at, rather than adding a second row.
        ServerSession.waitFor(() -> server.store.list("time_logs", account).get(0).has("ended_at"));
        // The log is tied to this visit through visit_id.
        assertEquals(details.visitDetails.getJobVisitId(), server.store.list("time_logs", account).get(0).get("visit_id").getAsString());
    }

    @Test
    public void visitWithoutTeamMembersSaysSo() {
        VisitDetailsActivity details = openVisit();
        // The job was stored with an empty assigned_team_members array, so the team section falls
        // back to its no-data view.
        android.view.View noData = details.findViewById(R.id.no_data);
        assertTrue(noData.isShown());
        assertEquals("No Team Members Added", ((TextView) noData.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void timerStartedSouthWestOfZeroSendsTheStoredPlace() {
        // The stored location is written before the screen opens; both coordinates are negative,
        // so the test catches any dropped sign.
        AppPreferences place = new AppPreferences(RuntimeEnvironment.getApplication());
        place.setLatitude(-33.87);
        place.setLongitude(-70.65);
        VisitDetailsActivity details = openVisit();
        details.findViewById(R.id.btn_startTimer).performClick();
        ServerSession.waitFor(() -> ServerSession.received(server, "start-timer") != null);
        StubServer.Request start = ServerSession.received(server, "start-timer");
        // Both parameters are joined with a space so one assertion covers them; each must arrive
        // with its sign, as stored.
        assertEquals("-33.87 -70.65", start.param("clock_in_latitude") + " " + start.param("clock_in_longitude"));
    }

    @Test
    public void moreActionsStartAndStopATimerOnTheVisit() {
        VisitDetailsActivity details = openVisit();
        Dialog sheet = moreActions(details);
        TextView start = sheet.findViewById(R.id.mark_in);
        TextView cancel = sheet.findViewById(R.id.mark_cancel);
        // The sheet's start and cancel labels are joined into one string so a single assertion
        // checks both.
        assertEquals("Start timer Mark as cancelled", start.getText() + " " + cancel.getText());
        // bounds gives left, top, right and bottom, so start's bottom at or above cancel's top
        // means start sits above cancel.
        assertTrue(ServerSession.bounds(start)[3] <= ServerSession.bounds(cancel)[1]);
        // The stop entry stays hidden while no timer runs.
        assertFalse(sheet.findViewById(R.id.mark_out).isShown());
        ServerSession.tapShown(start);
        ServerSession.waitFor(() -> server.store.list("time_logs", account).size() == 1
                && details.visitDetails.getClockInOutData() != null && !details.visitDetails.getClockInOutData().getIsTimerStop());

        // The sheet is opened again after the timer starts; now start is hidden and stop is the
        // entry shown.
        sheet = moreActions(details);
        assertFalse(sheet.findViewById(R.id.mark_in).isShown());
        ServerSession.tapShown(sheet.findViewById(R.id.mark_out));
        ServerSession.waitFor(() -> server.store.list("time_logs", account).get(0).has("ended_at"));
    }

    /** Taps the visit's More action button: the sheet, laid out. */
    private static Dialog moreActions(VisitDetailsActivity details) {
        // tapShown needs bounds, so the screen is laid out before the More action button is
        // tapped.
        ServerSession.layOut(details);
        ServerSession.tapShown(details.findViewById(R.id.btn_moreAction));
        return Dialogs.shown();
    }

    private VisitDetailsActivity openVisit() {
        JobDetailsActivity jobScreen = openVisitsTab();
        // The first row of the first visit group is tapped through its cl_main container.
        listedVisits(jobScreen).getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(jobScreen).getNextStartedActivity();
        assertEquals(VisitDetailsActivity.class.getName(), started.getComponent().getClassName());

        // The detail screen is built from the very intent the job screen started, so it receives
        // the same extras.
        VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, started).setup().get();
        TextView name = details.findViewById(R.id.txt_visit_name);
        // The visit-name view fills with the job's client name only once the visit's details have
        // loaded, so the returned screen holds server data.
        ServerSession.waitFor(() -> name.getText().toString().equals("Sam Lee"));
        return details;
    }

    /** From the drawer's Jobs list, opens the first job and selects its Visits tab. */
    private static JobDetailsActivity openVisitsTab() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        // A one-element array lets the polling lambda hand the found list back out.
        RecyclerView[] jobs = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            // The Jobs list uses the recycler_expense id, and it exists only after the drawer's
            // fragment has been laid out.
            jobs[0] = home.findViewById(R.id.recycler_expense);
            return jobs[0] != null && jobs[0].getChildCount() > 0;
        });
        jobs[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        JobDetailsActivity jobScreen = Robolectric.buildActivity(JobDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The tabs are added after the job loads, so index 1, the Visits tab, exists only once
        // more than one tab is present.
        ServerSession.waitFor(() -> jobScreen.jobTabs.getTabCount() > 1);
        jobScreen.jobTabs.getTabAt(1).select();
        return jobScreen;
    }

    /** Lays the job screen out until its Visits tab lists a visit in its first group, and returns that group's rows. */
    private static RecyclerView listedVisits(JobDetailsActivity jobScreen) {
        // Visits are grouped: each row of recycler_job_visits holds a nested recycler_invoice list
        // of that group's visits.
        RecyclerView[] visits = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(jobScreen);
            RecyclerView groups = jobScreen.findViewById(R.id.recycler_job_visits);
            visits[0] = groups != null && groups.getChildCount() > 0
                    ? groups.getChildAt(0).findViewById(R.id.recycler_invoice) : null;
            return visits[0] != null && visits[0].getChildCount() > 0;
        });
        return visits[0];
    }
}
