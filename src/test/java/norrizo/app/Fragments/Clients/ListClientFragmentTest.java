/*
 * Exercises the client list, profile, create, edit, delete and search screens in Robolectric
 * against the server from ServerSession.WithServer. Setup stores two clients for the logged-in
 * account and one for a second account, so the counts the tests expect show that only the
 * account's own rows come back. Forms are driven as a user reads them: shown and the recursive
 * find locate a view by its visible text or hint, ServerSession.bounds checks where it sits,
 * tapShown taps it, and waitFor polls until the replies are handled. Results are then read back
 * from server.store, whose rows keep insertion order.
 */
package norrizo.app.Fragments.Clients;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Client.ClientSearchActivity;
import norrizo.app.Activities.Client.CreateClientActivity;
import norrizo.app.Activities.Client.EditClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Dialogs;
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
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * The client list against the stand-in server: it lists the clients the account's company stored,
 * and a tap opens that client's profile. A client is added (its profile then shows each detail
 * apart) and edited with its country and state
 * from the pickers.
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
        // A second account with its own client; the list and delete counts below pass only if its
        // row stays out.
        Store.Account other = server.store.register("ole@example.com", "secret123");
        server.store.insert("clients", account, client("Ann", "Lee", "Lee Bakery", "Austin"));
        // Empty company and city; client() then leaves the postal code empty as well.
        server.store.insert("clients", account, client("Bo", "Chen", "", ""));
        server.store.insert("clients", other, client("Not", "Mine", "", ""));

        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheStoredClientsAndOpensAProfile() {
        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ListClientFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_clients);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // Rows exist only after layout, so the wait checks the bound child count as well as
            // the adapter.
            return list.getAdapter() != null && list.getChildCount() == 2;
        });
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the server lists the last stored client at the top.
        assertEquals("Bo Chen", text(list.getChildAt(0), R.id.txt_name));
        assertEquals("Ann Lee", text(list.getChildAt(1), R.id.txt_name));
        assertEquals("Lee Bakery", text(list.getChildAt(1), R.id.txt_company_name));
        // The page went to the configured server with the stored token.
        assertEquals("Bearer " + account.token, ServerSession.received(server, "customer-list").headers.get("authorization"));

        // Child 1 is the first seeded client because the list shows newest first; it is store row
        // 0, whose id the started intent must carry.
        list.getChildAt(1).findViewById(R.id.cl_main).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(ClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(server.store.list("clients", account).get(0).get("id").getAsString(), profile.getStringExtra("client_id"));
    }

    @Test
    public void clientIsAddedThroughTheFormAsAUserReadsIt() {
        CreateClientActivity form = openAddClientForm();

        // Each field is found by the hint it shows, and the header (Cancel, title, Save) lies above them.
        String[][] typed = {{"First name", "Cy"}, {"Last name", "Diaz"}, {"Company", "Diaz Decks"},
                {"E-mail", "cy@diaz.example"}, {"Phone", "512-555-0199"}, {"Street 1", "4 Elm Row"}, {"City", "Austin"},
                {"Postal code", "78702"}, {"Website", "diazdecks.example"}};
        // setText replaces the hint as the matched text, which is why the first-name field is
        // later found by "Cy" instead of by its hint.
        for (String[] field : typed) ((EditText) shown(form, field[0])).setText(field[1]);
        // The fields left blank must still be shown, found by their hints.
        for (String hint : new String[]{"Street 2", "Province", "Country"}) shown(form, hint);
        TextView save = shown(form, "Save");
        // As used here, bounds gives left, top, right and bottom: Cancel must end before the title
        // starts, and the title before Save.
        int[] cancel = ServerSession.bounds(shown(form, "Cancel"));
        int[] title = ServerSession.bounds(shown(form, "Create Client"));
        assertTrue(cancel[2] <= title[0] && title[2] <= ServerSession.bounds(save)[0]);
        assertTrue(ServerSession.bounds(save)[3] <= ServerSession.bounds(shown(form, "Cy"))[1]);
        ServerSession.tapShown(save);

        ServerSession.waitFor(form::isFinishing);
        // Index 2 follows the account's two seeded clients.
        JsonObject stored = server.store.list("clients", account).get(2);
        assertEquals("Diaz Decks", stored.get("company").getAsString());
        assertEquals("cy@diaz.example", stored.get("email").getAsString());
        // The dashes typed into the phone number are absent from the stored value.
        assertEquals("5125550199", stored.get("phonenumber").getAsString());
        assertEquals("Austin 78702", stored.get("billing_city").getAsString() + " " + stored.get("billing_zip").getAsString());

        // Its profile shows the phone, e-mail, company, website and address one under another.
        ClientProfileActivity profile = Robolectric.buildActivity(ClientProfileActivity.class,
                ServerSession.openFirstRow(ServerSession.openHome(), R.id.nav_client, R.id.recycler_clients)).setup().get();
        // The profile was started from the first row of the client list, which, newest first, is
        // the client just saved; the wait ends once its website text has come back.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(profile);
            TextView website = profile.findViewById(R.id.txt_website);
            return website != null && "diazdecks.example".equals(website.getText().toString());
        });
        ServerSession.assertApart(profile.findViewById(R.id.txt_mobile), profile.findViewById(R.id.txt_email),
                profile.findViewById(R.id.txt_company_name), profile.findViewById(R.id.txt_website), profile.findViewById(R.id.txt_address));
    }

    @Test
    public void clientAddedWithAProvinceIsEditedToAnotherCountry() {
        CreateClientActivity form = openAddClientForm();
        // Only the name and address text are typed; country and province come from pickers.
        String[][] typed = {{"First name", "Cy"}, {"Street 1", "4 Elm Row"}, {"City", "Ottawa"}, {"Postal code", "K1A 0A6"}};
        for (String[] field : typed) ((EditText) shown(form, field[0])).setText(field[1]);
        ServerSession.tapShown(shown(form, "Country"));
        Dialogs.pick("Canada");
        ServerSession.tapShown(shown(form, "Province"));
        Dialogs.pick("Ontario");
        ServerSession.tapShown(shown(form, "Save"));
        ServerSession.waitFor(form::isFinishing);
        JsonObject stored = server.store.list("clients", account).get(2);
        // The store keeps the country as a code, the state by name, and a state id combining both
        // codes.
        assertEquals("CA Ontario CA-ON", stored.get("billing_country").getAsString() + " "
                + stored.get("billing_state").getAsString() + " " + stored.get("billing_state_id").getAsString());

        // The profile's menu edits it: another country and one of its states, saved at once.
        ClientProfileActivity profile = Robolectric.buildActivity(ClientProfileActivity.class,
                ServerSession.openFirstRow(ServerSession.openHome(), R.id.nav_client, R.id.recycler_clients)).setup().get();
        // The header text shows the client has loaded before the menu is used.
        ServerSession.waitFor(() -> "Cy".equals(profile.headerView.getText().toString()));
        ServerSession.layOut(profile);
        ServerSession.tapShown(profile.findViewById(R.id.img_edit));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the edit item, as a tap on that entry
        // would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));
        // The edit screen is started for a result, which is handed back to the profile further
        // down.
        Intent editing = shadowOf(profile).getNextStartedActivityForResult().intent;
        EditClientActivity edit = Robolectric.buildActivity(EditClientActivity.class, editing).setup().get();
        ServerSession.layOut(edit);
        // The edit form shows the current choices as text, so its pickers are found by "Canada"
        // and "Ontario" rather than by hints.
        ServerSession.tapShown(shown(edit, "Canada"));
        Dialogs.pick("Mexico");
        ServerSession.tapShown(shown(edit, "Ontario"));
        Dialogs.pick("Jalisco");
        ServerSession.tapShown(shown(edit, "Save"));
        ServerSession.waitFor(edit::isFinishing);
        // stored is the object read before editing; this passes only because the edit changes that
        // stored object in place, so no fresh list call is needed.
        assertEquals("MX Jalisco", stored.get("billing_country").getAsString() + " " + stored.get("billing_state").getAsString());
        // Robolectric does not pass results between activities built separately, so the edit's
        // result code and intent are delivered to the profile by hand.
        shadowOf(profile).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ServerSession.waitFor(() -> {
            ServerSession.layOut(profile);
            TextView address = profile.findViewById(R.id.txt_address);
            // The refreshed address must be visible and must name both the new state and the new
            // country.
            return address != null && address.isShown() && address.getText().toString().contains("Jalisco")
                    && address.getText().toString().contains("Mexico");
        });
    }

    @Test
    public void profileShowsTheClientAndDeletes() {
        // Row 0 is the first seeded client.
        String id = server.store.list("clients", account).get(0).get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientProfileActivity.class).putExtra("client_id", id);
        ClientProfileActivity activity = Robolectric.buildActivity(ClientProfileActivity.class, intent).setup().get();

        ServerSession.waitFor(() -> activity.findViewById(R.id.txt_company_name) != null);
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Lee Bakery", ((TextView) activity.findViewById(R.id.txt_company_name)).getText().toString());

        // Calls the confirmation callback directly, as if the delete prompt had been accepted.
        activity.onConfirm();
        ServerSession.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // One row is left, the second seeded client; the other account's client is not counted.
        assertEquals(1, server.store.list("clients", account).size());
    }

    @Test
    public void searchListsTheMatchingClients() {
        ClientSearchActivity activity = Robolectric.buildActivity(ClientSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_field)).setText("bake");
        // Advances the paused main looper's clock by one second, so work posted with a delay after
        // typing gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Only the first seeded client's company contains the typed text, ignoring case.
        ServerSession.waitFor(() -> activity.clients.size() == 1);
        assertEquals("Ann", activity.clients.get(0).getFirstname());
        // The typed text reached the server as the search parameter.
        assertEquals("bake", ServerSession.received(server, "client-list").param("search"));
    }


    /** The Clients screen from the drawer, its add button tapped: the form it opens, laid out. */
    private static CreateClientActivity openAddClientForm() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_client);
        ServerSession.layOut(home);
        // Robolectric records the button's intent instead of starting the activity, so the form is
        // built from that intent and laid out for the hint lookups.
        ServerSession.tapShown(home.findViewById(R.id.fab_create_client));
        CreateClientActivity form = Robolectric.buildActivity(CreateClientActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ServerSession.layOut(form);
        return form;
    }

    private static JsonObject client(String first, String last, String company, String city) {
        JsonObject row = new JsonObject();
        row.addProperty("firstname", first);
        row.addProperty("lastname", last);
        row.addProperty("company", company);
        row.addProperty("billing_city", city);
        // A postal code is set only when a city is given.
        row.addProperty("billing_zip", city.isEmpty() ? "" : "78701");
        return row;
    }

    /** The shown view whose text, or hint while it has no text, reads so; fails when none does. */
    private static TextView shown(Activity activity, String words) {
        TextView found = find(activity.getWindow().getDecorView(), words);
        // The width check needs the view to have been laid out; an unmeasured view fails like a
        // missing one.
        assertTrue("nothing shows " + words, found != null && found.isShown() && found.getWidth() > 0);
        return found;
    }

    private static TextView find(View view, String words) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint counts only while the field is empty, so a filled field matches its text
            // alone.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && words.equals(shown.toString())) return text;
        }
        if (!(view instanceof ViewGroup)) return null;
        // The search goes depth-first in child order; when several views read the same, the first
        // one reached is returned.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Lets Retrofit's answers reach the main looper until the condition holds (at most ~5 s). */
}
