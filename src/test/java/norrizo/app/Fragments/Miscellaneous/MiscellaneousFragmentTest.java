package norrizo.app.Fragments.Miscellaneous;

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
 * The drawer's "Miscellaneous" item against the stand-in server: the grid shows the items stored
 * for the account's company.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscellaneousFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject item = new JsonObject();
        item.addProperty("title", "Roof area calculator");
        server.store.insert("miscellaneous", account, item);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredItems() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_miscellaneous);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_misce);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_misce);
        assertEquals("Roof area calculator", ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
