/*
 * Covers creating a lead. After logging in with no leads stored, the test opens the drawer's leads
 * list and taps the add button. It fills in name, email and phone on the form and saves. It then
 * checks that the store holds exactly that lead, and that the list shows its name once the home
 * screen comes back.
 */
package norrizo.app.Activities.Leads;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * The leads list's add button opens the new-lead form; saving it stores the lead in the stand-in
 * server and the list shows it when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLeadActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void savedLeadIsStoredAndListed() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ServerSession.openDrawerItem(home.get(), R.id.nav_leads);
        View create = home.get().findViewById(R.id.fab_create_lead);
        // The add button must be visible for this account before the test taps it.
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Stopping home while the form runs lets restart() below act as coming back to it.
        home.pause().stop();

        CreateLeadActivity form = Robolectric.buildActivity(CreateLeadActivity.class, intent).setup().get();
        form.nameField.setText("Cedar Court Apartments");
        form.emailField.setText("office@cedar.example");
        form.phoneField.setText("555-0199");
        form.findViewById(R.id.btn_save).performClick();
        // Waits for the form to finish after the save, then reads the store.
        ServerSession.waitFor(form::isFinishing);

        List<JsonObject> stored = server.store.list("leads", account);
        assertEquals(1, stored.size());
        assertEquals("office@cedar.example", stored.get(0).get("email").getAsString());

        // Once home comes back, the wait keeps laying it out until the single new row is drawn,
        // because the list fills only after it reloads.
        home.restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home.get());
            RecyclerView list = home.get().findViewById(R.id.recycler_leads);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.get().findViewById(R.id.recycler_leads);
        assertEquals("Cedar Court Apartments", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
