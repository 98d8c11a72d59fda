package app.timelog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The Time Log screen's MY tab against the stand-in server: clock in starts a timer the server
 * stores and the tab shows running, clock out (through its dialog) stops it and the tab shows
 * clock in again. Time logs are in the paid plan only, so the account is marked paid here.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTimeLogClockInOutTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void clockInThenOutStoresTheTimeLog() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_time_log);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            View clockIn = activity.findViewById(R.id.ll_clock_in);
            TextView hours = activity.findViewById(R.id.txt_hr);
            // the first my-time-log answer has been shown (it fills the hours), so it can't come after the clock-in
            return clockIn != null && clockIn.isShown() && hours != null && hours.getText().length() > 0;
        });

        activity.findViewById(R.id.ll_clock_in).performClick();
        ServerSession.waitFor(() -> activity.findViewById(R.id.ll_clock_out).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_clock_in).getVisibility());
        JsonObject running = server.store.list("time_logs", account).get(0);
        assertEquals(String.valueOf(account.userId), running.get("staff_id").getAsString());
        assertFalse(running.has("ended_at"));

        activity.findViewById(R.id.ll_clock_out).performClick();
        ServerSession.waitFor(() -> findDialog(activity) != null);
        findDialog(activity).getDialog().findViewById(R.id.txt_submit).performClick();
        ServerSession.waitFor(() -> activity.findViewById(R.id.ll_clock_in).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_clock_out).getVisibility());
        assertEquals(1, server.store.list("time_logs", account).size());
        assertFalse(server.store.list("time_logs", account).get(0).get("ended_at").getAsString().isEmpty());
    }

    private static DialogFragment findDialog(HomeActivity activity) {
        for (androidx.fragment.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyTimeLogFragment) {
                return (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("AddEditPripertiesDialogFragment");
            }
        }
        return null;
    }
}
