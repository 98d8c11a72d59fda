/*
 * Checks that the past-day time log screen lists only the chosen day's logs for one staff member,
 * using the test server. Setup stores three logs for a new account, two on one date and one on the
 * next, then logs in. The test opens the screen for the first date and the account's own staff id.
 * It expects two items and a header built from the staff name and the date. It then checks that
 * the close icon finishes the screen.
 */
package norrizo.app.Activities.TimeLog;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;

import app.session.AppPreferences;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * One past day's time logs against the stand-in server: the screen lists the staff member's stopped
 * timers of that day only.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTimeLogPastDateDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // The staff id is the account's user id as text, the form that both the stored rows and
        // the intent extra use.
        String me = String.valueOf(account.userId);
        server.store.insert("time_logs", account, log(me, "2026-01-05", "08:00", "09:30"));
        server.store.insert("time_logs", account, log(me, "2026-01-05", "10:00", "10:45"));
        // This log, on the following day, must be left out; it is why the expected count is 2 and
        // not 3.
        server.store.insert("time_logs", account, log(me, "2026-01-06", "08:00", "09:00"));

        // The rows are in place before login, and the screen is only built inside the test, so its
        // fetch finds all three.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheDaysLogs() {
        // start_date in ISO form picks the day and staff_id picks whose logs; staff_name appears
        // in the header checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTimeLogPastDateDetailsActivity.class)
                .putExtra("start_date", "2026-01-05")
                .putExtra("staff_id", String.valueOf(account.userId))
                .putExtra("staff_name", "Dana Lee")
                .putExtra("isOwner", false);
        MyTimeLogPastDateDetailsActivity activity = Robolectric.buildActivity(MyTimeLogPastDateDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_logs);

        // Waiting for an adapter and then reading getItemCount checks the loaded data without
        // laying the list out.
        ServerSession.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The ISO date "2026-01-05" is shown as "05 Jan 2026", after the possessive staff name.
        assertEquals("Dana Lee's Bookings for 05 Jan 2026", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());

        activity.findViewById(R.id.image_close).performClick();
        // isFinishing is true as soon as finish() is called, so the check can follow the click
        // directly.
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds one time-log row in the form the server stores, with every value a string. Hours and
     * minutes are fixed at "1" and "0" whatever the times, so only the staff id and the date
     * matter here. task_id and visit_id are empty strings.
     */
    private static JsonObject log(String staffId, String date, String start, String end) {
        JsonObject row = new JsonObject();
        row.addProperty("staff_id", staffId);
        row.addProperty("start_date", date);
        row.addProperty("started_at", start);
        row.addProperty("ended_at", end);
        row.addProperty("hours", "1");
        row.addProperty("minutes", "0");
        row.addProperty("task_id", "");
        row.addProperty("visit_id", "");
        return row;
    }

    /** Lets Retrofit's answers reach the main looper until the condition holds (at most ~5 s). */
}
