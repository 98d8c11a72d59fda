/*
 * Exercises AddJobActivity, opened from the Jobs drawer item's add button, for a paid account.
 * Client, property, team and document pickers are not driven: pick and teamDateAndSave feed the
 * form the result such a screen would return, through the shadow's receiveResult. The estimate and
 * invoice pickers are dialog fragments, so openPicker and search lay the dialog's own window out
 * while polling with a condition. Tests then check the store, the requests the server recorded,
 * the toast, and the next activity the form started. The public static helpers pick and
 * teamDateAndSave take the form and account from the caller.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.savvi.rangedatepicker.CalendarPickerView;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Creating a job from the drawer's Jobs list against the stand-in server: the plus button opens the
 * add-job form, saving it empty names what is missing, and saving it filled stores the job and
 * opens its details (a job that does not repeat shows no error). The estimate and invoice pickers
 * show their header, search field, then their rows or their empty panel, one below another; a search
 * with no hit says so. A picked document's contract row shows its tooltip and the arrow that opens
 * the contracts.
 */
@RunWith(RobolectricTestRunner.class)
public class AddJobActivityTest extends ServerSession.WithServer {

    @Test
    public void savedJobIsStoredAndItsDetailsOpen() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The profile's first name is set here, alongside the staff member of the same name added
        // in teamDateAndSave.
        account.profile.addProperty("first_name", "Dana");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AddJobActivity.class.getName(), started.getComponent().getClassName());
        // The form is built from the intent the button recorded, since Robolectric does not start
        // it.
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, started).setup().get();

        ((EditText) form.findViewById(R.id.edt_job_title)).setText("Gutter cleaning");
        // Choosing No takes the client and property from the pickers instead of from an estimate
        // or invoice.
        form.findViewById(R.id.radioNo).performClick();
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Sam");
        client.setLastname("Lee");
        // The picked client is handed back as the parcelable under GetClientActivity's result key.
        pick(form, R.id.txt_add_client, GetClientActivity.intentGetClientResult, client);
        PropertiesList property = new PropertiesList();
        property.setProperty_id("5");
        property.setStreet1("12 Elm St");
        property.setCity("Springfield");
        // Only the property's id, street and city are set; the form takes the picked object as it
        // is.
        pick(form, R.id.txt_add_property, GetPropertyActivity.EXTRA_SELECTED_PROPERTY, property);
        teamDateAndSave(form, account);
        ServerSession.settle();
        // "Does not Repeat" asks for its visits too: the one date, with no error shown.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Job added successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject job = server.store.list("jobs", account).get(0);
        assertEquals("Gutter cleaning", job.get("title").getAsString());
        assertEquals("Sam Lee", job.get("client_name").getAsString());
        // A job done once stores exactly one visit.
        assertEquals(1, server.store.list("job_visits", account).size());
        Intent details = shadowOf(form).getNextStartedActivity();
        assertNotNull(details);
        // The details screen is started with the stored job's id, read back from the store.
        assertEquals(job.get("id").getAsString(), details.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    @Test
    public void saveOnAnEmptyFormNamesTheMissingFields() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ServerSession.layOut(form);
        // Cancel and Save side by side in the header
        assertTrue(ServerSession.bounds(form.findViewById(R.id.txt_cancel))[2] <= ServerSession.bounds(form.findViewById(R.id.txt_save))[0]);

        // Untouched: No is checked, so the client section shows and the missing client is named.
        assertTrue(form.findViewById(R.id.txt_add_client).isShown());
        // tapShown taps a view only once it is on screen.
        ServerSession.tapShown(form.findViewById(R.id.txt_save));
        // The missing fields are named in the form's field order, joined by commas with no spaces,
        // in a toast whose own layout holds the text view.
        assertEquals("Enter title,Client details missing,Client Property Address missing,Schedule date is required,Add Team Member",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        // An invalid form sends no add-job request to the server.
        assertNull(ServerSession.received(server, "add-job"));
    }

    @Test
    public void jobFromAPickedEstimateTakesTheEstimatesClient() throws Exception {
        // Both document tests share createFromDocument and differ only in the picker button, store
        // table, number field and relation type.
        createFromDocument(R.id.txt_add_estimate, "estimates", "estimate_no", "estimate");
    }

    @Test
    public void jobFromAPickedInvoiceTakesTheInvoicesClient() throws Exception {
        createFromDocument(R.id.txt_add_invoice, "invoices", "invoice_no", "invoice");
    }

    @Test
    public void pickersWithNothingToPickShowTheirEmptyPanelBelowTheField() throws Exception {
        server.store.register("dana@example.com", "secret123").paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Choosing Yes shows the estimate and invoice links that open the pickers.
        form.findViewById(R.id.radioYes).performClick();
        for (int pickerButton : new int[]{R.id.txt_add_estimate, R.id.txt_add_invoice}) {
            // With nothing stored, the picker is ready once its title shows the empty message.
            Dialog picker = openPicker(form, pickerButton, dialog -> ((TextView) dialog.findViewById(R.id.title)).length() > 0);
            ServerSession.assertApart(picker.findViewById(R.id.image_close), picker.findViewById(R.id.txt_header),
                    picker.findViewById(R.id.edt_title), picker.findViewById(R.id.title), picker.findViewById(R.id.description));
            ServerSession.tapShown(picker.findViewById(R.id.image_close));
            // Lets the dismissal finish so the next picker is the only attached fragment.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void repeatChosenWhenTheVisitsReplyHasNoDataKeepsTheFormOpen() throws Exception {
        server.store.register("dana@example.com", "secret123").paid = true;
        // The visits endpoint answers successfully but with null data.
        server.on("get-recurring-visit-details", request -> StubServer.ok("Visits", null));
        // Logging in from the login screen loads the repeat choices.
        HomeActivity home = ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edt_job_title)).setText("Gutter cleaning");
        ((CalendarPickerView) form.findViewById(R.id.calendar_view)).selectDate(new Date());
        ServerSession.layOut(form);
        ((Spinner) form.findViewById(R.id.repeat_type)).setSelection(1);
        ServerSession.layOut(form);
        ServerSession.waitFor(() -> ServerSession.received(server, "get-recurring-visit-details") != null);
        ServerSession.settle();
        // After a reply with no data, the form stays open with its typed title intact.
        assertFalse(form.isFinishing());
        assertEquals("Gutter cleaning", ((EditText) form.findViewById(R.id.edt_job_title)).getText().toString());
    }

    /** Taps the form's estimate or invoice link and waits, laying its dialog out, until ready holds for it. */
    private static Dialog openPicker(AddJobActivity form, int pickerButton, Predicate<Dialog> ready) {
        form.findViewById(pickerButton).performClick();
        Dialog[] shown = new Dialog[1];
        ServerSession.waitFor(() -> {
            // The picker is taken as the first attached fragment, so no other fragment may be
            // attached to the form.
            if (form.getSupportFragmentManager().getFragments().isEmpty()) return false;
            shown[0] = ((DialogFragment) form.getSupportFragmentManager().getFragments().get(0)).getDialog();
            if (shown[0] == null) return false;
            // A dialog has its own window, so its decor view is laid out apart from the activity.
            ServerSession.layOut(shown[0].getWindow().getDecorView());
            return ready.test(shown[0]);
        });
        return shown[0];
    }

    /** Types the text in the picker's search field and waits, laying its dialog out, until ready holds for it. */
    private static void search(Dialog picker, String text, Predicate<Dialog> ready) {
        EditText field = picker.findViewById(R.id.edt_title);
        field.requestFocus();
        // Focus comes first, then the text, the way typing in the field happens.
        field.setText(text);
        // Advances the main looper by one second so work the text change posted with a delay can
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picker.getWindow().getDecorView());
            return ready.test(picker);
        });
    }

    /** Links the job to the stored estimate or invoice picked in the form's picker, then saves it. */
    private void createFromDocument(int pickerButton, String table, String numberField, String relType) throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        JsonObject property = new JsonObject();
        property.addProperty("client_id", clientId);
        property.addProperty("street_1", "12 Elm St");
        server.store.insert("properties", account, property);
        JsonObject document = new JsonObject();
        document.addProperty("client_id", clientId);
        document.addProperty("client_name", "Sam Lee");
        document.addProperty(numberField, "DOC-4");
        // estimate_type is set for either table; only the number field named by the caller
        // changes.
        document.addProperty("estimate_type", "Basic Estimate");
        String documentId = server.store.insert(table, account, document).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edt_job_title)).setText("Gutter cleaning");
        form.findViewById(R.id.radioYes).performClick();
        // The one stored document must appear as the only row.
        Predicate<Dialog> hasTheRow = dialog -> ((RecyclerView) dialog.findViewById(R.id.recycler_productService)).getChildCount() == 1;
        Dialog picker = openPicker(form, pickerButton, hasTheRow);
        // A search with no hit says so; cleared, the row is back.
        search(picker, "zzqx", dialog -> dialog.findViewById(R.id.title).isShown()
                && ("No " + table + " found").contentEquals(((TextView) dialog.findViewById(R.id.title)).getText()));
        // Clearing the search must bring the single row back before it is tapped.
        search(picker, "", hasTheRow);
        View row = ((RecyclerView) picker.findViewById(R.id.recycler_productService)).getChildAt(0);
        // The header, the search field, then the row.
        ServerSession.assertApart(picker.findViewById(R.id.image_close), picker.findViewById(R.id.txt_header),
                picker.findViewById(R.id.edt_title), row);
        // Tapping the row fills the form's client from the document's client_name.
        row.findViewById(R.id.cl_main).performClick();
        assertEquals("Sam Lee", ((TextView) form.findViewById(R.id.txt_selection_client_name)).getText().toString().trim());
        // The document's contract row: its tooltip tells of contracts, its arrow opens them.
        ServerSession.layOut(form);
        // tapItsAction acts on the views found by id, showing the tooltip popup and then starting
        // the contracts list.
        ServerSession.tapItsAction(form.findViewById(R.id.contract_tooltip));
        assertEquals(form.getString(R.string.contract_toolTip),
                ((TextView) shadowOf(form.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());
        ServerSession.tapItsAction(form.findViewById(R.id.forword_arrow));
        // The arrow starts the contract list screen.
        assertEquals(CommonContractListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        teamDateAndSave(form, account);

        JsonObject job = server.store.list("jobs", account).get(0);
        // The stored job links to the document by rel_type, which is "estimate" or "invoice", and
        // by rel_id, the document's stored id.
        assertEquals(relType, job.get("rel_type").getAsString());
        assertEquals(documentId, job.get("rel_id").getAsString());
        assertEquals(clientId, job.get("client_id").getAsString());
        // The property's street comes from the client's stored property, not from a picker.
        assertEquals("12 Elm St", job.get("property_street").getAsString());
    }

    /** Assigns the account, picks today once and saves; waits until the form closes. */
    public static void teamDateAndSave(AddJobActivity form, Store.Account account) {
        // Opens the staff picker, then answers it with one staff member whose id is the account's
        // user id.
        form.findViewById(R.id.txt_add_Team_member).performClick();
        ArrayList<StaffListDataItem> team = new ArrayList<>();
        team.add(new StaffListDataItem("Dana", String.valueOf(account.userId)));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("Staffs", team));
        ((CalendarPickerView) form.findViewById(R.id.calendar_view)).selectDate(new Date());
        form.findViewById(R.id.onceRadio).performClick();
        form.findViewById(R.id.txt_save).performClick();
        // The form finishes only after a successful save, so callers can read the store as soon as
        // this returns.
        ServerSession.waitFor(() -> form.isFinishing());
    }

    /** Taps the picker row and answers it as the picker screen does when an item is chosen. */
    public static void pick(AddJobActivity form, int button, String key, android.os.Parcelable chosen) {
        // The click records the picker's intent; receiveResult then delivers RESULT_OK and the
        // chosen item to the form as that picker's result.
        form.findViewById(button).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(key, chosen));
    }
}
