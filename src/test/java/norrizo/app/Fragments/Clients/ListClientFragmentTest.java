package norrizo.app.Fragments.Clients;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Client.ClientSearchActivity;
import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;

import app.session.AppPreferences;

import java.time.Duration;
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
 * The client list against the stand-in server: it lists the clients the account's company stored,
 * and a tap opens that client's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ListClientFragmentTest extends ServerSession.WithServer {

    /** Hosts the list with HomeActivity's options menu, whose search item the list shows or hides. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.home, menu);
            return true;
        }
    }

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        Store.Account other = server.store.register("ole@example.com", "secret123");
        server.store.insert("clients", account, client("Ann", "Lee", "Lee Bakery", "Austin"));
        server.store.insert("clients", account, client("Bo", "Chen", "", ""));
        server.store.insert("clients", other, client("Not", "Mine", "", ""));

        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheStoredClientsAndOpensAProfile() {
        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ListClientFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_clients);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return list.getAdapter() != null && list.getChildCount() == 2;
        });
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the server lists the last stored client at the top.
        assertEquals("Bo Chen", text(list.getChildAt(0), R.id.txt_name));
        assertEquals("Ann Lee", text(list.getChildAt(1), R.id.txt_name));
        assertEquals("Lee Bakery", text(list.getChildAt(1), R.id.txt_company_name));
        // The page went to the configured server with the stored token.
        assertEquals("Bearer " + account.token, ServerSession.received(server, "customer-list").headers.get("authorization"));

        list.getChildAt(1).findViewById(R.id.cl_main).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(ClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(server.store.list("clients", account).get(0).get("id").getAsString(), profile.getStringExtra("client_id"));
    }

    @Test
    public void createSavesTheClientOnTheServer() {
        CreateClientActivity activity = Robolectric.buildActivity(CreateClientActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_first_name)).setText("Cy");
        ((EditText) activity.findViewById(R.id.edit_last_name)).setText("Diaz");
        ((EditText) activity.findViewById(R.id.edit_company_name)).setText("Diaz Decks");
        activity.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject stored = server.store.list("clients", account).get(2);
        assertEquals("Cy", stored.get("firstname").getAsString());
        assertEquals("Diaz Decks", stored.get("company").getAsString());
    }

    @Test
    public void profileShowsTheClientAndDeletes() {
        String id = server.store.list("clients", account).get(0).get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientProfileActivity.class).putExtra("client_id", id);
        ClientProfileActivity activity = Robolectric.buildActivity(ClientProfileActivity.class, intent).setup().get();

        ServerSession.waitFor(() -> activity.findViewById(R.id.txt_company_name) != null);
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Lee Bakery", ((TextView) activity.findViewById(R.id.txt_company_name)).getText().toString());

        activity.onConfirm();
        ServerSession.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, server.store.list("clients", account).size());
    }

    @Test
    public void searchListsTheMatchingClients() {
        ClientSearchActivity activity = Robolectric.buildActivity(ClientSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_field)).setText("bake");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ServerSession.waitFor(() -> activity.clients.size() == 1);
        assertEquals("Ann", activity.clients.get(0).getFirstname());
        assertEquals("bake", ServerSession.received(server, "client-list").param("search"));
    }


    private static JsonObject client(String first, String last, String company, String city) {
        JsonObject row = new JsonObject();
        row.addProperty("firstname", first);
        row.addProperty("lastname", last);
        row.addProperty("company", company);
        row.addProperty("billing_city", city);
        row.addProperty("billing_zip", city.isEmpty() ? "" : "78701");
        return row;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Lets Retrofit's answers reach the main looper until the condition holds (at most ~5 s). */
}
