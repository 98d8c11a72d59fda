/*
 * Opens Refer & Earn from the home drawer for an account with two stored referrals worth 50 and 25
 * coins, and waits until the earned balance shows their sum, 75. One test taps the header picture
 * ten times and expects Developer Mode to start. It then checks the Copy and My referrals labels
 * and follows My referrals into the referral list activity, expecting two rows. The other test
 * taps Invite and expects a send intent whose text carries the referral code shown on screen.
 * Started activities are read from Robolectric's shadow and, where needed, built by hand.
 */
package norrizo.app.Fragments.ReferAndEranFragment;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.YourReferralActivity;
import norrizo.app.R;
import norrizo.app.Utils.DeveloperMode;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The drawer's "Refer & Earn" item against the stand-in server: the screen shows the coins earned
 * from the stored referrals, and "my referrals" lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnFragmentTest extends ServerSession.WithServer {


    /**
     * Set in setup before referral is first called, so every inserted row belongs to this account.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        referral("Sam Porter", "sam@example.com", "50");
        referral("Kim Lowe", "kim@example.com", "25");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    /**
     * All referrals share one register date and differ only in name, email and coin count, which
     * are stored as text.
     */
    private void referral(String name, String email, String coins) {
        JsonObject referral = new JsonObject();
        referral.addProperty("name", name);
        referral.addProperty("email", email);
        referral.addProperty("register_date", "2026-12-01");
        referral.addProperty("earned_coins", coins);
        server.store.insert("referrals", account, referral);
    }

    /** Opens Refer & Earn from the drawer and waits until the stored referrals' coins show. */
    private HomeActivity openReferAndEarn() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_refer_earn);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            TextView earned = activity.findViewById(R.id.txt_earned_balance);
            // The wait ends only when the balance reads exactly 75, that is 50 plus 25.
            // contentEquals compares against the CharSequence without converting it.
            return earned != null && "75".contentEquals(earned.getText());
        });
        return activity;
    }

    @Test
    public void drawerOpensTheEarningsAndTheStoredReferrals() {
        HomeActivity activity = openReferAndEarn();

        // Ten finger taps on the picture open Developer Mode.
        View picture = activity.findViewById(R.id.imageView3);
        ServerSession.assertShowsItsAction(picture);
        // After ten touches, the earliest started activity not yet read must be Developer Mode.
        for (int i = 0; i < 10; i++) ServerSession.touch(activity, picture);
        assertEquals(DeveloperMode.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Copy", ((TextView) activity.findViewById(R.id.txt_copy)).getText().toString());
        TextView mine = activity.findViewById(R.id.title_myReferAndEarn);
        assertEquals("My referrals", mine.getText().toString());
        ServerSession.tapShown(mine);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YourReferralActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch the recorded intent, so the referral list activity is built
        // from it and taken through setup here.
        YourReferralActivity referrals = Robolectric.buildActivity(YourReferralActivity.class, next).setup().get();
        // Each row wraps its content, so both referrals fit on the screen.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(referrals);
            RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
            // Exactly two rows, one per stored referral.
            return list.getChildCount() == 2;
        });
        RecyclerView list = referrals.findViewById(R.id.recycler_referrals);
        // Index 1 must hold the referral inserted first, so the list is expected to put the
        // later-stored one on top.
        assertEquals("Sam Porter", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void inviteSharesTheMessageWithTheLongLinkWhenNoShortLinkComesBack() {
        HomeActivity activity = openReferAndEarn();
        // The code is read from the screen, so the expected share text does not depend on how the
        // server creates it.
        String code = ((TextView) activity.findViewById(R.id.txt_refer_code)).getText().toString();

        TextView invite = activity.findViewById(R.id.txt_invite);
        assertEquals("Invite", invite.getText().toString());
        ServerSession.tapShown(invite);
        // Runs the main-thread work queued by the tap before the share intent is read.
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // With no short link coming back, the shared text is the fixed message followed by the
        // long link, with the code at its end.
        assertEquals("Join me: https://share.example/dnlink/referralCode=" + code, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
