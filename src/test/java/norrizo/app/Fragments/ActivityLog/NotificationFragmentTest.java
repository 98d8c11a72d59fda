/*
 * Exercises the drawer's activity log against a test server seeded with one notification and one
 * reward for a logged-in account. The tests open the log from the home screen and check four
 * things: its rows, the empty-state texts, the reward dialog that a tapped row shows, and where
 * the row's link leads once that dialog is closed. The last test first creates a client and a job
 * through their own screens, so the log then holds three rows. openActivityLog waits for an exact
 * row count, and rewardDialog searches nested fragment managers for the dialog.
 */
package norrizo.app.Fragments.ActivityLog;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivityTest;
import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The drawer's activity log against the stand-in server: the list shows the notifications stored
 * for the account's company, and reading one shows the reward waiting in the store; creating a
 * client or a job adds a row whose link opens the record's own screen. An empty log shows its
 * title above its description.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends ServerSession.WithServer {


    /**
     * Kept so that tests can delete seeded rows, read back stored rewards, clients and jobs, or
     * mark the account paid after setup.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject notification = new JsonObject();
        notification.addProperty("description", "Invoice #12 was paid");
        notification.addProperty("date", "2 hours ago");
        // The link names nav_invoice as its graph destination. The reward test expects that
        // destination to be current after the dialog is closed.
        notification.add("link_navigation_data", JsonParser.parseString("{\"link_type\": \"internal_activity\", \"link_data\": "
                + "{\"android\": {\"internal_activity\": {\"nav_graph_key\": \"nav_invoice\", \"data\": []}}}}"));
        server.store.insert("notifications", account, notification);
        JsonObject reward = new JsonObject();
        reward.addProperty("activity", "Your first invoice was paid");
        reward.addProperty("points", "20");
        // One reward of "20" points. The drawer balance and the dialog text "You earned 20 coins"
        // both expect that number.
        server.store.insert("rewards", account, reward);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /** Opens the activity log from the drawer and waits for its rows. */
    private static RecyclerView openActivityLog(HomeActivity activity, int rows) {
        // The list is null until the fragment's view exists, and it only has children after
        // layout, so each poll lays out first. Waiting for an exact count means an extra or a
        // missing row times out instead of passing.
        ServerSession.openDrawerItem(activity, R.id.nav_activity_log);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_activities_log);
            return list != null && list.getChildCount() == rows;
        });
        return activity.findViewById(R.id.recycler_activities_log);
    }

    /** The reward dialog shown by a screen under the fragment manager, or null. */
    private static DialogFragment rewardDialog(FragmentManager manager) {
        // The tag is checked in this manager first, then in each added child fragment's manager,
        // recursively. Only added fragments are searched, because getChildFragmentManager throws
        // for a fragment without a host.
        Fragment found = manager.findFragmentByTag("PointsAddedDialogFragment");
        if (found != null) return (DialogFragment) found;
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment dialog = fragment.isAdded() ? rewardDialog(fragment.getChildFragmentManager()) : null;
            if (dialog != null) return dialog;
        }
        return null;
    }

    @Test
    public void drawerOpensTheListOfStoredNotifications() {
        RecyclerView list = openActivityLog(ServerSession.openHome(), 1);
        assertEquals("Invoice #12 was paid", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void anEmptyLogShowsItsTitleAboveItsDescription() {
        // Deletes the single seeded notification by its stored id, so the log loads empty.
        server.store.delete("notifications", account, server.store.list("notifications", account).get(0).get("id").getAsString());
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_activity_log);
        // An empty log has no rows to count, so the wait ends once the title view next to the
        // list, found through the list's parent, has text.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            View list = activity.findViewById(R.id.recycler_activities_log);
            return list != null && ((TextView) ((View) list.getParent()).findViewById(R.id.title)).length() > 0;
        });
        View log = (View) activity.findViewById(R.id.recycler_activities_log).getParent();
        assertEquals("No activity yet", ((TextView) log.findViewById(R.id.title)).getText().toString());
        ServerSession.assertApart(log.findViewById(R.id.title), log.findViewById(R.id.description));
    }

    @Test
    public void readingAnUnreadRowShowsTheWaitingRewardThenOpensItsLink() {
        HomeActivity activity = ServerSession.openHome();
        // The drawer header shows the coins from the stored rewards.
        assertEquals("20", ((TextView) activity.findViewById(R.id.txt_balance)).getText().toString());
        RecyclerView list = openActivityLog(activity, 1);
        // Tapping the row first shows the reward dialog. The final assertion checks that the link
        // is followed only after that dialog is closed.
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();

        ServerSession.waitFor(() -> rewardDialog(activity.getSupportFragmentManager()) != null);
        DialogFragment reward = rewardDialog(activity.getSupportFragmentManager());
        assertEquals("You earned 20 coins", ((TextView) reward.getView().findViewById(R.id.price_title)).getText().toString());
        // Once the dialog has appeared, the stored reward's shown flag reads "1".
        assertEquals("1", server.store.list("rewards", account).get(0).get("shown").getAsString());
        reward.getView().findViewById(R.id.close_img).performClick();
        ShadowLooper.idleMainLooper();
        // nav_invoice is the destination named in the seeded link_navigation_data.
        assertEquals(R.id.nav_invoice, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void creatingAClientThenAJobLogsBothAndARowOpensItsRecord() {
        // The job schedule is a paid module.
        account.paid = true;
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_client);
        home.findViewById(R.id.fab_create_client).performClick();
        // Robolectric does not launch started activities, so each screen is built from the intent
        // the previous one recorded.
        CreateClientActivity client = Robolectric.buildActivity(CreateClientActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) client.findViewById(R.id.edit_first_name)).setText("Sam");
        ((EditText) client.findViewById(R.id.edit_last_name)).setText("Lee");
        client.findViewById(R.id.txt_save).performClick();
        // Waiting for the client form to finish means the client row exists in the store before
        // its id is read below.
        ServerSession.waitFor(client::isFinishing);

        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        AddJobActivity job = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) job.findViewById(R.id.edt_job_title)).setText("Gutter cleaning");
        job.findViewById(R.id.radioNo).performClick();
        // These models match the stored client and a property. Each is handed to
        // AddJobActivityTest.pick together with the button that opens its picker and the extra key
        // of that picker's result.
        ClientListModel picked = new ClientListModel();
        // Uses the id the server assigned when the client was saved, so the job refers to that
        // client, and the client_id extra checked at the end can be compared against it.
        picked.setId(server.store.list("clients", account).get(0).get("id").getAsString());
        picked.setFirstname("Sam");
        picked.setLastname("Lee");
        AddJobActivityTest.pick(job, R.id.txt_add_client, GetClientActivity.intentGetClientResult, picked);
        PropertiesList property = new PropertiesList();
        property.setStreet1("12 Elm St");
        AddJobActivityTest.pick(job, R.id.txt_add_property, GetPropertyActivity.EXTRA_SELECTED_PROPERTY, property);
        AddJobActivityTest.teamDateAndSave(job, account);

        // Newest first, above the stored row; each row opens its record's own screen.
        RecyclerView list = openActivityLog(home, 3);
        // Rows are newest first: the job at 0, the client at 1 and the seeded notification at 2,
        // three rows in all.
        assertEquals("Job Gutter cleaning was scheduled.", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Client Sam Lee was added.", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // Clearing the intents left over from creating the client and the job means the next
        // started activity can only come from this row tap.
        shadowOf(home).clearNextStartedActivities();
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();
        // The reward dialog appears for this tap too, and it has to be closed before the row's
        // link is followed.
        ServerSession.waitFor(() -> rewardDialog(home.getSupportFragmentManager()) != null);
        rewardDialog(home.getSupportFragmentManager()).getView().findViewById(R.id.close_img).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The job details screen has to receive the stored job's id.
        assertEquals(server.store.list("jobs", account).get(0).get("id").getAsString(), started.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, started).setup().get();
        ServerSession.waitFor(() -> ((TextView) details.findViewById(R.id.txt_job_title)).getText().toString().equals("Gutter cleaning"));
        ServerSession.layOut(details);

        list.getChildAt(1).findViewById(R.id.cl_main).performClick();
        // No reward dialog is closed for this row; the wait is for the started profile intent
        // itself.
        ServerSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        // client_id has to match the stored client's id that was taken earlier.
        assertEquals(picked.getId(), profile.getStringExtra("client_id"));
    }
}
