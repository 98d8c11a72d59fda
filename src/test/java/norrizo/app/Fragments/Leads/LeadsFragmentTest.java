/*
 * Drives the leads screen from the home drawer under Robolectric against the stub server. One test
 * stores a lead before logging in and polls until the leads RecyclerView shows it as its only row.
 * The other creates two more leads through the create form and opens the search activity from the
 * toolbar's search item. It then types two queries: one that matches both new names, expecting two
 * rows, and one that matches nothing, expecting an empty list and the not-found text. Activities
 * started by a click are built from the next intent recorded by Robolectric's shadow, because
 * Robolectric does not launch them by itself.
 */
package norrizo.app.Fragments.Leads;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Leads.CreateLeadActivity;
import norrizo.app.Activities.Leads.LeadsSearchActivity;
import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's "Leads" item against the stand-in server: the list shows the leads stored for the
 * account's company; its search shows the back button, field and search button in one row, and
 * the leads found, or "No lead found", below them.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject lead = new JsonObject();
        lead.addProperty("name", "Maple Street HOA");
        lead.addProperty("email", "board@maple.example");
        lead.addProperty("status_name", "New");
        server.store.insert("leads", account, lead);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheListOfStoredLeads() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_leads);

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // The list is null until the leads screen is attached, so the check guards against
            // that before counting rows.
            RecyclerView list = activity.findViewById(R.id.recycler_leads);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_leads);
        assertEquals("Maple Street HOA", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void searchShowsItsRowsOrNotFoundBelowTheField() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_leads);
        // Each pass adds one lead through the real form, so the store holds three leads and two of
        // them contain the later query.
        for (String name : new String[]{"Cedar Court Apartments", "Cedar Lane Dental"}) {
            activity.findViewById(R.id.fab_create_lead).performClick();
            // The form is built from the intent the floating button recorded, because the click
            // alone only queues the start.
            CreateLeadActivity form = Robolectric.buildActivity(CreateLeadActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            form.nameField.setText(name);
            form.findViewById(R.id.btn_save).performClick();
            // The loop moves on only once the form reports it is finishing, which the test takes
            // as the save being done.
            ServerSession.waitFor(form::isFinishing);
        }
        // The search menu item is passed straight to the activity's handler instead of being
        // tapped in the toolbar.
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        LeadsSearchActivity search = Robolectric.buildActivity(LeadsSearchActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View back = search.findViewById(R.id.img_back), button = search.findViewById(R.id.img_search);
        EditText field = search.findViewById(R.id.search_field);
        RecyclerView rows = search.findViewById(R.id.searchResult_rv);

        // The query is lower case while both names start with a capital, so the search has to
        // ignore case to give two rows; the third lead matches neither way.
        field.setText("cedar");
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return rows.getChildCount() == 2;
        });
        ServerSession.assertApart(back, field, button, rows.getChildAt(0), rows.getChildAt(1));
        // The back button, field and search button must share one horizontal band.
        assertInOneRow(back, field, button);

        field.setText("birch");
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            // Both conditions are checked together, because the list can empty before the
            // not-found text becomes visible, or the other way round.
            return rows.getChildCount() == 0 && search.notFoundText.isShown();
        });
        assertEquals("No lead found", search.notFoundText.getText().toString());
        // The not-found text takes the rows' place in the same check the two rows went through.
        ServerSession.assertApart(back, field, button, search.notFoundText);
    }

    /** Each view's top is above the others' bottoms: they stand side by side. */
    private static void assertInOneRow(View... views) {
        // Every ordered pair is compared, a view with itself included, so each view's top must lie
        // above every view's bottom. With tops 10, 12 and 8 and bottoms 40, 38 and 42 it passes. A
        // view whose top is 50 fails against one ending at 40.
        for (View a : views) {
            for (View b : views) {
                assertTrue(ServerSession.bounds(a)[1] < ServerSession.bounds(b)[3]);
            }
        }
    }
}
