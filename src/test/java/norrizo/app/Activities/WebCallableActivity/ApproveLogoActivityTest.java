/*
 * Seeds one approved logo design for a registered account, logs in, opens the approved-logos
 * screen by class name and taps Apply on its only row. The test then waits for the screen to
 * finish and checks that the stored user details carry the design's URL as the company logo. The
 * @Before method has to run first, because both the list and the saved logo depend on the seeded
 * row and on the session.
 */
package norrizo.app.Activities.WebCallableActivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.ServerSession;

import app.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * The approved-logos screen a web page opens by class name (a plain intent from the web view's
 * goToActivity): applying a design the company approved makes it the stored company logo, and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ApproveLogoActivityTest extends ServerSession.WithServer {

    private String logoUrl;

    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // Kept in a field because the final assertion compares the stored company logo against
        // this exact string.
        logoUrl = server.url() + "files/7/design_b.png";
        JsonObject design = new JsonObject();
        design.addProperty("logo_url", logoUrl);
        design.addProperty("order_no", "LD-1042");
        design.addProperty("order_date", "2026-11-30");
        server.store.insert("approved_logo_designs", account, design);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void applyingAnApprovedDesignMakesItTheCompanyLogo() throws Exception {
        // Class.forName resolves the screen by its name, as the web view does. If that name ever
        // stops matching a class, it throws ClassNotFoundException and the test fails.
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName("norrizo.app.Activities.WebCallableActivity.ApproveLogoActivity"));
        ApproveLogoActivity activity = Robolectric.buildActivity(ApproveLogoActivity.class, open).setup().get();

        // The list loads asynchronously, and a RecyclerView only creates child views during
        // layout. Each poll therefore lays the activity out before counting, and it waits for
        // exactly one row, one for each seeded design.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.applyBtn).performClick();

        // Idling the main looper lets pending callbacks run. The wait ends once the screen has
        // started finishing, and only then is the saved logo read.
        ServerSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return activity.isFinishing();
        });
        assertEquals(logoUrl, new AppPreferences(activity).getUserDetails().getCompany_logo());
    }
}
