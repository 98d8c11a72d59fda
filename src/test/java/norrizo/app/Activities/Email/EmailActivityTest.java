/*
 * Seeds one account with a client and a PRO+ estimate, logs in, and follows the mail path through
 * the real screens: the home screen's first estimate row opens ShowDetailsOfDEstimate, its mail
 * button starts EmailActivity, and the send is checked against the mails the server store kept.
 * The steps must run in this order, because each screen is built from the intent the previous one
 * started. Each wait holds until an asynchronous load or send has finished before the next click.
 */
package norrizo.app.Activities.Email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * Mailing a stored PRO+ estimate to its client: the details screen's mail button opens the e-mail
 * screen, which fills in the client's address from the template; send reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailActivityTest extends ServerSession.WithServer {

    @Test
    public void estimateIsMailedToItsClient() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Sam");
        client.addProperty("lastname", "Lee");
        client.addProperty("email", "sam@example.com");
        // The estimate carries this store id as client_id, and the e-mail screen is expected to
        // pre-fill that client's address from it.
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("job_title", "Kitchen refresh");
        estimate.addProperty("client_id", clientId);
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("total", "0.00");
        // As detail-estimate-store writes them: global tax, on labour and supplies.
        estimate.addProperty("tax_type", "global");
        estimate.addProperty("global_tax_for", "");
        estimate.add("global_tax", new JsonArray());
        estimate.add("areas", new JsonArray());
        String id = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ShowDetailsOfDEstimate details = Robolectric.buildActivity(ShowDetailsOfDEstimate.class,
                ServerSession.openFirstRow(home, R.id.nav_estimate, R.id.recycler_expense)).setup().get();
        // The details load from the server after setup returns, so the mail button is pressed only
        // once the estimate field is set.
        ServerSession.waitFor(() -> details.estimate != null);

        details.findViewById(R.id.btn_mail).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(EmailActivity.class.getName(), started.getComponent().getClassName());
        EmailActivity mail = Robolectric.buildActivity(EmailActivity.class, started).setup().get();
        // The address arrives asynchronously; waiting on the To field's text keeps send from
        // firing with an empty recipient.
        ServerSession.waitFor(() -> "sam@example.com".contentEquals(mail.toEdit.getText()));
        mail.findViewById(R.id.send_email).performClick();
        ServerSession.waitFor(mail::isFinishing);

        // The first stored mail must go to the client and point back at the estimate through
        // rel_id. Its subject is built from estimate_no, so "EST-21" gives "Estimate #EST-21".
        JsonObject sent = server.store.list("mails", account).get(0);
        assertEquals("sam@example.com", sent.get("to").getAsString());
        assertEquals(id, sent.get("rel_id").getAsString());
        assertEquals("Estimate #EST-21", sent.get("subject").getAsString());
    }
}
