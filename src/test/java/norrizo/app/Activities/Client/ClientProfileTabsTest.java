package norrizo.app.Activities.Client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * A client's profile opened from the drawer's client list: its Properties tab lists the property
 * stored for that client.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientProfileTabsTest extends ServerSession.WithServer {

    @Before
    public void clientWithAProperty() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Ann");
        client.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        JsonObject property = new JsonObject();
        property.addProperty("client_id", clientId);
        property.addProperty("street_1", "12 Maple Street");
        property.addProperty("city", "Springfield");
        server.store.insert("properties", account, property);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void propertiesTabListsTheClientsProperty() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_client);
        RecyclerView clients = home.findViewById(R.id.recycler_clients);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return clients.getChildCount() == 1;
        });
        clients.getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        ClientProfileActivity activity = Robolectric.buildActivity(ClientProfileActivity.class, intent).setup().get();
        ServerSession.waitFor(() -> ((TextView) activity.findViewById(R.id.txt_header)).length() > 0);
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        assertEquals("Properties", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_properties);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView properties = activity.findViewById(R.id.recycler_properties);
        assertEquals("12 Maple Street, Springfield",
                ((TextView) properties.getChildAt(0).findViewById(R.id.txt_address)).getText().toString());
    }
}
