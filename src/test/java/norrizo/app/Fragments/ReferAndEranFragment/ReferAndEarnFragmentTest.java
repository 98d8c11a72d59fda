package norrizo.app.Fragments.ReferAndEranFragment;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.YourReferralActivity;
import norrizo.app.R;

import app.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The drawer's "Refer & Earn" item against the stand-in server: the screen shows the coins earned
 * from the stored referrals, and "my referrals" lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject referral = new JsonObject();
        referral.addProperty("name", "Sam Porter");
        referral.addProperty("email", "sam@example.com");
        referral.addProperty("register_date", "2026-12-01");
        referral.addProperty("earned_coins", "50");
        server.store.insert("referrals", account, referral);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheEarningsAndTheStoredReferrals() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_refer_earn, 0);
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            TextView earned = activity.findViewById(R.id.txt_earned_balance);
            return earned != null && "50".contentEquals(earned.getText());
        });

        activity.findViewById(R.id.title_myReferAndEarn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YourReferralActivity.class.getName(), next.getComponent().getClassName());
        YourReferralActivity referrals = Robolectric.buildActivity(YourReferralActivity.class, next).setup().get();
        ServerSession.waitFor(() -> {
            layOut(referrals);
            RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
            return list.getChildCount() == 1;
        });
        RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
        assertEquals("Sam Porter", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    private static void layOut(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
