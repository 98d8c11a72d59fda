/*
 * Creates a task through the drawer's task list. After the list's first request has reached the
 * server, the add button's intent is built into AddTaskActivity while the home controller is
 * paused and stopped. Saving is checked against the stored task's name and description. Restarting
 * and resuming the home controller then has to list the task.
 */
package norrizo.app.Activities.Task;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Creating a task from the drawer's task list: the list's add button opens AddTaskActivity, whose
 * save stores the task on the stand-in server, and the list shows it when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest extends ServerSession.WithServer {

    /**
     * Registered and logged in before the test; account is used to list the stored tasks.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addButtonCreatesATaskThatTheListShows() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        ServerSession.openDrawerItem(activity, R.id.nav_task);
        // Waits until the task-list request has reached the server, so the list has begun loading
        // before the add button is used.
        ServerSession.waitFor(() -> ServerSession.received(server, "task-list") != null);

        activity.findViewById(R.id.fab_create_task).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        // The home screen is paused and stopped while the add form is in front, as when one
        // activity covers another. The restart further down then brings it back through its start
        // and resume steps.
        home.pause().stop();
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("Fix the gutter");
        ((EditText) add.findViewById(R.id.edt_description)).setText("North side");
        ((CheckBox) add.findViewById(R.id.check_any_time)).setChecked(true);
        add.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(add::isFinishing);
        List<JsonObject> tasks = server.store.list("tasks", account);
        // Exactly one task, so a double save fails the test.
        assertEquals(1, tasks.size());
        assertEquals("Fix the gutter", tasks.get(0).get("name").getAsString());
        assertEquals("North side", tasks.get(0).get("description").getAsString());

        // The list must pick up the new task when the screen comes back, and the wait lays it out
        // until one row is created.
        home.restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_task);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_task);
        assertEquals("Fix the gutter", ((TextView) list.getChildAt(0).findViewById(R.id.txt_task_name)).getText().toString());
    }
}
