package norrizo.app.Activities.TorraBex;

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
 * Opening a post inspection from the drawer's list against the stand-in server: tapping its row
 * opens the details screen, which shows the stored inspection.
 */
@RunWith(RobolectricTestRunner.class)
public class TorraBexDetailsActivityTest extends ServerSession.WithServer {

    @Test
    public void tappedInspectionShowsItsStoredDetails() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_type", "normal");
        inspection.addProperty("client_name", "Maple Street HOA");
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("post_inspections", account, inspection);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_torraBex);
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_post_inspection);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TorraBexDetailsActivity.class.getName(), started.getComponent().getClassName());

        TorraBexDetailsActivity details = Robolectric.buildActivity(TorraBexDetailsActivity.class, started).setup().get();
        ServerSession.waitFor(() -> details.titleText.getText().toString().equals("Roof check"));
        assertEquals("Maple Street HOA", ((TextView) details.findViewById(R.id.txt_client_name)).getText().toString());
        assertEquals("PI-7", details.nameText.getText().toString());
    }
}
