/*
 * Drives the job-editing flow end to end under Robolectric. A paid account with one stored job
 * logs in, and the first row of the drawer's job list starts the job screen. That screen's
 * settings popup Edit item then starts the edit form. The saved title is checked on the server
 * store's record, and the job screen is paused and resumed so it must show the new title. The job
 * screen's controller is kept so that this later lifecycle step can be driven after the form
 * finishes.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;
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
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * Editing a job: from the drawer's Jobs list to the job screen, its settings menu's Edit, a new
 * title saved on the edit form; the server holds it and the job screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditJobActivityTest extends ServerSession.WithServer {

    @Test
    public void editedTitleIsStoredAndShown() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("status", "Scheduled");
        job.addProperty("client_name", "Sam Lee");
        job.add("assigned_team_members", new JsonArray());
        // The title assertion after saving reads this returned record, so the test expects the
        // server's update to land in this same object.
        JsonObject stored = server.store.insert("jobs", account, job);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        // A one-element array, because the lambda can capture only effectively final locals but
        // must hand the found list back.
        RecyclerView[] jobs = new RecyclerView[1];
        // The job list fills asynchronously, so each poll lays the home screen out again to let
        // the RecyclerView create rows. It stops once at least one row exists.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            jobs[0] = home.findViewById(R.id.recycler_expense);
            return jobs[0] != null && jobs[0].getChildCount() > 0;
        });
        jobs[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        // Builds the job screen from the intent the row tap recorded. The controller is kept for
        // the pause and resume at the end.
        ActivityController<JobDetailsActivity> jobController = Robolectric.buildActivity(JobDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        JobDetailsActivity jobScreen = jobController.get();
        // The settings menu is tapped only after jobDetails is set, that is, once the job has
        // loaded.
        ServerSession.waitFor(() -> jobScreen.jobDetails != null);
        jobScreen.findViewById(R.id.img_setting).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow exposes the popup's click listener, so Edit is chosen without the menu being
        // drawn.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));
        Intent started = shadowOf(jobScreen).getNextStartedActivity();
        assertEquals(EditJobActivity.class.getName(), started.getComponent().getClassName());

        EditJobActivity form = Robolectric.buildActivity(EditJobActivity.class, started).setup().get();
        assertEquals("Roof repair", form.titleEdit.getText().toString());
        form.titleEdit.setText("Roof and gutter repair");
        form.findViewById(R.id.txt_save).performClick();
        // Saving goes through the server, so the stored title is checked only once the form
        // finishes.
        ServerSession.waitFor(form::isFinishing);
        assertEquals("Roof and gutter repair", stored.get("title").getAsString());

        // Back on the job screen, which reloads the job.
        jobController.pause().resume();
        // The resume reloads the job asynchronously, so the title is polled rather than read once.
        TextView title = jobScreen.findViewById(R.id.txt_job_title);
        ServerSession.waitFor(() -> title.getText().toString().equals("Roof and gutter repair"));
    }
}
