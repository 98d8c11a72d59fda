/*
 * Drives ClientProfileActivity in Robolectric against the server fixture inherited from
 * ServerSession.WithServer. Each test starts from one client with one property, stored under a
 * paid account and logged in, then opens the client list from the home drawer and taps a row to
 * start the profile by hand. Tests select a tab, then poll with ServerSession.waitFor, laying the
 * screen out on each pass until the rows they need exist. They read those rows through helpers
 * that find the pager's fragment by class. The account and clientId fields set before each test
 * are shared with insert, which tags each seeded row with the client's id.
 */
package norrizo.app.Activities.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import app.client.ui.ClientInvoicesFragment;
import app.client.ui.ClientJobsFragment;
import app.client.ui.ClientProfileFragment;
import app.client.ui.ClientPaymentsFragment;
import app.client.ui.EstimateListFragment;
import app.client.ui.PropertiesFragment;
import app.client.ui.TorraBexFragment;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivityTest;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivityTest;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Activities.Invoice.PaymentDetailsActivity;
import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;
import norrizo.app.Dialogs;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * A client's profile opened from the drawer's client list: its Properties tab lists the property
 * stored for that client and adds, edits and deletes properties (country and state from the
 * pickers), and each record tab lists the client's records below its filter, with no upgrade offer
 * for a paid account, opens a tapped one and narrows its list to a status picked by name; an
 * invoice and an estimate made in the app show their totals with the currency symbol, under their
 * status in words. Its Profile tab shows what the client lacks (phone, e-mail,
 * company, address) one under another.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientProfileTabsTest extends ServerSession.WithServer {

    /**
     * Fragment classes of the record tabs in tab order from position 2, so the page for tab
     * position p is PAGES[p - 2]; position 2 is estimates and position 6 is post inspections.
     */
    private static final Class<?>[] PAGES = {EstimateListFragment.class, ClientJobsFragment.class,
            ClientInvoicesFragment.class, ClientPaymentsFragment.class, TorraBexFragment.class};

    /**
     * Account every seeded row is stored under; later checks read the store through it with
     * store.list.
     */
    private Store.Account account;
    /**
     * Id the store assigned to the seeded client; insert writes it into each row, and tests
     * compare it with what the app sends or opens.
     */
    private String clientId;

    /**
     * Runs before each test, so every test starts with exactly one client and one property for it
     * in the store.
     */
    @Before
    public void clientWithAProperty() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // The record-tab test relies on this flag when it checks that the trial-expiry holder is
        // not shown.
        account.paid = true;
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Ann");
        client.addProperty("lastname", "Lee");
        // store.insert returns the stored row with its assigned id, which is read back as text.
        clientId = server.store.insert("clients", account, client).get("id").getAsString();
        // Must follow the client insert: the insert helper stamps clientId onto the row, and it is
        // null before that line.
        insert("properties", "street_1", "12 Maple Street", "city", "Springfield");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void propertiesTabListsTheClientsProperty() {
        ClientProfileActivity activity = openProfile();
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        // Position 1 is the Properties tab; positions 2 onward are the record tabs listed in
        // PAGES.
        assertEquals("Properties", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Rows arrive asynchronously, so each pass lays the activity out to let the RecyclerView
        // create its child views; the list view itself may not exist until the tab's page is
        // attached.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_properties);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView properties = activity.findViewById(R.id.recycler_properties);
        // The seeded property has only a street and a city, and the row shows just those two parts
        // joined by ", ".
        assertEquals("12 Maple Street, Springfield",
                ((TextView) properties.getChildAt(0).findViewById(R.id.txt_address)).getText().toString());
    }

    @Test
    public void propertyIsAddedEditedAndDeleted() {
        ClientProfileActivity activity = openProfile();
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        tabs.getTabAt(1).select();
        // Waits for the seeded row first, so a later count of 2 can only mean the new property was
        // added.
        RecyclerView list = propertyRows(activity, 1);

        TextView add = activity.findViewById(R.id.txt_add_properties);
        assertEquals("+ Add property", add.getText().toString());
        ServerSession.tapShown(add);
        // The add sheet is read as the last child fragment of the Properties page, after the
        // looper has run.
        View form = propertyForm(activity);
        ((EditText) form.findViewById(R.id.edit_street_one)).setText("5 Oak Road");
        ((EditText) form.findViewById(R.id.edit_city)).setText("Toronto");
        ((EditText) form.findViewById(R.id.edit_postal_code)).setText("M5V 2T6");
        // The country is picked before the province; each click opens a picker that Dialogs.pick
        // answers by its entry's name.
        form.findViewById(R.id.property_country).performClick();
        Dialogs.pick("Canada");
        form.findViewById(R.id.edit_province).performClick();
        Dialogs.pick("Ontario");
        form.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return list.getChildCount() == 2;
        });
        // The new property is the second stored row, index 1; Canada and Ontario are stored as the
        // combined state_id "CA-ON".
        JsonObject stored = server.store.list("properties", account).get(1);
        assertEquals("CA-ON", stored.get("state_id").getAsString());
        // A full address lists street, city, province, postal code and country, in that order,
        // separated by ", ".
        assertEquals("5 Oak Road, Toronto, Ontario, M5V 2T6, Canada", address(list, 1));

        // Editing opens the same sheet as adding, filled with the row's stored values, as the next
        // assertion shows.
        ServerSession.tapShown(list.getChildAt(1).findViewById(R.id.img_edit));
        View editForm = propertyForm(activity);
        assertEquals("5 Oak Road", ((EditText) editForm.findViewById(R.id.edit_street_one)).getText().toString());
        ((EditText) editForm.findViewById(R.id.edit_city)).setText("Ottawa");
        editForm.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            // The count must stay at 2, so the save replaced the row rather than adding one, and
            // the row must show the new city.
            return list.getChildCount() == 2 && address(list, 1).contains("Ottawa");
        });

        // Deletes the seeded row at index 0 and confirms it through the positive button of the
        // alert it raises.
        ServerSession.tapShown(list.getChildAt(0).findViewById(R.id.img_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return list.getChildCount() == 1;
        });
        // With the first row gone, the edited property moves up to index 0.
        assertEquals("5 Oak Road, Ottawa, Ontario, M5V 2T6, Canada", address(list, 0));
        // A single row is left in the store, so the delete reached the server and not only the
        // list.
        assertEquals(1, server.store.list("properties", account).size());
    }

    @Test
    public void recordTabsListTheClientsRecordsAndOpenATappedOne() {
        // One record per record tab, each holding the field its row shows as the record's number.
        insert("estimates", "status", "Draft", "estimate_no", "EST-1", "estimate_type", "Basic", "currency_symbol", "$", "total", "150.00");
        insert("jobs", "status", "Scheduled", "job_number", "JOB-9", "title", "Roof repair", "schedule_start_date", "2024-05-14");
        insert("invoices", "status", "Draft", "invoice_no", "INV-000001", "currency_symbol", "$", "total", "90.00");
        insert("payments", "status", "Paid", "invoice_number", "INV-000001", "currency_symbol", "$", "amount", "40.00");
        insert("post_inspections", "status", "Open", "post_inspection_no", "PI-3", "tasks", "2 tasks");
        // Another client's job stays off this client's tab.
        server.store.insert("jobs", account, new JsonObject());

        ClientProfileActivity activity = openProfile();
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        // Each entry gives a tab's title, the text in its first row's number field, and the screen
        // a tap on that row starts; an estimate shows its number followed by its type in
        // parentheses, and a payment shows its invoice's number.
        String[][] expected = {{"Estimates", "EST-1(Basic)", EstimateDetailsActivity.class.getName()},
                {"Jobs", "JOB-9", JobDetailsActivity.class.getName()},
                {"Invoices", "INV-000001", InvoiceDetailsActivity.class.getName()},
                {"Payments", "INV-000001", PaymentDetailsActivity.class.getName()},
                {"Post Inspections", "PI-3", TorraBexDetailsActivity.class.getName()}};
        for (int i = 0; i < expected.length; i++) {
            // Record tabs follow the first two tabs, so loop index 0 is tab position 2.
            int position = i + 2;
            assertEquals(expected[i][0], tabs.getTabAt(position).getText().toString());
            tabs.getTabAt(position).select();
            View row = shownFirstRow(activity, PAGES[position - 2]);
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.txt_estimate_number)).getText().toString());
            // a paid account is offered no upgrade, and the filter lies above the rows
            View page = page(activity, PAGES[position - 2]);
            assertFalse(page.findViewById(R.id.trialExpiryPatchHolder).isShown());
            // bounds gives left, top, right and bottom, so this checks that the filter's bottom is
            // no lower than the first row's top.
            assertTrue(ServerSession.bounds(page.findViewById(R.id.spinn_status))[3] <= ServerSession.bounds(row)[1]);
            row.findViewById(R.id.cl_main).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own tap started.
            assertEquals(expected[i][2], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The server recorded the list request, and its client_id parameter must be the profile's
        // client.
        assertEquals(clientId, ServerSession.received(server, "client-module-detail-list").param("client_id"));
    }

    @Test
    public void recordsMadeInTheAppShowTheirTotalWithItsSymbolUnderTheirStatusInWords() {
        // An invoice of 118.80 (see AddInvoiceActivityTest.fillForm) and an estimate of 3 × 12.35, made in the app.
        AddInvoiceActivity invoice = AddInvoiceActivityTest.fillForm(clientId);
        // Saving finishes the form only once the save has gone through, so waiting on isFinishing
        // orders the records before the profile opens.
        invoice.saveButton.performClick();
        ServerSession.waitFor(invoice::isFinishing);
        CreateEstimateActivity estimate = CreateEstimateActivityTest.openFormFor(clientId, "Ann");
        estimate.binding.titleInput.setText("Porch paint");
        // One line of 3 at $12.35 gives the estimate its total of 3 × 12.35 = 37.05, shown as
        // $37.05.
        CreateEstimateActivityTest.addLine(estimate, "Paint walls", "3", "$12.35");
        estimate.binding.saveText.performClick();
        ServerSession.waitFor(estimate::isFinishing);

        ClientProfileActivity activity = openProfile();
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        // Tab, its group's heading and its record's total.
        Object[][] expected = {{2, "Draft", "$37.05"}, {4, "Draft", "$118.80"}};
        for (Object[] tab : expected) {
            int position = (int) tab[0];
            tabs.getTabAt(position).select();
            View row = shownFirstRow(activity, PAGES[position - 2]);
            // The status heading belongs to the first group row of recycler_client_invoice, while
            // the total is read from the record row inside it.
            View group = ((RecyclerView) page(activity, PAGES[position - 2]).findViewById(R.id.recycler_client_invoice)).getChildAt(0);
            assertEquals(tab[1], ((TextView) group.findViewById(R.id.txt_status)).getText().toString());
            assertEquals(tab[2], ((TextView) row.findViewById(R.id.txt_price)).getText().toString());
        }
    }

    @Test
    public void recordTabsFilterByANamedStatus() {
        // The status field holds a lowercase code and estimate_status holds the name; the filter
        // is matched against the name.
        insert("estimates", "status", "draft", "estimate_status", "Draft", "estimate_no", "EST-1", "estimate_type", "Basic");
        insert("estimates", "status", "accepted", "estimate_status", "Accepted", "estimate_no", "EST-2", "estimate_type", "Basic");
        insert("jobs", "status", "Scheduled", "job_number", "JOB-1");
        insert("jobs", "status", "On Hold", "job_number", "JOB-2");
        insert("invoices", "status", "Draft", "invoice_status", "Draft", "invoice_no", "INV-000001");
        insert("invoices", "status", "Paid", "invoice_status", "Paid", "invoice_no", "INV-000002");
        insert("post_inspections", "status", "Draft", "post_inspection_status", "Draft", "post_inspection_no", "PI-1");
        // A status the module's list lacks is offered too, as its record names it.
        insert("post_inspections", "status", "Open", "post_inspection_status", "Open", "post_inspection_no", "PI-2");

        ClientProfileActivity activity = openProfile();
        TabLayout tabs = activity.findViewById(R.id.client_profile_tabs);
        // Tab, the statuses its filter offers, one a record holds (and that record), one no record holds.
        Object[][] expected = {{2, "All, Draft, Accepted, Declined", 2, "EST-2(Basic)", 3},
                {3, "All, Unscheduled, Scheduled, In Progress, On Hold, Requires Invoicing, Archived", 4, "JOB-2", 3},
                {4, "All, Draft, Partially Paid, Paid, Cancelled", 3, "INV-000002", 4},
                {6, "All, Draft, Cancelled, Open", 3, "PI-2", 2}};
        for (Object[] tab : expected) {
            int position = (int) tab[0];
            tabs.getTabAt(position).select();
            // "All" lists both records, one status group each.
            ServerSession.waitFor(() -> {
                ServerSession.layOut(activity);
                return groupCount(activity, PAGES[position - 2]) == 2;
            });
            View page = page(activity, PAGES[position - 2]);
            Spinner filter = page.findViewById(R.id.spinn_status);
            // The filter starts on its first entry, All.
            assertEquals("All", ((TextView) filter.getSelectedView()).getText().toString());
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < filter.getCount(); i++) {
                // Renders each entry with getDropDownView and no view to reuse, so the text is
                // what the open dropdown shows.
                names.append(i == 0 ? "" : ", ").append(((TextView) filter.getAdapter().getDropDownView(i, null, filter)).getText());
            }
            assertEquals(tab[1], names.toString());
            // Picking an entry reloads the tab; the wait passes once only one status group is
            // left.
            filter.setSelection((int) tab[2]);
            ServerSession.waitFor(() -> {
                ServerSession.layOut(activity);
                return groupCount(activity, PAGES[position - 2]) == 1;
            });
            assertEquals(tab[3], ((TextView) firstRow(activity, PAGES[position - 2]).findViewById(R.id.txt_estimate_number)).getText().toString());
            // A status no record holds lists nothing: the tab's empty state shows.
            filter.setSelection((int) tab[4]);
            ServerSession.waitFor(() -> {
                ServerSession.layOut(activity);
                // groupCount is also 0 while the page has no list, so the wait also needs the
                // empty-state view to be shown.
                return groupCount(activity, PAGES[position - 2]) == 0 && page.findViewById(R.id.no_data_View).isShown();
            });
        }
    }

    @Test
    public void newInvoiceFromAnEarlierOpenedProfileIsForThatProfilesClient() {
        JsonObject bob = new JsonObject();
        bob.addProperty("firstname", "Bob");
        // A second client, so the list waits for two rows and two profiles can be opened.
        server.store.insert("clients", account, bob);
        HomeActivity home = openClients(2);
        // Both profiles show their Invoices tab; the first one opened is used after the second.
        ClientProfileActivity[] profiles = new ClientProfileActivity[2];
        for (int i = 0; i < 2; i++) {
            ClientProfileActivity profile = openProfile(home, i);
            ((TabLayout) profile.findViewById(R.id.client_profile_tabs)).getTabAt(4).select();
            ServerSession.waitFor(() -> {
                ServerSession.layOut(profile);
                return page(profile, ClientInvoicesFragment.class) != null;
            });
            profiles[i] = profile;
        }
        // The add button is tapped in the first profile after the second has been opened; the new
        // invoice must be for the first profile's client, not the one opened later.
        page(profiles[0], ClientInvoicesFragment.class).findViewById(R.id.btn_add_new).performClick();
        Intent add = shadowOf(profiles[0]).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), add.getComponent().getClassName());
        // The client handed to the add-invoice screen is compared with the client_id extra that
        // started the first profile.
        assertEquals(profiles[0].getIntent().getStringExtra("client_id"),
                ((ClientListModel) add.getParcelableExtra("client_data")).getId());
    }

    @Test
    public void profileTabShowsWhatTheClientLacksOneUnderAnother() {
        // Ann Lee has no phone, e-mail, company, website or address.
        View page = profilePage(openProfile());
        // With no phone stored, the mobile line shows its no-data sentence instead of a number.
        assertEquals("There is no mobile number for this Client.", ((TextView) page.findViewById(R.id.txt_mobile)).getText().toString());
        // The four no-data lines are given in screen order, top to bottom.
        ServerSession.assertApart(page.findViewById(R.id.txt_mobile), page.findViewById(R.id.txt_email),
                page.findViewById(R.id.txt_noDataCompanyDetails), page.findViewById(R.id.txt_noBillingAddress));
    }

    private ClientProfileActivity openProfile() {
        // One stored client, so the list waits for one row and opens the row at index 0.
        return openProfile(openClients(1), 0);
    }

    /** Drawer -> Clients, once the list shows this many clients. */
    private static HomeActivity openClients(int count) {
        // openHome returns the home screen for the session logged in before each test.
        HomeActivity home = ServerSession.openHome();
        // The record tabs' status filters come with the dashboard's module statuses.
        ServerSession.settle();
        ServerSession.openDrawerItem(home, R.id.nav_client);
        RecyclerView clients = home.findViewById(R.id.recycler_clients);
        // The wait needs exactly count rows laid out, so the stored clients must match the count
        // given.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return clients.getChildCount() == count;
        });
        return home;
    }

    /** Taps the client list's row at this index and returns the profile it opens, its header shown. */
    private static ClientProfileActivity openProfile(HomeActivity home, int index) {
        ((RecyclerView) home.findViewById(R.id.recycler_clients)).getChildAt(index).findViewById(R.id.cl_main).performClick();
        // Robolectric does not launch started activities itself, so the intent the tap recorded is
        // taken from the shadow and built with setup, which runs the activity through create,
        // start and resume.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ClientProfileActivity activity = Robolectric.buildActivity(ClientProfileActivity.class, intent).setup().get();
        // A non-empty header shows that the client's details have arrived from the server.
        ServerSession.waitFor(() -> ((TextView) activity.findViewById(R.id.txt_header)).length() > 0);
        return activity;
    }

    /** Lays the screen out until the Profile tab shows the client's phone line, and returns the tab's view. */
    private static View profilePage(ClientProfileActivity activity) {
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            View page = page(activity, ClientProfileFragment.class);
            // The Profile page is null until the pager attaches its fragment, and the mobile line
            // is empty until its data arrive.
            return page != null && ((TextView) page.findViewById(R.id.txt_mobile)).length() > 0;
        });
        return page(activity, ClientProfileFragment.class);
    }

    private static RecyclerView propertyRows(ClientProfileActivity activity, int count) {
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_properties);
            return list != null && list.getChildCount() == count;
        });
        // The list is looked up again after the wait, because it may not exist before the tab's
        // page is attached.
        return activity.findViewById(R.id.recycler_properties);
    }

    /** The open add/edit property sheet's view. */
    private static View propertyForm(ClientProfileActivity activity) {
        // Runs pending main-thread work so the sheet's fragment transaction has been applied
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof PropertiesFragment)) continue;
            // The last child fragment is taken to be the sheet most recently opened.
            return page.getChildFragmentManager().getFragments().get(page.getChildFragmentManager().getFragments().size() - 1).getView();
        }
        // Reached only if no PropertiesFragment is attached, that is, when the Properties tab has
        // not been selected.
        throw new AssertionError("no properties tab");
    }

    private static String address(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txt_address)).getText().toString();
    }

    /** The view of the tab's page (the pager's fragment of the given class), or null while it has none. */
    private static View page(ClientProfileActivity activity, Class<?> page) {
        View view = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last matching fragment; its view is null until that fragment has
            // created one.
            if (page.isInstance(fragment)) view = fragment.getView();
        }
        return view;
    }

    /** How many status groups the tab's page lists. */
    private static int groupCount(ClientProfileActivity activity, Class<?> page) {
        View view = page(activity, page);
        RecyclerView groups = view == null ? null : view.findViewById(R.id.recycler_client_invoice);
        // No page or no list counts as zero groups, so a wait for 0 also passes before the page is
        // ready.
        return groups == null ? 0 : groups.getChildCount();
    }

    /** Lays the screen out until the tab's page shows a record row, and returns the first. */
    private static View shownFirstRow(ClientProfileActivity activity, Class<?> page) {
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return firstRow(activity, page) != null;
        });
        return firstRow(activity, page);
    }

    /** The first record row of the tab's page, or null while it has none. */
    private static View firstRow(ClientProfileActivity activity, Class<?> page) {
        View view = page(activity, page);
        RecyclerView groups = view == null ? null : view.findViewById(R.id.recycler_client_invoice);
        if (groups == null || groups.getChildCount() == 0) return null;
        // Payments are one flat list; the other tabs group their rows by status.
        RecyclerView rows = groups.getChildAt(0).findViewById(R.id.recycler_invoice);
        // Payments rows sit directly in the outer list, so the first child is itself the row.
        if (rows == null) return groups.getChildAt(0);
        // A status group that has not yet laid out its rows gives null, and the caller's wait
        // keeps polling.
        return rows.getChildCount() == 0 ? null : rows.getChildAt(0);
    }

    private void insert(String table, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("client_id", clientId);
        // Fields are read as name and value pairs, so an odd count throws at fields[i + 1]; a
        // "client_id" pair given here replaces the one set above.
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        server.store.insert(table, account, row);
    }
}
