package norrizo.app.Fragments.TorraBex;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's Post-inspection screen against the stand-in server: it lists the inspection the
 * account stored (post inspections are in every plan).
 */
@RunWith(RobolectricTestRunner.class)
public class ListTorraBexFragmentTest extends ServerSession.WithServer {


    @Before
    public void accountWithAnInspection() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_date", "2024-05-02");
        inspection.addProperty("client_name", "Maple Street HOA");
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("post_inspections", account, inspection);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheStoredInspection() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        assertEquals(R.id.nav_torraBex, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            TextView client = activity.findViewById(R.id.txt_PI_title);
            return client != null && client.getText().length() > 0;
        });
        TextView client = activity.findViewById(R.id.txt_PI_title);
        assertEquals("Maple Street HOA", client.getText().toString());
    }
}
