package norrizo.app.Fragments.ActivityLog;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The drawer's activity log against the stand-in server: the list shows the notifications stored
 * for the account's company, and reading one shows the reward waiting in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends ServerSession.WithServer {


    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject notification = new JsonObject();
        notification.addProperty("description", "Invoice #12 was paid");
        notification.addProperty("date", "2 hours ago");
        notification.add("link_navigation_data", JsonParser.parseString("{\"link_type\": \"internal_activity\", \"link_data\": "
                + "{\"android\": {\"internal_activity\": {\"nav_graph_key\": \"nav_invoice\", \"data\": []}}}}"));
        server.store.insert("notifications", account, notification);
        JsonObject reward = new JsonObject();
        reward.addProperty("activity", "Your first invoice was paid");
        reward.addProperty("points", "20");
        server.store.insert("rewards", account, reward);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /** Opens the activity log from the drawer and waits for its row. */
    private static RecyclerView openActivityLog(HomeActivity activity) {
        ServerSession.openDrawerItem(activity, R.id.nav_activity_log);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_activities_log);
            return list != null && list.getChildCount() == 1;
        });
        return activity.findViewById(R.id.recycler_activities_log);
    }

    /** The reward dialog shown by a screen under the fragment manager, or null. */
    private static DialogFragment rewardDialog(FragmentManager manager) {
        Fragment found = manager.findFragmentByTag("PointsAddedDialogFragment");
        if (found != null) return (DialogFragment) found;
        for (Fragment fragment : manager.getFragments()) {
            DialogFragment dialog = fragment.isAdded() ? rewardDialog(fragment.getChildFragmentManager()) : null;
            if (dialog != null) return dialog;
        }
        return null;
    }

    @Test
    public void drawerOpensTheListOfStoredNotifications() {
        RecyclerView list = openActivityLog(ServerSession.openHome());
        assertEquals("Invoice #12 was paid", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void readingAnUnreadRowShowsTheWaitingRewardThenOpensItsLink() {
        HomeActivity activity = ServerSession.openHome();
        // The drawer header shows the coins from the stored rewards.
        assertEquals("20", ((TextView) activity.findViewById(R.id.txt_balance)).getText().toString());
        RecyclerView list = openActivityLog(activity);
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();

        ServerSession.waitFor(() -> rewardDialog(activity.getSupportFragmentManager()) != null);
        DialogFragment reward = rewardDialog(activity.getSupportFragmentManager());
        assertEquals("You earned 20 coins", ((TextView) reward.getView().findViewById(R.id.price_title)).getText().toString());
        assertEquals("1", server.store.list("rewards", account).get(0).get("shown").getAsString());
        reward.getView().findViewById(R.id.close_img).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_invoice, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
