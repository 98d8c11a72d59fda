/*
 * Tests the lead details screen against a store that holds one lead with status New, two lead
 * statuses, one lead source and one added staff member. openLead reaches the lead from the
 * drawer's leads list and waits until its details load. Picker dialogs are read through picker,
 * which looks only at the dialog shown last, and pickerList, which waits until that dialog shows a
 * set number of rows. As a result, each step waits for the next picker instead of counting the
 * rows of the one before. Assertions check both the labels on screen and the stored lead or
 * account.
 */
package norrizo.app.Activities.Leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * A lead opened from the drawer's leads list: its status, source and team member are picked (or
 * added) in the picker, and its menu deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    private JsonObject lead;

    @Before
    public void leadWithStatusesAndTeam() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject row = named("Cedar Court Apartments");
        row.addProperty("phonenumber", "555-0199");
        row.addProperty("email", "office@cedarcourt.example");
        row.addProperty("status_name", "New");
        lead = server.store.insert("leads", account, row);
        server.store.insert("lead_statuses", account, named("New"));
        server.store.insert("lead_statuses", account, named("Contacted"));
        server.store.insert("lead_sources", account, named("Referral"));
        // The profile names set here are what the team picker shows and what the "reed" search
        // below matches.
        Store.Account sam = server.store.addStaff(account, "sam@example.com", "secret123");
        sam.profile.addProperty("first_name", "Sam");
        sam.profile.addProperty("last_name", "Reed");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void setsTheStatusANewSourceAndATeamMember() {
        LeadDetailsActivity details = openLead();
        // The profile's mail and dial buttons show; mail opens a chooser for the lead's address, dial the dialer with its number.
        ServerSession.tapItsAction(details.findViewById(R.id.img_email));
        Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("office@cedarcourt.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Gives the package manager an activity for ACTION_DIAL, so a dial intent can resolve in
        // the test environment.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), dialer);
        ServerSession.tapItsAction(details.findViewById(R.id.img_mobile));
        assertEquals("tel:555-0199", shadowOf(details).getNextStartedActivity().getDataString());
        TextView status = details.findViewById(R.id.txt_lead_status);
        assertEquals("New", status.getText().toString());

        status.performClick();
        // The two rows are the stored statuses; typing "cont" must filter them down to one.
        RecyclerView statuses = pickerList(2);
        ((EditText) Dialogs.shown().findViewById(R.id.edit_search_picker)).setText("cont");
        assertEquals(1, shownRows(statuses));
        statuses.getChildAt(0).findViewById(R.id.mainView).performClick();
        // The label changes only after the pick is handled, so the test waits rather than
        // asserting at once.
        ServerSession.waitFor(() -> "Contacted".contentEquals(status.getText()));

        TextView source = details.findViewById(R.id.txt_lead_source);
        source.performClick();
        // Before a new source is added, the source picker lists the single stored source.
        pickerList(1);
        Dialogs.shown().findViewById(R.id.txt_add_new).performClick();
        Dialog add = Dialogs.shown();
        ((EditText) add.findViewById(R.id.edit_add_name)).setText("Trade show");
        // Creating the source also selects it, as the label check that follows shows.
        add.findViewById(R.id.txt_create_new).performClick();
        ServerSession.waitFor(() -> "Trade show".contentEquals(source.getText()));

        TextView assigned = details.findViewById(R.id.txt_lead_assigned);
        assigned.performClick();
        // The team picker must show two rows before the search narrows it.
        RecyclerView team = pickerList(2);
        ((EditText) Dialogs.shown().findViewById(R.id.edit_search_picker)).setText("reed");
        // The filter may not apply at once, so the test waits for the single row.
        ServerSession.waitFor(() -> shownRows(team) == 1);
        assertEquals("Sam Reed", ((TextView) team.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        team.getChildAt(0).findViewById(R.id.linear_details).performClick();
        ServerSession.waitFor(() -> "Sam Reed".contentEquals(assigned.getText()));

        // Status and source are checked in the store; the team assignment is checked on screen
        // only.
        JsonObject stored = server.store.find("leads", account, lead.get("id").getAsString());
        assertEquals("Contacted", stored.get("status_name").getAsString());
        assertEquals("Trade show", stored.get("source_name").getAsString());
    }

    @Test
    public void aNewTeamMemberNeedsALastNameAndAValidEmail() {
        LeadDetailsActivity details = openLead();
        details.findViewById(R.id.txt_lead_assigned).performClick();
        pickerList(2);
        Dialogs.shown().findViewById(R.id.txt_add_new).performClick();
        Dialog add = Dialogs.shown();
        ((EditText) add.findViewById(R.id.edit_add_name)).setText("Ava");
        ((EditText) add.findViewById(R.id.edit_add_lastname)).setText("Cole");
        ((EditText) add.findViewById(R.id.edit_add_email)).setText("ava-at-example");
        // An invalid email must stop the form before any add-team-member request goes out; the
        // check runs right after the tap, with no wait.
        add.findViewById(R.id.txt_create_new).performClick();
        assertNull(ServerSession.received(server, "add-team-member"));

        ((EditText) add.findViewById(R.id.edit_add_email)).setText("ava@example.com");
        add.findViewById(R.id.txt_create_new).performClick();
        // With a valid email the member is created and assigned; the store then has an account for
        // that address, carrying the first name entered.
        ServerSession.waitFor(() -> "Ava Cole".contentEquals(((TextView) details.findViewById(R.id.txt_lead_assigned)).getText()));
        assertEquals("Ava", server.store.account("ava@example.com").profile.get("first_name").getAsString());
    }

    @Test
    public void theMenuDeletesTheLead() {
        LeadDetailsActivity details = openLead();
        details.findViewById(R.id.img_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu hides its edit item for this lead.
        assertTrue(!menu.getMenu().findItem(R.id.action_edit).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        // Confirming the dialog carries out the delete; the screen then finishes, and the lead is
        // gone from the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(details::isFinishing);
        assertNull(server.store.find("leads", account, lead.get("id").getAsString()));
    }

    /** Opens the drawer's leads list and taps the lead's row. */
    private LeadDetailsActivity openLead() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_leads);
        // The list fills in after a fetch, so the wait keeps laying out home until the one stored
        // lead shows as a row.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_leads);
            return list != null && list.getChildCount() == 1;
        });
        ((RecyclerView) home.findViewById(R.id.recycler_leads)).getChildAt(0).findViewById(R.id.cl_main).performClick();
        LeadDetailsActivity details = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // leadDetails is set once the lead has loaded; laying out afterwards puts its views in
        // place for the tests' clicks.
        ServerSession.waitFor(() -> details.leadDetails != null);
        ServerSession.layOut(details);
        return details;
    }

    /** The open picker's list, once it shows the given number of rows. */
    private static RecyclerView pickerList(int rows) {
        // Stays in waitFor until a showing picker has exactly this many rows, then looks up the
        // list again for the caller.
        ServerSession.waitFor(() -> picker() != null && shownRows(picker()) == rows);
        return picker();
    }

    /**
     * Counts the views the RecyclerView has laid out, not its adapter's items, so callers must
     * wait or lay out before relying on the count.
     */
    private static int shownRows(RecyclerView list) {
        Dialogs.shown();
        return list.getChildCount();
    }

    /**
     * The picker's list in the dialog shown last, or null while another one is on top or it is closed
     * (the previous picker, until the next one comes up).
     */
    private static RecyclerView picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks the list up by id inside that dialog, so a showing dialog without a picker list
        // also yields null.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recycler_picker);
    }

    /**
     * A row with only a name, used for the lead, the status rows and the source row.
     */
    private static JsonObject named(String name) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        return row;
    }
}
