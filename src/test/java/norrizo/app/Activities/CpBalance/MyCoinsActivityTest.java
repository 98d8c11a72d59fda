/*
 * Stores two reward rows for a logged-in account, opens the coins screen from the home balance
 * view, and checks that the list shows both rows in their own rows with their names and points.
 * The coins screen is built from the intent the balance tap records, since Robolectric does not
 * start it.
 */
package norrizo.app.Activities.CpBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The drawer's coin balance opens the coins screen, which lists each reward on a row of its own. */
@RunWith(RobolectricTestRunner.class)
public class MyCoinsActivityTest extends ServerSession.WithServer {

    @Test
    public void rewardsAreListedOneRowEach() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // One reward that adds coins and one that takes them away, told apart by reward_type, both
        // with the same date.
        for (String[] reward : new String[][]{{"Invoice created", "10", "add"}, {"Coins redeemed", "5", "substract"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("activity", reward[0]);
            row.addProperty("points", reward[1]);
            row.addProperty("reward_type", reward[2]);
            row.addProperty("date", "2026-01-05");
            server.store.insert("rewards", account, row);
        }
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        home.findViewById(R.id.ll_balance).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCoinsActivity.class.getName(), started.getComponent().getClassName());
        MyCoinsActivity coins = Robolectric.buildActivity(MyCoinsActivity.class, started).setup().get();
        RecyclerView list = coins.findViewById(R.id.recycler_coins);
        // The rewards load asynchronously, so each pass lays the screen out until both rows exist.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(coins);
            return list.getChildCount() == 2;
        });
        // The reward stored second is at row 0, so with equal dates the list shows the rows in
        // reverse order of insertion.
        assertEquals("Coins redeemed", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // Row 1 is the reward stored first, with its 10 points.
        assertEquals("10", ((TextView) list.getChildAt(1).findViewById(R.id.txt_earned_balance)).getText().toString());
        // Each row takes less than half of the list's height, so two rows are not stretched to
        // fill it.
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);
    }
}
