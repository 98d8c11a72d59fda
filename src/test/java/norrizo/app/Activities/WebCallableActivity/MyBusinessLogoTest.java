/*
 * Registers and logs in an account, opens the company logo screen by class name, taps its gallery
 * button and answers the resulting pick request with a small file from the cache directory. The
 * test then waits for the screen to finish and checks the latest toast. It also checks that the
 * stored company logo is a URL on the test server that ends in the picked file's name.
 */
package norrizo.app.Activities.WebCallableActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import norrizo.app.R;
import norrizo.app.ServerSession;

import app.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The company logo screen a "My business" web page opens by class name (the web view's
 * goToActivity sends a plain intent): the picture the user picks is uploaded to the stand-in server
 * and the logo it keeps becomes the stored one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessLogoTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void pickedPictureIsUploadedAndKeptAsTheCompanyLogo() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName("norrizo.app.Activities.WebCallableActivity.MyBusinessLogo"));
        MyBusinessLogo activity = Robolectric.buildActivity(MyBusinessLogo.class, open).setup().get();

        activity.findViewById(R.id.btn_gallary).performClick();
        // The gallery button has to start an activity for result. The captured request's intent is
        // reused below so that receiveResult routes the reply to the matching request code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        File picture = new File(activity.getCacheDir(), "shop_logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only a few bytes are written. The assertions check the file name in the returned
            // URL, not the image content.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The reply carries RESULT_OK and the picked file's Uri as its data, which is what a
        // gallery app would return.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ServerSession.waitFor(activity::isFinishing);
        assertEquals("Uploaded.", ShadowToast.getTextOfLatestToast());
        String logo = new AppPreferences(activity).getUserDetails().getCompany_logo();
        // The exact path the server assigns is not fixed, so only the server prefix and the
        // file-name suffix are checked. Passing logo as the message shows the actual value on
        // failure.
        assertTrue(logo, logo.startsWith(server.url()) && logo.endsWith("/shop_logo.png"));
    }
}
