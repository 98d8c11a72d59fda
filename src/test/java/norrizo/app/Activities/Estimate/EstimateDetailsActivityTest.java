package norrizo.app.Activities.Estimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * Opening a stored basic estimate from the drawer's Estimates list: a tap on its row starts the
 * details screen, which loads the estimate from the server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateDetailsActivityTest extends ServerSession.WithServer {

    @Test
    public void tappedEstimateShowsItsDetails() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-12");
        estimate.addProperty("job_title", "Porch paint");
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_type", "Basic Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("total", "240.00");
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
        assertEquals(EstimateDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID));

        EstimateDetailsActivity activity = Robolectric.buildActivity(EstimateDetailsActivity.class, started).setup().get();
        TextView title = activity.findViewById(R.id.txt_estimate_title);
        ServerSession.waitFor(() -> "Porch paint".contentEquals(title.getText()));
        assertEquals("Sam Lee", ((TextView) activity.findViewById(R.id.txt_client_name)).getText().toString());
    }
}
