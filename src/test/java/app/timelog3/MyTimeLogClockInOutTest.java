/*
 * Opens the Time Log screen's MY tab from the drawer and tests clocking in and out against the
 * server's store. The cases are the plain round trip, booking the time to a task or to a job's
 * visit, submitting before a task is picked, and the past-dates filter under a French locale.
 * Every test starts from a paid, logged-in account that the @Before method creates and keeps in a
 * field, so assertions can read that account's time logs. openMyTab and clockInAndOpenClockOut
 * bring the screen to a known state, pick selects spinner entries once the server has filled them,
 * and the findDialog overloads search nested fragments for the clock-out dialog.
 */
package app.timelog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.TimeLog.MyTimeLogPastDatesActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.timelog.dialog.TimeLogFilterDialog;
import app.timelog.dialog.TimeLogTaskDialog;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The Time Log screen's MY tab against the stand-in server: clock in starts a timer the server
 * stores and the tab shows running, clock out (through its dialog) stops it and the tab shows
 * clock in again; in that dialog the time can be booked to a task or to a visit of a job; its past
 * dates' filter sends the date picked, whatever the device's language. Time logs are in the paid plan only, so the account is marked paid here.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTimeLogClockInOutTest extends ServerSession.WithServer {

    /**
     * Set anew before each test, so each test sees only the time logs it created.
     */
    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void clockInThenOutStoresTheTimeLog() {
        HomeActivity activity = openMyTab();
        ServerSession.tapShown(activity.findViewById(R.id.ll_clock_in));
        ServerSession.waitFor(() -> activity.findViewById(R.id.ll_clock_out).getVisibility() == View.VISIBLE);
        // Clock in and clock out swap places, so once the timer runs the clock-in view is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_clock_in).getVisibility());
        JsonObject running = server.store.list("time_logs", account).get(0);
        // The running log belongs to the logged-in user; the id is compared as text because
        // staff_id is read as a string.
        assertEquals(String.valueOf(account.userId), running.get("staff_id").getAsString());
        // A log without ended_at is the running one.
        assertFalse(running.has("ended_at"));

        // Visibility changed after the clock-in, so the screen is laid out again before the
        // clock-out view is tapped.
        ServerSession.layOut(activity);
        ServerSession.tapShown(activity.findViewById(R.id.ll_clock_out));
        ServerSession.waitFor(() -> findDialog(activity) != null);
        findDialog(activity).getDialog().findViewById(R.id.txt_submit).performClick();
        ServerSession.waitFor(() -> activity.findViewById(R.id.ll_clock_in).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_clock_out).getVisibility());
        // Still one entry, so clocking out closed the running log instead of adding a second one.
        assertEquals(1, server.store.list("time_logs", account).size());
        assertFalse(server.store.list("time_logs", account).get(0).get("ended_at").getAsString().isEmpty());
    }

    @Test
    public void clockOutOnATaskBooksTheTimeToIt() {
        JsonObject task = new JsonObject();
        task.addProperty("name", "Paint the fence");
        task.addProperty("staff_id", String.valueOf(account.userId));
        String taskId = server.store.insert("tasks", account, task).get("id").getAsString();
        HomeActivity activity = openMyTab();
        TimeLogTaskDialog dialog = clockInAndOpenClockOut(activity);

        dialog.getDialog().findViewById(R.id.radio_task).performClick();
        pick(dialog, dialog.taskSpinner, "Paint the fence");
        dialog.getDialog().findViewById(R.id.txt_submit).performClick();

        // Fetched once; the wait then polls this same entry until it has ended_at.
        JsonObject log = server.store.list("time_logs", account).get(0);
        ServerSession.waitFor(() -> log.has("ended_at"));
        // task_id and task_name are checked together in one string.
        assertEquals(taskId + " Paint the fence", log.get("task_id").getAsString() + " " + log.get("task_name").getAsString());
    }

    @Test
    public void clockOutOnAVisitOfAJobBooksTheTimeToTheVisit() {
        JsonObject job = new JsonObject();
        job.addProperty("title", "Gutter cleaning");
        String jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        JsonObject visit = new JsonObject();
        visit.addProperty("job_id", jobId);
        visit.addProperty("title", "Gutter cleaning");
        // pick matches the visit entry as the title, " - " and this schedule date, so these two
        // values must stay in step with the text picked below.
        visit.addProperty("schedule_date", "2026-12-20");
        String visitId = server.store.insert("job_visits", account, visit).get("id").getAsString();
        HomeActivity activity = openMyTab();
        TimeLogTaskDialog dialog = clockInAndOpenClockOut(activity);

        dialog.getDialog().findViewById(R.id.radio_visit).performClick();
        // The job is picked first, and pick settles the looper, so the visits of that job have
        // arrived before the visit spinner is read.
        pick(dialog, dialog.jobSpinner, "Gutter cleaning");
        // the visits of the picked job
        pick(dialog, dialog.visitSpinner, "Gutter cleaning - 2026-12-20");
        dialog.getDialog().findViewById(R.id.txt_submit).performClick();

        JsonObject log = server.store.list("time_logs", account).get(0);
        ServerSession.waitFor(() -> log.has("ended_at"));
        // The log records the visit's id, with the visit's title as visit_name.
        assertEquals(visitId + " Gutter cleaning", log.get("visit_id").getAsString() + " " + log.get("visit_name").getAsString());
    }

    @Test
    public void clockOutSubmittedBeforeTheTaskListArrivesAsksForATask() {
        HomeActivity activity = openMyTab();
        TimeLogTaskDialog dialog = clockInAndOpenClockOut(activity);

        dialog.getDialog().findViewById(R.id.radio_task).performClick();
        // Submits right after choosing the task option; no task is stored for this account, so
        // none can be selected.
        dialog.getDialog().findViewById(R.id.txt_submit).performClick();

        // Lets queued work run, so the toast has been shown before it is read.
        ServerSession.settle();
        assertEquals("Select Task", ShadowToast.getTextOfLatestToast());
        // The log stays open because the refused submit sent no end time.
        assertFalse(server.store.list("time_logs", account).get(0).has("ended_at"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void pastDatesFilterSendsThePickedStartOnAFrenchDevice() {
        // The "fr" qualifier runs this test with French resources and locale, yet from_date is
        // still expected in numeric year-month-day form.
        HomeActivity activity = openMyTab();
        activity.findViewById(R.id.txt_past_dates).performClick();
        // The past-dates screen is built from the intent that the MY tab started.
        MyTimeLogPastDatesActivity past = Robolectric.buildActivity(MyTimeLogPastDatesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ServerSession.settle();
        past.findViewById(R.id.txt_filter).performClick();
        ServerSession.settle();
        TimeLogFilterDialog filter = (TimeLogFilterDialog) past.getSupportFragmentManager().findFragmentByTag("TimeLogFilterDialog");
        filter.getDialog().findViewById(R.id.rl_startDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is the third month, and from_date is
        // expected with month 03.
        picker.updateDate(2026, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.settle();
        filter.getDialog().findViewById(R.id.txt_save).performClick();
        ServerSession.settle();
        StubServer.Request last = null;
        // Only the last request to this endpoint is kept, which is the one sent after the filter
        // is saved.
        for (StubServer.Request request : server.received) {
            if (request.endpoint.equals("my-all-past-time-log")) last = request;
        }
        assertEquals("2026-03-02", last.param("from_date"));
    }

    /** Drawer -> Time Log: the MY tab, once its first answer is shown. */
    private static HomeActivity openMyTab() {
        // Each poll lays the screen out, because a view reports as shown only after layout.
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_time_log);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            View clockIn = activity.findViewById(R.id.ll_clock_in);
            TextView hours = activity.findViewById(R.id.txt_hr);
            // the first my-time-log answer has been shown (it fills the hours), so it can't come after the clock-in
            return clockIn != null && clockIn.isShown() && hours != null && hours.getText().length() > 0;
        });
        return activity;
    }

    private static TimeLogTaskDialog clockInAndOpenClockOut(HomeActivity activity) {
        // The clock-out view has to be visible before it is tapped; the dialog then opens inside
        // the MY tab, which is where findDialog looks.
        activity.findViewById(R.id.ll_clock_in).performClick();
        ServerSession.waitFor(() -> activity.findViewById(R.id.ll_clock_out).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ll_clock_out).performClick();
        ServerSession.waitFor(() -> findDialog(activity) != null);
        // Returned as TimeLogTaskDialog so tests can reach its spinners.
        return (TimeLogTaskDialog) findDialog(activity);
    }

    /** Waits for the spinner's list from the server and picks the entry shown under that text. */
    private static void pick(TimeLogTaskDialog dialog, Spinner spinner, String shown) {
        // Waits for more than one entry, because the assertion below does not accept position 0 as
        // a pick.
        ServerSession.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        // Each entry's view is built with getView and matched on its text; when several entries
        // share a text, the last match wins.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString().equals(shown)) spinner.setSelection(i);
        }
        // Fails when no entry matched, since the selection then stays at position 0.
        assertTrue(spinner.getSelectedItemPosition() > 0);
        // the spinner tells its listener when it is laid out
        View window = dialog.getDialog().getWindow().getDecorView();
        // The decor view gets a fixed 1080 by 1920 frame so that a full layout pass can run.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // the picked job's visits are in before the next choice
        ServerSession.settle();
    }

    private static DialogFragment findDialog(HomeActivity activity) {
        // The activity's own fragment manager is the root of the search.
        return findDialog(activity.getSupportFragmentManager());
    }

    /** The MY tab sits among the Time Log screen's own (nested) fragments. */
    private static DialogFragment findDialog(androidx.fragment.app.FragmentManager manager) {
        // Depth first: each fragment is checked and then its children, before the next sibling is
        // checked.
        for (androidx.fragment.app.Fragment tab : manager.getFragments()) {
            if (tab instanceof MyTimeLogFragment) {
                // The search stops at the first MyTimeLogFragment and returns its dialog, or null
                // if the dialog is not up yet.
                return (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment");
            }
            DialogFragment nested = findDialog(tab.getChildFragmentManager());
            if (nested != null) return nested;
        }
        return null;
    }
}
