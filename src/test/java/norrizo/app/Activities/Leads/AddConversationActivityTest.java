/*
 * Drives the conversation flow from start to end. Setup stores one lead and logs in; the test
 * opens that lead from the drawer's leads list and taps add on its details. It then fills in and
 * saves the conversation form, and checks both the store and the details' conversation list.
 */
package norrizo.app.Activities.Leads;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
 * A lead's details, opened from the leads list of an unpaid account: "add" opens the conversation form; saving
 * it stores the conversation and the lead's conversation list shows it when the details come back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddConversationActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject lead = new JsonObject();
        lead.addProperty("name", "Maple Street HOA");
        lead.addProperty("email", "board@maple.example");
        lead.addProperty("phonenumber", "555-0142");
        lead.addProperty("company", "Maple Street HOA");
        lead.addProperty("status_name", "New");
        // This is the only lead, so openFirstRow opens it.
        server.store.insert("leads", account, lead);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void savedConversationIsStoredAndListed() {
        // A new, unpaid company: the leads list opens, and the conversation types come with the sign-up.
        Intent open = ServerSession.openFirstRow(ServerSession.openHome(), R.id.nav_leads, R.id.recycler_leads);
        ActivityController<LeadDetailsActivity> details = Robolectric.buildActivity(LeadDetailsActivity.class, open).setup();
        ServerSession.waitFor(() -> details.get().findViewById(R.id.txt_add_convo) != null);
        details.get().findViewById(R.id.txt_add_convo).performClick();
        Intent intent = shadowOf(details.get()).getNextStartedActivity();
        // Stopping the details screen while the form is in front lets restart() below bring it
        // back, the way a return from the form would.
        details.pause().stop();

        AddConversationActivity form = Robolectric.buildActivity(AddConversationActivity.class, intent).setup().get();
        // The type spinner fills asynchronously, so four entries are the sign that it has loaded.
        ServerSession.waitFor(() -> form.typeSpinner.getCount() == 4);
        // Position 1 is stored as type "call", as the assertion below checks.
        form.typeSpinner.setSelection(1);
        ServerSession.layOut(form);
        form.conversationField.setText("Walked the clubhouse roof with the board");
        form.findViewById(R.id.btn_save).performClick();
        ServerSession.waitFor(form::isFinishing);

        List<JsonObject> stored = server.store.list("lead_conversations", account);
        assertEquals(1, stored.size());
        assertEquals("call", stored.get(0).get("type").getAsString());

        // Restarting the details screen is what lets its conversation list refresh; the wait keeps
        // laying it out until the one new row appears.
        details.restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details.get());
            RecyclerView list = details.get().findViewById(R.id.recyler_convo_results);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = details.get().findViewById(R.id.recyler_convo_results);
        assertEquals("Walked the clubhouse roof with the board",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_desc)).getText().toString());
    }
}
