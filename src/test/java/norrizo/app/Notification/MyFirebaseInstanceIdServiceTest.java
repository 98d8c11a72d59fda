package norrizo.app.Notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The push token: the service keeps the token it is given, and the next login sends it. */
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
}
