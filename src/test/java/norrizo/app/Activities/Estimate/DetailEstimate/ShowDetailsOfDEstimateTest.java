package norrizo.app.Activities.Estimate.DetailEstimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import stubserver.Store;

/**
 * Opening a stored PRO+ (detailed) estimate from the drawer's Estimates list: a tap on its row
 * starts the detailed screen, which loads the estimate and shows it with its area and task.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailsOfDEstimateTest extends ServerSession.WithServer {

    @Test
    public void tappedDetailedEstimateShowsItsAreaAndTask() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject task = new JsonObject();
        task.addProperty("task_id", "t1");
        task.addProperty("title", "Paint walls");
        task.addProperty("task_final_total", "60");
        task.add("supplies", new JsonArray());
        task.add("task_tax", new JsonArray());
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject area = new JsonObject();
        area.addProperty("area_id", "a1");
        area.addProperty("name", "Kitchen");
        area.add("tasks", tasks);
        JsonArray areas = new JsonArray();
        areas.add(area);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("job_title", "Kitchen refresh");
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("total", "60.00");
        // As detail-estimate-store writes them: global tax, on labour and supplies.
        estimate.addProperty("tax_type", "global");
        estimate.addProperty("global_tax_for", "");
        estimate.add("global_tax", new JsonArray());
        estimate.add("areas", areas);
        String id = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowDetailsOfDEstimate.class.getName(), started.getComponent().getClassName());

        ShowDetailsOfDEstimate activity = Robolectric.buildActivity(ShowDetailsOfDEstimate.class, started).setup().get();
        ServerSession.waitFor(() -> activity.estimate != null);
        assertEquals(id, activity.estimate.getEstimateId());
        assertEquals("Kitchen refresh", activity.binding.txtEstimateTitle.getText().toString());
        // The Areas tab lists the stored area, opened, with its task.
        View root = activity.getWindow().getDecorView();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return shows(root, "Kitchen") && shows(root, "Paint walls");
        });
    }

    /** Whether a shown text view under view holds the text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
