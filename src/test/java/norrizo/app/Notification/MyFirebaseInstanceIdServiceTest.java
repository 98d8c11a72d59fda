package norrizo.app.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.navigation.Navigation;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The push token: the service keeps the token it is given, and the next login sends it; a push
 * message shows a notification that opens the main screen, and each of its buttons opens its own
 * screen there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIdServiceTest extends ServerSession.WithServer {

    @Test
    public void aNewTokenIsSentAtTheNextLogin() {
        server.store.register("dana@example.com", "secret123");
        // Push messages reach the service through the manifest's intent filter.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals(MyFirebaseInstanceIdService.class.getName(), receivers.get(0).serviceInfo.name);

        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onNewToken("push-token-7");
        ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        assertEquals("push-token-7", ServerSession.received(server, "login/auth").param("fcm_token"));
    }

    @Test
    public void aPushShowsANotificationThatOpensTheMainScreen() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "New job");
        data.put("body", "Roof repair at 9:00");
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onMessageReceived(new RemoteMessage(data, null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New job Roof repair at 9:00", shadowOf(shown).getContentTitle() + " " + shadowOf(shown).getContentText());
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Android 12 and later refuse a PendingIntent with neither mutability flag from target 31
        // on (Robolectric builds it anyway), so such a tap intent needs a lower target.
        int flags = shadowOf(shown.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE);
        assertTrue(flags != 0 || RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
    }

    @Test
    public void eachButtonOfTwoPushesInARowOpensItsOwnScreen() throws Exception {
        server.store.register("dana@example.com", "secret123").paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        // The second push's buttons have the first's request codes and target, with other links.
        String[][][] pushes = {{{"Client", "nav_client"}, {"Tasks", "nav_task"}},
                {{"Invoices", "nav_invoice"}, {"Jobs", "nav_job_schedule_list"}}};
        int[][] destinations = {{R.id.nav_client, R.id.nav_task}, {R.id.nav_invoice, R.id.nav_job_schedule_list}};
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int push = 0; push < pushes.length; push++) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Push " + push);
            data.put("action_buttons", "[" + button(pushes[push][0][0], pushes[push][0][1]) + ", "
                    + button(pushes[push][1][0], pushes[push][1][1]) + "]");
            Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onMessageReceived(new RemoteMessage(data, null));

            Notification.Action[] buttons = shadowOf(manager).getNotification(0).actions;
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(pushes[push][i][0], buttons[i].title.toString());
                // A tap sends the button's PendingIntent, which starts the main screen.
                buttons[i].actionIntent.send();
                Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
                ShadowLooper.idleMainLooper();
                assertEquals(destinations[push][i], Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
            }
        }
    }

    /** An action button of a push: its label and a link into the app's screen with the key. */
    private static String button(String label, String navGraphKey) {
        return "{\"label\": \"" + label + "\", \"link_navigation_data\": {\"link_type\": \"internal_activity\", \"link_data\": "
                + "{\"android\": {\"internal_activity\": {\"nav_graph_key\": \"" + navGraphKey + "\", \"data\": []}}}}}";
    }
}
