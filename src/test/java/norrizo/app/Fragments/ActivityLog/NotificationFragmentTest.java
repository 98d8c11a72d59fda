package norrizo.app.Fragments.ActivityLog;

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
 * The drawer's activity log against the stand-in server: the list shows the notifications stored
 * for the account's company.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject notification = new JsonObject();
        notification.addProperty("description", "Invoice #12 was paid");
        notification.addProperty("date", "2 hours ago");
        server.store.insert("notifications", account, notification);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredNotifications() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_activity_log);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_activities_log);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_activities_log);
        assertEquals("Invoice #12 was paid", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
