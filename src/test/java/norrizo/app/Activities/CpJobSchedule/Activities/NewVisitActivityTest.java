/*
 * Drives adding a visit to a job under Robolectric. A paid account with one job logs in, the Jobs
 * list opens the job screen, and the Visits tab, at tab index 1, offers an add button that starts
 * the visit form. The form's title, date and times are set through its pickers, and after saving,
 * the stored visit is checked for the job id, date and start time. The job screen's controller is
 * then paused and resumed, and the test polls until the Visits tab lists a row with the saved
 * date.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * Adding a visit to a job: from the drawer's Jobs list to the job screen, its Visits tab's add
 * button, the visit form's date and times; the saved visit is stored and listed on the Visits tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVisitActivityTest extends ServerSession.WithServer {

    @Test
    public void savedVisitIsStoredAndListed() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("status", "Scheduled");
        job.addProperty("client_name", "Sam Lee");
        job.add("assigned_team_members", new JsonArray());
        // Kept to check that the stored visit points at this job.
        String jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        RecyclerView[] jobs = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            jobs[0] = home.findViewById(R.id.recycler_expense);
            return jobs[0] != null && jobs[0].getChildCount() > 0;
        });
        jobs[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        ActivityController<JobDetailsActivity> jobController = Robolectric.buildActivity(JobDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        JobDetailsActivity jobScreen = jobController.get();
        // Tabs are added only after the job loads, so the Visits tab is selected once a second tab
        // exists.
        ServerSession.waitFor(() -> jobScreen.jobTabs.getTabCount() > 1);
        jobScreen.jobTabs.getTabAt(1).select();
        // The tab's page is built after selection, so the add button is polled for with a layout
        // on each try.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(jobScreen);
            return jobScreen.findViewById(R.id.btn_add_new) != null;
        });
        ServerSession.tapItsAction(jobScreen.findViewById(R.id.btn_add_new));
        Intent started = shadowOf(jobScreen).getNextStartedActivity();
        assertEquals(NewVisitActivity.class.getName(), started.getComponent().getClassName());

        NewVisitActivity form = Robolectric.buildActivity(NewVisitActivity.class, started).setup().get();
        form.binding.titleInput.setText("Gutter check");
        form.binding.dateInput.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June and the stored date becomes 2024-06-20.
        datePicker.updateDate(2024, 5, 20);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's buttons answer through the main looper.
        ShadowLooper.idleMainLooper();
        form.binding.startTimeInput.performClick();
        // Each time field opens its own picker, which pickTime answers.
        pickTime(9, 30);
        form.binding.endTimeInput.performClick();
        pickTime(11, 0);
        form.binding.saveButton.performClick();
        ServerSession.waitFor(form::isFinishing);

        List<JsonObject> stored = server.store.list("job_visits", account);
        assertEquals(1, stored.size());
        assertEquals(jobId, stored.get(0).get("job_id").getAsString());
        assertEquals("2024-06-20", stored.get(0).get("schedule_date").getAsString());
        // The time is stored zero-padded as HH:mm, so 9:30 becomes 09:30.
        assertEquals("09:30", stored.get(0).get("start_time").getAsString());

        // Back on the job screen, which reloads the job and its Visits tab.
        Object shownTabs = jobScreen.viewPager.getAdapter();
        // Returning to the screen reloads the job and rebuilds its tabs.
        jobController.pause().resume();
        // the reload's answer puts up new tabs: wait for them, so they can't replace the tab chosen below
        ServerSession.waitFor(() -> jobScreen.viewPager.getAdapter() != shownTabs && jobScreen.jobTabs.getTabCount() > 1);
        jobScreen.jobTabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(jobScreen);
            // Visits are grouped: each row of the outer list holds an inner list. The first
            // group's first visit must show the saved date.
            RecyclerView groups = jobScreen.findViewById(R.id.recycler_job_visits);
            RecyclerView visits = groups != null && groups.getChildCount() > 0
                    ? groups.getChildAt(0).findViewById(R.id.recycler_invoice) : null;
            return visits != null && visits.getChildCount() > 0 && "2024-06-20".equals(
                    ((TextView) visits.getChildAt(0).findViewById(R.id.txt_date)).getText().toString());
        });
    }

    private static void pickTime(int hour, int minute) {
        // The latest dialog is the time picker that the tap on the field just opened.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // As with the date picker, the chosen time reaches the form only through the main looper.
        ShadowLooper.idleMainLooper();
    }
}
