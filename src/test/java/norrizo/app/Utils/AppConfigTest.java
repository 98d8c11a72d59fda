/*
 * Runs on ServerSession.WithServer, which provides the `server` field. Each test registers an
 * account in the server's store, logs in through the login screen, opens a drawer section and
 * clicks its create button. Because Robolectric only records the started intent, each test then
 * builds the form activity itself. One test checks that picking a date grows the repeat choices
 * and that choosing the weekly one requests a recurring-visit preview. The other saves a client
 * with only a name and checks the country the server stored.
 */
package norrizo.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.savvi.rangedatepicker.CalendarPickerView;

import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.DisplayNameValue;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The app configuration that logging in loads from the stand-in server (get-app-config): a new
 * job's repeat choices and the company's country that a new client gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest extends ServerSession.WithServer {

    @Test
    public void aNewJobOffersTheServersRepeatChoices() {
        // The returned account is what the test flips to paid and, in the client test, what it
        // lists records for.
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The job schedule is a paid module.
        account.paid = true;
        HomeActivity home = ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        // getNextStartedActivity hands back the intent the button fired. The form exists only once
        // it is built here.
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ServerSession.layOut(form);
        Spinner repeat = form.findViewById(R.id.repeat_type);
        // With no date picked yet, the spinner holds a single entry.
        assertEquals(1, repeat.getCount());

        Calendar day = Calendar.getInstance();
        ((CalendarPickerView) form.findViewById(R.id.calendar_view)).selectDate(day.getTime());
        ServerSession.layOut(form);
        assertEquals(5, repeat.getCount());
        // getWeekdays is indexed by Calendar.DAY_OF_WEEK (Sunday is 1, index 0 is empty). For
        // example, a Wednesday gives index 4, "Wednesday", so the expected text is "Weekly on
        // Wednesday".
        String weekDay = new DateFormatSymbols().getWeekdays()[day.get(Calendar.DAY_OF_WEEK)];
        assertEquals("Weekly on " + weekDay, ((DisplayNameValue) repeat.getItemAtPosition(2)).getDisplayName());

        repeat.setSelection(2);
        ServerSession.layOut(form);
        // The preview request goes out asynchronously, so the test polls until the server has
        // recorded it before reading it.
        ServerSession.waitFor(() -> ServerSession.received(server, "get-recurring-visit-details") != null);
        StubServer.Request preview = ServerSession.received(server, "get-recurring-visit-details");
        assertEquals("weekly", preview.param("frequency"));
    }

    @Test
    public void aNewClientGetsTheCompanysCountry() {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        HomeActivity home = ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        ServerSession.openDrawerItem(home, R.id.nav_client);
        home.findViewById(R.id.fab_create_client).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        CreateClientActivity form = Robolectric.buildActivity(CreateClientActivity.class, started).setup().get();
        ServerSession.layOut(form);
        ((EditText) form.findViewById(R.id.edit_first_name)).setText("Sam");
        ((EditText) form.findViewById(R.id.edit_last_name)).setText("Lee");
        form.findViewById(R.id.txt_save).performClick();

        // Saving is asynchronous, so the test waits until the store holds a client for this
        // account.
        ServerSession.waitFor(() -> !server.store.list("clients", account).isEmpty());
        // The account is new, so get(0) is the only client it has. Under an en_US default locale,
        // the expected billing_country is "US".
        assertEquals(Locale.getDefault().getCountry(), server.store.list("clients", account).get(0).get("billing_country").getAsString());
    }
}
