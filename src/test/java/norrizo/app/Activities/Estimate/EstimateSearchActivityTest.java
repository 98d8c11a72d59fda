/*
 * Robolectric test that seeds two estimates for one registered account in the stub server's store,
 * logs in, and reaches the estimate search screen through the drawer and the toolbar's search
 * item. It waits for the unfiltered list, types a lowercase fragment of one client's name and
 * advances the main looper past the search delay. It then waits for a single matching row and
 * checks that tapping the row starts the details screen with that estimate's stored id.
 */
package norrizo.app.Activities.Estimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * Searching the estimates from the Estimates screen's menu: typing part of a client's name lists
 * only that client's estimate, and tapping it opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateSearchActivityTest extends ServerSession.WithServer {

    @Test
    public void searchFindsTheEstimateByItsClient() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // Each row is estimate number, title and client name, and only the second client contains
        // "ada", so the filter must keep exactly one of two rows.
        String[][] rows = {{"EST-1", "Porch paint", "Sam Lee"}, {"EST-2", "Deck stain", "Ada Park"}};
        for (String[] fields : rows) {
            JsonObject estimate = new JsonObject();
            estimate.addProperty("estimate_no", fields[0]);
            estimate.addProperty("title", fields[1]);
            estimate.addProperty("client_name", fields[2]);
            estimate.addProperty("estimate_type", "Basic Estimate");
            estimate.addProperty("estimate_status", "Draft");
            server.store.insert("estimates", account, estimate);
        }
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Robolectric records the intent this starts but does not launch it, so the intent is
        // taken from the shadow and built into a real activity with setup().
        home.onOptionsItemSelected(search);
        Intent started = shadowOf(home).getNextStartedActivity();
        EstimateSearchActivity screen = Robolectric.buildActivity(EstimateSearchActivity.class, started).setup().get();
        RecyclerView results = screen.findViewById(R.id.searchResult_rv);
        // The screen opens on the unfiltered list.
        ServerSession.waitFor(() -> {
            // Layout runs inside the poll so the RecyclerView binds rows that arrived from the
            // server after the last pass, since getChildCount counts only attached rows.
            ServerSession.layOut(screen);
            return results.getChildCount() == 2;
        });

        ((EditText) screen.findViewById(R.id.search_field)).setText("ada");
        // The screen searches a second after the last keystroke.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(screen);
            // The query "ada" is lowercase and the client is "Ada Park", so this match also shows
            // that the search ignores case.
            return results.getChildCount() == 1
                    && "Ada Park".contentEquals(((TextView) results.getChildAt(0).findViewById(R.id.txt_client_name)).getText());
        });
        results.getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(EstimateDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The expected id is read back from the store at index 1, the row inserted second for "Ada
        // Park", so the test relies on list keeping insertion order.
        assertEquals(server.store.list("estimates", account).get(1).get("id").getAsString(),
                details.getStringExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID));
    }
}
