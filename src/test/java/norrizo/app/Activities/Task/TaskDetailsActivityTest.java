/*
 * Exercises TaskDetailsActivity on a task stored in the setup and related to a client. openTask
 * reaches the screen through the drawer's task list and waits until the activity's task field is
 * loaded. The tests use the Details tab, the related record's arrow, recreation of the activity,
 * the more-actions timer, and the Time Logs tab: clock in and out, a manual booking, and the
 * all-staff list with the edit of one past log. Small helpers find dialog fragments by tag, even
 * nested ones, set times through TimePickerDialog and settle the all-staff list before it is
 * opened further.
 */
package norrizo.app.Activities.Task;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;

import app.timelog2.TimeLogDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/**
 * A tap on a row of the drawer's task list opens TaskDetailsActivity on the stored task, with its
 * Details tab; its more actions start and stop the task's timer, and its Time Logs tab clocks in and
 * out, adds a time booking and lists every staff member's past logs of the task, one of which is
 * edited in the booking sheet (time logs are in the paid plan).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest extends ServerSession.WithServer {

    /**
     * Marked paid in the setup, since the time-log features are plan-gated; tests read and add
     * time_logs rows under it.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject task = new JsonObject();
        task.addProperty("name", "Paint the fence");
        task.addProperty("description", "Two coats, white");
        task.addProperty("start_date", "2026-12-01");
        task.addProperty("due_date", "2026-12-03");
        task.addProperty("is_anytime", "1");
        task.addProperty("status", "Not Started");
        // related to a client
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Lee");
        task.addProperty("rel_type", "client");
        // The client is inserted first, so its generated id can be stored as the task's rel_id;
        // the row test expects that id in the client screen's extra.
        task.addProperty("rel_id", server.store.insert("clients", account, client).get("id").getAsString());
        task.addProperty("rel_name", "Lee");
        server.store.insert("tasks", account, task);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /** Drawer -> Tasks -> the (only) row: the details screen, loaded and laid out. */
    public static ActivityController<TaskDetailsActivity> openTask() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_task);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_task);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_task);
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);

        ActivityController<TaskDetailsActivity> controller = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup();
        TaskDetailsActivity details = controller.get();
        // The screen fills its fields only after the task has loaded, so it is laid out once more
        // after the wait.
        ServerSession.waitFor(() -> details.task != null);
        ServerSession.layOut(details);
        return controller;
    }

    @Test
    public void rowOpensTheStoredTask() {
        TaskDetailsActivity details = openTask().get();
        assertEquals("Paint the fence", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Not Started", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
        // The due date is shown with a trailing space, and the assertion matches the text exactly.
        assertEquals("2026-12-03 ", ((TextView) details.findViewById(R.id.txt_due_date)).getText().toString());
        // the Details tab
        assertEquals("Two coats, white", ((TextView) details.findViewById(R.id.txt_description)).getText().toString());
        // the related record's arrow opens it
        ServerSession.tapItsAction(details.findViewById(R.id.see_related_to));
        Intent related = shadowOf(details).getNextStartedActivity();
        assertEquals(ClientProfileActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(server.store.list("clients", account).get(0).get("id").getAsString(), related.getStringExtra("client_id"));
    }

    @Test
    public void turningTheDeviceKeepsTheDetailsTab() {
        ActivityController<TaskDetailsActivity> controller = openTask();
        // recreate destroys the activity and builds it again, as a device rotation would. settle
        // lets the reload finish before the description is read.
        controller.recreate();
        ServerSession.settle();
        ServerSession.layOut(controller.get());
        assertEquals("Two coats, white", ((TextView) controller.get().findViewById(R.id.txt_description)).getText().toString());
    }

    @Test
    public void moreActionsStartAndStopTheTaskTimer() {
        TaskDetailsActivity details = openTask().get();
        String taskId = details.task.getId();

        // Starting the timer creates a time log for the task, and the task's timer id becomes that
        // log's id.
        tapInMoreActions(details, R.id.mark_in, "Start timer");
        ServerSession.waitFor(() -> "1".equals(details.task.getIs_mark_in()));
        List<JsonObject> logs = server.store.list("time_logs", account);
        assertEquals(taskId, logs.get(0).get("task_id").getAsString());
        assertEquals(logs.get(0).get("id").getAsString(), details.task.getTimer_id());

        tapInMoreActions(details, R.id.mark_out, "Stop timer");
        ServerSession.waitFor(() -> "0".equals(details.task.getIs_mark_in()));
        // Stopping the timer adds no second log. The assertions that follow read the row listed
        // after the start and expect its end time to be filled.
        assertEquals(1, server.store.list("time_logs", account).size());
        assertEquals("Paint the fence", logs.get(0).get("task_name").getAsString());
        assertEquals(false, logs.get(0).get("ended_at").getAsString().isEmpty());
    }

    @Test
    public void timeLogsTabClocksInAndOutOnTheTask() {
        TaskDetailsActivity details = openTimeLogsTab();
        details.findViewById(R.id.ll_clock_in).performClick();
        ServerSession.waitFor(() -> details.findViewById(R.id.ll_clock_out).isShown());

        details.findViewById(R.id.ll_clock_out).performClick();
        // Clock out opens a dialog fragment under this tag, and the test waits for it before
        // submitting.
        ServerSession.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment") != null);
        DialogFragment clockOut = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment");
        assertEquals("Task: Paint the fence", ((TextView) clockOut.getDialog().findViewById(R.id.task_name)).getText().toString());
        clockOut.getDialog().findViewById(R.id.txt_submit).performClick();

        // back to clock in, with the stopped log listed under today
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return details.findViewById(R.id.ll_clock_in).isShown() && todaysLogs(details).getChildCount() == 1;
        });
        JsonObject log = server.store.list("time_logs", account).get(0);
        assertEquals(details.task.getId(), log.get("task_id").getAsString());
        // The listed total must match the logged_time the server stored for the stopped log.
        assertEquals(log.get("logged_time").getAsString(),
                ((TextView) todaysLogs(details).getChildAt(0).findViewById(R.id.txt_total_time)).getText().toString());
    }

    @Test
    public void addTimeBookingStoresTheEnteredTimes() {
        TaskDetailsActivity details = openTimeLogsTab();
        details.findViewById(R.id.add_fab).performClick();
        ServerSession.waitFor(() -> sheet(details) != null);
        View sheet = sheet(details).getDialog().findViewById(R.id.fragment_history_bottom_sheet_edit);
        assertEquals("Task: Paint the fence", ((TextView) sheet.findViewById(R.id.txt_task_title)).getText().toString());

        setTime(sheet.findViewById(R.id.txt_time_stated), 9, 5);
        // From 09:05 to 11:50 is 165 minutes, which the sheet shows as hours "2" and minutes "45".
        setTime(sheet.findViewById(R.id.txt_time_end), 11, 50);
        assertEquals("2 45", ((TextView) sheet.findViewById(R.id.txt_time_hr)).getText() + " "
                + ((TextView) sheet.findViewById(R.id.txt_time_min)).getText());
        sheet.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return todaysLogs(details).getChildCount() == 1;
        });
        JsonObject log = server.store.list("time_logs", account).get(0);
        // The booking is dated today, and both times are stored as HH:mm.
        assertEquals(java.time.LocalDate.now() + " 09:05 11:50 " + details.task.getId(), log.get("start_date").getAsString() + " "
                + log.get("started_at").getAsString() + " " + log.get("ended_at").getAsString() + " " + log.get("task_id").getAsString());
        assertEquals("2h 45m", ((TextView) todaysLogs(details).getChildAt(0).findViewById(R.id.txt_total_time)).getText().toString());
    }

    @Test
    public void allStaffListsTheTasksPastLogsAndOneIsEdited() {
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", String.valueOf(account.userId));
        log.addProperty("staff_name", "Dana Reyes");
        log.addProperty("task_id", server.store.list("tasks", account).get(0).get("id").getAsString());
        log.addProperty("start_date", "2026-03-02");
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "11:00");
        log.addProperty("hours", "2");
        log.addProperty("minutes", "0");
        server.store.insert("time_logs", account, log);
        // The copy's task_id is changed to "999" so the all-staff list has a log of another task
        // whose two hours must not count toward this task's total.
        JsonObject otherTask = log.deepCopy();
        otherTask.addProperty("task_id", "999");
        server.store.insert("time_logs", account, otherTask);

        TaskDetailsActivity details = openTimeLogsTab();
        details.findViewById(R.id.txt_switch_all).performClick();
        // the list is there again after a switch to My logs and back, its pages read from the first
        showsDays(details);
        // The screen goes to My logs and back to all staff, and the list must show its days again
        // after the switch, reading its pages from the first.
        ServerSession.tapShown(details.findViewById(R.id.txt_switch_my));
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return details.findViewById(R.id.txt_switch_all) != null;
        });
        details.findViewById(R.id.txt_switch_all).performClick();
        showsDays(details);
        showsStaff(details);
        // The month heading follows the stored log's start date.
        assertEquals("March 2026", ((TextView) details.findViewById(R.id.txt_month)).getText().toString());
        // the staff member's total that day counts this task's log only
        TextView name = details.findViewById(R.id.txt_emplyee_name);
        // The total is 2h 0m, not 4h, because only this task's log counts.
        assertEquals("Dana Reyes 2h 0m", name.getText() + " " + ((TextView) ((View) name.getParent()).findViewById(R.id.txt_hrs)).getText());

        // the staff member's row opens that day's logs, whose edit opens the booking sheet
        ((View) name.getParent().getParent()).performClick();
        ServerSession.waitFor(() -> find(details.getSupportFragmentManager(), TimeLogDialogFragment.class.getName()) != null);
        View day = find(details.getSupportFragmentManager(), TimeLogDialogFragment.class.getName()).getDialog().getWindow().getDecorView();
        ServerSession.waitFor(() -> {
            // The day dialog has its own window, so its decor view is measured and laid out
            // directly at a fixed size until its list holds the one log.
            day.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            day.layout(0, 0, 1080, 1920);
            return ((RecyclerView) day.findViewById(R.id.recycler_logs)).getChildCount() == 1;
        });
        day.findViewById(R.id.img_edit).performClick();
        ServerSession.waitFor(() -> sheet(details) != null);
        View sheet = sheet(details).getDialog().findViewById(R.id.fragment_history_bottom_sheet_edit);
        assertEquals("Edit Time booking", ((TextView) sheet.findViewById(R.id.txt_header)).getText().toString());
        // Moving the end from 11:00 to 12:30 gives 3h 30m from the 09:00 start, which the stored
        // logged_time must show.
        setTime(sheet.findViewById(R.id.txt_time_end), 12, 30);
        sheet.findViewById(R.id.txt_save).performClick();
        JsonObject stored = server.store.list("time_logs", account).get(0);
        // stored is listed once, and the wait polls its ended_at until it reads the new time.
        ServerSession.waitFor(() -> stored.get("ended_at").getAsString().equals("12:30"));
        assertEquals("2026-03-02 3h 30m", stored.get("start_date").getAsString() + " " + stored.get("logged_time").getAsString());
    }

    @Test
    public void staffRowTappedWithTheServerDownHidesTheDaysProgressAndSaysSo() {
        JsonObject log = new JsonObject();
        log.addProperty("staff_id", String.valueOf(account.userId));
        log.addProperty("staff_name", "Dana Reyes");
        log.addProperty("task_id", server.store.list("tasks", account).get(0).get("id").getAsString());
        log.addProperty("start_date", "2026-03-02");
        log.addProperty("started_at", "09:00");
        log.addProperty("ended_at", "11:00");
        server.store.insert("time_logs", account, log);
        TaskDetailsActivity details = openTimeLogsTab();
        details.findViewById(R.id.txt_switch_all).performClick();
        showsDays(details);
        showsStaff(details);

        // The server is stopped after the list has loaded, so only the day's request made by the
        // tap fails.
        server.stop();
        ((View) details.findViewById(R.id.txt_emplyee_name).getParent().getParent()).performClick();
        ServerSession.waitFor(() -> "Request can't proceed now. Try again later!".equals(ShadowToast.getTextOfLatestToast()));
        View day = find(details.getSupportFragmentManager(), TimeLogDialogFragment.class.getName()).getDialog().getWindow().getDecorView();
        // After the failure the day dialog's progress bar must be GONE, not left spinning.
        assertEquals(View.GONE, day.findViewById(R.id.wp7progressBar).getVisibility());
    }

    /** Taps the shown day's arrow and waits for the day to list its staff. */
    private static void showsStaff(TaskDetailsActivity details) {
        // Each poll lays the screen out, since the staff rows only exist after layout.
        ServerSession.tapShown(details.findViewById(R.id.constraintLayout8));
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            TextView name = details.findViewById(R.id.txt_emplyee_name);
            return name != null && name.getText().length() > 0;
        });
    }

    /**
     * Waits for the All-staff list to show a day, then for the answer to the next-page request that
     * the shown list sends (it binds the rows again, which would close a day opened before it).
     */
    private static void showsDays(TaskDetailsActivity details) {
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return details.findViewById(R.id.constraintLayout8) != null;
        });
        // settle lets the next-page answer arrive and rebind the rows before a caller opens a day,
        // so the rebind cannot close it.
        ServerSession.settle();
        ServerSession.layOut(details);
    }

    /** The task's Time Logs tab, once it offers clock in. */
    private static TaskDetailsActivity openTimeLogsTab() {
        TaskDetailsActivity details = openTask().get();
        ((TabLayout) details.findViewById(R.id.userProfileTabs)).getTabAt(2).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            View clockIn = details.findViewById(R.id.ll_clock_in);
            return clockIn != null && clockIn.isShown();
        });
        return details;
    }

    private static RecyclerView todaysLogs(TaskDetailsActivity details) {
        // Reads the Time Logs tab's list of today's logs.
        return details.findViewById(R.id.recycler_time_log);
    }

    private static DialogFragment sheet(TaskDetailsActivity details) {
        // The booking sheet's tag; null until it is added, which is the condition tests wait on.
        return find(details.getSupportFragmentManager(), "ManualAddEditBottomSheetFrag");
    }

    /** The dialog fragment under the tag, among the fragments of the manager and of their children. */
    private static DialogFragment find(FragmentManager manager, String tag) {
        // Searches depth-first: the manager itself, then each of its fragments' child managers. It
        // returns null if no fragment holds the tag, and the cast assumes that a fragment found
        // under the tag is a DialogFragment.
        Fragment found = manager.findFragmentByTag(tag);
        if (found != null) return (DialogFragment) found;
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment inner = find(fragment.getChildFragmentManager(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the time field and sets the time in the picker it opens. */
    public static void setTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the picker, then its positive button sends it to the field's
        // listener.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the picker before the caller reads the
        // updated fields.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the more actions sheet and taps the action, which the sheet shows only when it applies:
     * a row of its own, with its label, and the other timer action hidden.
     */
    private static void tapInMoreActions(TaskDetailsActivity details, int action, String label) {
        details.findViewById(R.id.btn_moreAction).performClick();
        // The sheet's own dialog: a progress dialog of a request still running may have shown after it.
        DialogFragment[] shown = new DialogFragment[1];
        ServerSession.waitFor(() -> (shown[0] = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("InvoiceMoreActionFragment")) != null
                && shown[0].getDialog() != null && shown[0].getDialog().isShowing());
        Dialog sheet = Dialogs.shown(shown[0].getDialog());
        TextView row = sheet.findViewById(action);
        assertEquals(label, row.getText().toString());
        // The row's height must stay under 300 pixels.
        assertTrue(row.getHeight() < 300);
        // Exactly one of start and stop is shown, matching the task's timer state.
        assertEquals(1, (sheet.findViewById(R.id.mark_in).isShown() ? 1 : 0) + (sheet.findViewById(R.id.mark_out).isShown() ? 1 : 0));
        ServerSession.tapShown(row);
    }
}
