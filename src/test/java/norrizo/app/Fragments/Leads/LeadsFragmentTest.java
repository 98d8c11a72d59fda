package norrizo.app.Fragments.Leads;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "Leads" item against the stand-in server: the list shows the leads stored for the
 * account's company.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject lead = new JsonObject();
        lead.addProperty("name", "Maple Street HOA");
        lead.addProperty("email", "board@maple.example");
        lead.addProperty("status_name", "New");
        server.store.insert("leads", account, lead);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredLeads() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_leads);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_leads);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_leads);
        assertEquals("Maple Street HOA", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
