/*
 * Drives the time-sheet entry screen from the home screen's Time Log, using a paid account that
 * has one log today from 09:00 to 10:30. One test edits that log's end time, then checks the
 * recomputed duration, the stored row and the refreshed list row. The other adds an entry: Save
 * with no times must be refused, then it saves picked times and a note. HomeActivity's started
 * intent is built into a separate TimeSheetEntryActivity, because Robolectric records started
 * activities rather than launching them. Pausing and resuming the home controller is how each test
 * gets the list shown again.
 */
package norrizo.app.Activities.TimeLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Task.TaskDetailsActivityTest;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import stubserver.Store;

/**
 * The time-sheet entry screen, from the drawer's Time Log: a row's edit opens the day's log, a new
 * end time gives the new duration and Save stores it, and the row shows it on return; the screen's
 * add button opens an empty entry for today that asks for both times, then saves the picked times
 * and note as a new log that My time log lists (time logs are in the paid plan).
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSheetEntryActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccountWithALogToday() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", String.valueOf(account.userId));
        // The seeded log is dated today, so in the add test the new entry and this log both show,
        // giving two rows.
        log.addProperty("start_date", LocalDate.now().toString());
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "10:30");
        log.addProperty("hours", "1");
        log.addProperty("minutes", "30");
        // logged_time is the text form of hours 1 and minutes 30; the edit test expects it
        // rewritten as "2h 45m".
        log.addProperty("logged_time", "1h 30m");
        server.store.insert("time_logs", account, log);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void editOfARowSavesTheNewEndTime() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ServerSession.openDrawerItem(home, R.id.nav_time_log);
        // The row must show the seeded end time 10:30 before its edit icon is tapped.
        waitForRow(home, 1, "10:30");
        ServerSession.tapShown(((RecyclerView) home.findViewById(R.id.recycler_timesheet_timeline)).getChildAt(0).findViewById(R.id.img_edit));
        Intent intent = shadowOf(home).getNextStartedActivity();
        TimeSheetEntryActivity entry = Robolectric.buildActivity(TimeSheetEntryActivity.class, intent).setup().get();
        ServerSession.layOut(entry);
        // The seeded log has no task, and the title reads "General Task".
        assertEquals("General Task 09:00 10:30", text(entry, R.id.txt_task_title) + " " + text(entry, R.id.txt_time_stated)
                + " " + text(entry, R.id.txt_time_end));

        // The helper shared with TaskDetailsActivityTest sets the field's time. Moving the end
        // from 10:30 to 11:45 makes 09:00 to 11:45, which is 2 h 45 min, shown as "2" and "45".
        TaskDetailsActivityTest.setTime(entry.findViewById(R.id.txt_time_end), 11, 45);
        assertEquals("2 45", text(entry, R.id.txt_time_hr) + " " + text(entry, R.id.txt_time_min));
        entry.findViewById(R.id.txt_save).performClick();

        // The save is asynchronous, so the test waits for the screen to finish before reading the
        // store.
        ServerSession.waitFor(entry::isFinishing);
        // Row 0 is the seeded log, read back with its new end and a logged_time of "2h 45m".
        JsonObject log = server.store.list("time_logs", account).get(0);
        assertEquals(LocalDate.now() + " 09:00 11:45 2h 45m", log.get("start_date").getAsString() + " "
                + log.get("started_at").getAsString() + " " + log.get("ended_at").getAsString() + " " + log.get("logged_time").getAsString());
        // back on My time log, the row shows the new end time
        controller.pause().resume();
        waitForRow(home, 1, "11:45");
    }

    @Test
    public void addButtonAddsAnEntryWithThePickedTimes() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ServerSession.openDrawerItem(home, R.id.nav_time_log);
        // The add button on the Time Log page starts an empty entry for today.
        home.findViewById(R.id.fab_create_log).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        TimeSheetEntryActivity entry = Robolectric.buildActivity(TimeSheetEntryActivity.class, intent).setup().get();
        ServerSession.layOut(entry);
        // Locale.US keeps the month abbreviation English whatever the default locale, as in "05
        // Jan 2026".
        assertEquals("Time Log Entry Date: " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)),
                text(entry, R.id.txt_header) + " " + text(entry, R.id.txt_date_time));
        // Cancel, the title and Save side by side in the header
        int[] cancel = ServerSession.bounds(entry.findViewById(R.id.txt_cancel));
        int[] title = ServerSession.bounds(entry.findViewById(R.id.txt_header));
        // bounds gives left, top, right and bottom. So the cancel button's right edge must not
        // pass the title's left edge, and the title's right edge must not pass the Save button's
        // left edge.
        assertTrue(cancel[2] <= title[0] && title[2] <= ServerSession.bounds(entry.findViewById(R.id.txt_save))[0]);

        // With neither time picked, Save must show one toast naming both missing times and leave
        // the screen open.
        entry.findViewById(R.id.txt_save).performClick();
        assertEquals("Enter Start Time, Enter End Time",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertFalse(entry.isFinishing());
        // A null here means no update-time-log request reached the server.
        assertEquals(null, ServerSession.received(server, "update-time-log"));

        // the start picker opens at now
        int hour = LocalTime.now().getHour();
        ServerSession.tapShown(entry.findViewById(R.id.txt_time_stated));
        // The hour is read from the time picker that the tap just opened.
        int shown = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog()).getHourOfDay();
        // The hour was captured before the tap. Accepting it or the hour read now lets the check
        // pass when the clock crosses an hour between the two reads.
        assertTrue(shown == hour || shown == LocalTime.now().getHour());
        // The picker is dismissed without a pick; setTime then sets both times directly.
        ShadowDialog.getLatestDialog().dismiss();
        TaskDetailsActivityTest.setTime(entry.findViewById(R.id.txt_time_stated), 8, 5);
        TaskDetailsActivityTest.setTime(entry.findViewById(R.id.txt_time_end), 9, 20);
        // 08:05 to 09:20 is 1 h 15 min.
        assertEquals("1 15", text(entry, R.id.txt_time_hr) + " " + text(entry, R.id.txt_time_min));
        assertTrue(entry.noteEdit.isEnabled());
        entry.noteEdit.setText("Fence posts");
        entry.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(entry::isFinishing);
        // The seeded log is row 0, so the new entry is row 1.
        JsonObject log = server.store.list("time_logs", account).get(1);
        // The new log's staff_id is the logged-in account's own user id.
        assertEquals(account.userId + " " + LocalDate.now() + " 08:05 09:20 Fence posts", log.get("staff_id").getAsString() + " "
                + log.get("start_date").getAsString() + " " + log.get("started_at").getAsString() + " "
                + log.get("ended_at").getAsString() + " " + log.get("note").getAsString());
        controller.pause().resume();
        // Two rows are expected: the seeded log and the new entry ending 09:20.
        waitForRow(home, 2, "09:20");
    }

    /** Waits until My time log shows the rows, the last one ending at the given time. */
    private static void waitForRow(HomeActivity home, int rows, String endTime) {
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView logs = home.findViewById(R.id.recycler_timesheet_timeline);
            // The timeline may not be inflated yet, hence the null check; rows - 1 picks the last
            // row.
            return logs != null && logs.getChildCount() == rows
                    && endTime.equals(((TextView) logs.getChildAt(rows - 1).findViewById(R.id.txt_end_time)).getText().toString());
        });
    }

    private static String text(TimeSheetEntryActivity entry, int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }
}
