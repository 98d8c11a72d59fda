package norrizo.app.Activities.Estimate.DetailEstimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.estimate.details.AreaEstimateDialog;

import norrizo.app.Activities.Estimate.CreateEstimateActivityTest;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * Creating a PRO+ (detailed) estimate from the drawer's Estimates screen: create, then PRO, opens
 * the form; with a client picked and a job title, save stores the estimate and opens its details,
 * where the add-area sheet adds an area to the stored estimate.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDetailEstimateActivityTest extends ServerSession.WithServer {

    @Test
    public void detailedEstimateIsStoredAndItsDetailsOpen() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateDetailEstimateActivity.class.getName(), started.getComponent().getClassName());
        CreateDetailEstimateActivity activity = Robolectric.buildActivity(CreateDetailEstimateActivity.class, started).setup().get();

        // The client comes back from the client picker.
        activity.binding.addClientText.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetClientActivity.class.getName(), picker.getComponent().getClassName());
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Sam");
        client.setLastname("Lee");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        assertEquals("Sam Lee", activity.binding.clientNameText.getText().toString());
        activity.binding.titleInput.setText("Kitchen refresh");
        activity.binding.saveText.performClick();

        ServerSession.waitFor(activity::isFinishing);
        List<JsonObject> estimates = server.store.list("estimates", account);
        assertEquals(1, estimates.size());
        assertEquals("Kitchen refresh", estimates.get(0).get("job_title").getAsString());
        assertEquals(clientId, estimates.get(0).get("client_id").getAsString());
        assertEquals("PRO+ Estimate", estimates.get(0).get("estimate_type").getAsString());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailsOfDEstimate.class.getName(), details.getComponent().getClassName());
        assertEquals(estimates.get(0).get("id").getAsString(), details.getStringExtra("estimate_id"));

        // On the details screen that opens, the Areas tab's add-area sheet adds an area to it.
        ShowDetailsOfDEstimate shown = Robolectric.buildActivity(ShowDetailsOfDEstimate.class, details).setup().get();
        ServerSession.waitFor(() -> shown.estimate != null);
        ServerSession.layOut(shown);
        shown.findViewById(R.id.txt_add_area).performClick();
        ShadowLooper.idleMainLooper();
        AreaEstimateDialog sheet = (AreaEstimateDialog) shown.getSupportFragmentManager()
                .findFragmentByTag("AddEditPripertiesDialogFragment");
        sheet.areaEdit.setText("Kitchen");
        sheet.saveButton.performClick();
        ServerSession.waitFor(() -> server.store.list("estimates", account).get(0).getAsJsonArray("areas").size() == 1);
        assertEquals("Kitchen", server.store.list("estimates", account).get(0).getAsJsonArray("areas").get(0)
                .getAsJsonObject().get("name").getAsString());
        RecyclerView areas = shown.findViewById(R.id.recycler_area);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return areas.getChildCount() == 1;
        });
    }

    @Test
    public void unpaidAccountMeetsThePlanForDocuments() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab2).performClick();
        CreateDetailEstimateActivity activity = Robolectric.buildActivity(CreateDetailEstimateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.add_Doc).performClick();
        CreateEstimateActivityTest.assertOpensTheMembershipPage(activity);
    }
}
