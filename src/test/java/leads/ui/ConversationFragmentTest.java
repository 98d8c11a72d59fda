/*
 * Checks that a lead's details screen lists the conversations stored for it, and that the screen
 * keeps the lead when it is rebuilt. The @Before method stores one lead and one conversation that
 * points at it through lead_id, keeps the lead's id in a field, and logs in. Each test then starts
 * the details screen with that id as the lead_id extra.
 */
package leads.ui;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import norrizo.app.Activities.Leads.LeadDetailsActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * A lead's details, opened as the leads list opens them, show the lead's conversations stored in
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest extends ServerSession.WithServer {

    private String leadId;

    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject lead = new JsonObject();
        lead.addProperty("name", "Maple Street HOA");
        lead.addProperty("email", "board@maple.example");
        lead.addProperty("phonenumber", "555-0142");
        lead.addProperty("company", "Maple Street HOA");
        lead.addProperty("status_name", "New");
        // The store assigns the id, and both the conversation and the intent extra use it.
        leadId = server.store.insert("leads", account, lead).get("id").getAsString();
        JsonObject conversation = new JsonObject();
        conversation.addProperty("lead_id", leadId);
        conversation.addProperty("type", "call");
        conversation.addProperty("conversation", "Asked for a quote on the clubhouse roof");
        conversation.addProperty("firstname", "Dana");
        conversation.addProperty("lastname", "Reyes");
        conversation.addProperty("conversation_date", "2026-03-02");
        server.store.insert("lead_conversations", account, conversation);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void leadDetailsListTheStoredConversation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadDetailsActivity.class);
        intent.putExtra("lead_id", leadId);
        // setup runs create, start and resume in order, so the screen is fully up when it returns.
        LeadDetailsActivity activity = Robolectric.buildActivity(LeadDetailsActivity.class, intent).setup().get();
        // Runs the tasks posted during setup before the wait starts.
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recyler_convo_results);
            // Exactly one row, matching the single stored conversation.
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recyler_convo_results);
        assertEquals("Asked for a quote on the clubhouse roof",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_desc)).getText().toString());
    }

    @Test
    public void turningTheDeviceKeepsTheLeadOnItsTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeadDetailsActivity.class);
        intent.putExtra("lead_id", leadId);
        ActivityController<LeadDetailsActivity> controller = Robolectric.buildActivity(LeadDetailsActivity.class, intent).setup();
        // Waits until the screen's views exist before the screen is rebuilt.
        ServerSession.waitFor(() -> controller.get().findViewById(R.id.txt_email) != null);

        // The screen is built anew with the profile and conversations it showed.
        controller.recreate();
        // Lets the new instance's server calls finish before its views are read.
        ServerSession.settle();
        assertEquals("board@maple.example", ((TextView) controller.get().findViewById(R.id.txt_email)).getText().toString());
        // More than one conversations request shows that the rebuilt screen asked again, not only
        // the first instance.
        assertTrue(server.received.stream().filter(r -> r.endpoint.equals("get-lead-conversations")).count() > 1);
        for (StubServer.Request request : server.received) {
            // Every such request, before and after the rebuild, names the same lead, so the id
            // carried over through recreate.
            if (request.endpoint.equals("get-lead-conversations")) assertEquals(leadId, request.param("lead_id"));
        }
    }
}
