/*
 * Walks the create flow for a post inspection, from the drawer's list through the create screen
 * and the client picker and back to the list. The @Before method stores one client with one
 * property and logs in. Each screen is built by hand from the intent the previous one started, and
 * the picker's result is handed back with receiveResult, so the flow runs without a real back
 * stack. The saved row is then read straight from the server store.
 */
package norrizo.app.Activities.TorraBex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Creating a blank post inspection from the drawer's list: pick the client (with its property),
 * name it, save; the stand-in server stores it and the list shows it on return.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTorraBexTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void accountWithAClient() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Maple Street HOA");
        // The client's id links the property to it through client_id.
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        JsonObject property = new JsonObject();
        property.addProperty("client_id", clientId);
        property.addProperty("street_1", "12 Maple Street");
        property.addProperty("city", "Springfield");
        // The test never picks this property itself, yet the save is expected to copy its street
        // into property_street.
        server.store.insert("properties", account, property);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void createsABlankInspectionForTheClient() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_torraBex);
        // The first button opens the create options; clicking fab1 is what starts the create
        // screen.
        home.findViewById(R.id.fab_create_post_inspection).performClick();
        home.findViewById(R.id.fab1).performClick();
        Intent createIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateTorraBex.class.getName(), createIntent.getComponent().getClassName());
        CreateTorraBex create = Robolectric.buildActivity(CreateTorraBex.class, createIntent).setup().get();

        // The client picker answers with the tapped client.
        create.findViewById(R.id.txt_add_client).performClick();
        Intent pickIntent = shadowOf(create).getNextStartedActivity();
        GetClientActivity picker = Robolectric.buildActivity(GetClientActivity.class, pickIntent).setup().get();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picker);
            // Only one client is stored, so the search shows exactly one row.
            return ((RecyclerView) picker.findViewById(R.id.recyler_searched_results)).getChildCount() == 1;
        });
        ((RecyclerView) picker.findViewById(R.id.recyler_searched_results)).getChildAt(0)
                .findViewById(R.id.mainView).performClick();
        // Hands the picker's result code and intent back as the create screen's activity result,
        // as finishing the picker would.
        shadowOf(create).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Maple Street HOA", create.binding.clientNameText.getText().toString());

        create.binding.titleInput.setText("Roof check");
        create.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(create::isFinishing);

        List<JsonObject> stored = server.store.list("post_inspections", account);
        assertEquals(1, stored.size());
        assertEquals("Roof check", stored.get(0).get("post_inspection_title").getAsString());
        // A property_street holding the property's street shows that the property came along with
        // the picked client.
        assertEquals("12 Maple Street", stored.get(0).get("property_street").getAsString());

        // Back on the list, the new inspection is shown.
        homeController.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            TextView title = home.findViewById(R.id.txt_PI_title);
            // The row's txt_PI_title view is expected to show the client name, not the inspection
            // title.
            return title != null && title.getText().toString().equals("Maple Street HOA");
        });
    }
}
