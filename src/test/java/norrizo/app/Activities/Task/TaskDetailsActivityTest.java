package norrizo.app.Activities.Task;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import stubserver.Store;

/** A tap on a row of the drawer's task list opens TaskDetailsActivity on the stored task. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest extends ServerSession.WithServer {

    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject task = new JsonObject();
        task.addProperty("name", "Paint the fence");
        task.addProperty("start_date", "2026-12-01");
        task.addProperty("due_date", "2026-12-03");
        task.addProperty("is_anytime", "1");
        task.addProperty("status", "Not Started");
        server.store.insert("tasks", account, task);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void rowOpensTheStoredTask() {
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
        assertEquals("Paint the fence", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Not Started", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
        assertEquals("2026-12-03 ", ((TextView) details.findViewById(R.id.txt_due_date)).getText().toString());
    }
}
