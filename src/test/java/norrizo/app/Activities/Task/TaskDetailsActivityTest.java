package norrizo.app.Activities.Task;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/**
 * A tap on a row of the drawer's task list opens TaskDetailsActivity on the stored task, with its
 * Details tab; its more actions start and stop the task's timer (time logs are in the paid plan).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest extends ServerSession.WithServer {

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
        server.store.insert("tasks", account, task);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /** Drawer -> Tasks -> the row: the details screen, loaded and laid out. */
    static TaskDetailsActivity openTask() {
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

        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        ServerSession.waitFor(() -> details.task != null);
        ServerSession.layOut(details);
        return details;
    }

    @Test
    public void rowOpensTheStoredTask() {
        TaskDetailsActivity details = openTask();
        assertEquals("Paint the fence", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Not Started", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
        assertEquals("2026-12-03 ", ((TextView) details.findViewById(R.id.txt_due_date)).getText().toString());
        // the Details tab
        assertEquals("Two coats, white", ((TextView) details.findViewById(R.id.txt_description)).getText().toString());
    }

    @Test
    public void moreActionsStartAndStopTheTaskTimer() {
        TaskDetailsActivity details = openTask();
        String taskId = details.task.getId();

        tapInMoreActions(details, R.id.mark_in);
        ServerSession.waitFor(() -> "1".equals(details.task.getIs_mark_in()));
        List<JsonObject> logs = server.store.list("time_logs", account);
        assertEquals(taskId, logs.get(0).get("task_id").getAsString());
        assertEquals(logs.get(0).get("id").getAsString(), details.task.getTimer_id());

        tapInMoreActions(details, R.id.mark_out);
        ServerSession.waitFor(() -> "0".equals(details.task.getIs_mark_in()));
        assertEquals(1, server.store.list("time_logs", account).size());
        assertEquals("Paint the fence", logs.get(0).get("task_name").getAsString());
        assertEquals(false, logs.get(0).get("ended_at").getAsString().isEmpty());
    }

    /** Opens the more actions sheet and taps the action, which the sheet shows only when it applies. */
    private static void tapInMoreActions(TaskDetailsActivity details, int action) {
        details.findViewById(R.id.btn_moreAction).performClick();
        ServerSession.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("InvoiceMoreActionFragment") != null);
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("InvoiceMoreActionFragment");
        View button = sheet.getDialog().findViewById(action);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }
}
