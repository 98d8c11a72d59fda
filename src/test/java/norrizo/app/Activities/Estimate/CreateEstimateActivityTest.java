package norrizo.app.Activities.Estimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/**
 * Creating a basic estimate from the drawer's Estimates screen: create, then Basic, opens the form;
 * with a client picked and a job title, save stores the estimate and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEstimateActivityTest extends ServerSession.WithServer {

    @Test
    public void basicEstimateIsStoredAndItsDetailsOpen() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        // Shown only with add permission, as it is for the account owner.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_create_estimate).getVisibility());
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateEstimateActivity.class.getName(), started.getComponent().getClassName());
        CreateEstimateActivity activity = Robolectric.buildActivity(CreateEstimateActivity.class, started).setup().get();

        // The client comes back from the client picker.
        activity.binding.addClientText.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Sam");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        activity.binding.titleInput.setText("Porch paint");
        activity.binding.saveText.performClick();

        ServerSession.waitFor(activity::isFinishing);
        List<JsonObject> estimates = server.store.list("estimates", account);
        assertEquals(1, estimates.size());
        assertEquals("Porch paint", estimates.get(0).get("job_title").getAsString());
        assertEquals(clientId, estimates.get(0).get("client_id").getAsString());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstimateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(estimates.get(0).get("id").getAsString(), details.getStringExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID));
    }
}
