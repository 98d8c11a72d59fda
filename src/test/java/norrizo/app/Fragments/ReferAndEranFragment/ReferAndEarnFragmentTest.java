package norrizo.app.Fragments.ReferAndEranFragment;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.YourReferralActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "Refer & Earn" item against the stand-in server: the screen shows the coins earned
 * from the stored referrals, and "my referrals" lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject referral = new JsonObject();
        referral.addProperty("name", "Sam Porter");
        referral.addProperty("email", "sam@example.com");
        referral.addProperty("register_date", "2026-12-01");
        referral.addProperty("earned_coins", "50");
        server.store.insert("referrals", account, referral);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheEarningsAndTheStoredReferrals() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_refer_earn);

        ServerSession.waitFor(() -> {
            TextView earned = activity.findViewById(R.id.txt_earned_balance);
            return earned != null && "50".contentEquals(earned.getText());
        });

        activity.findViewById(R.id.title_myReferAndEarn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YourReferralActivity.class.getName(), next.getComponent().getClassName());
        YourReferralActivity referrals = Robolectric.buildActivity(YourReferralActivity.class, next).setup().get();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(referrals);
            RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
            return list.getChildCount() == 1;
        });
        RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
        assertEquals("Sam Porter", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
