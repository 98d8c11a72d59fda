/*
 * Exercises the job detail screen against the test server's store. Setup registers a paid account,
 * then stores a client and a job linked to it by client_id, and logs in. Each test then opens the
 * job through the drawer list with openJob before acting on it. Menu actions go through openMenu's
 * popup listener, and the more-actions sheet and invoice dialogs are reached through dialogOf.
 * dialogOf polls the screen's fragment manager until a dialog fragment's dialog shows. Results are
 * checked either in the store's lists for the account or in the intent the screen starts next.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Models.Invoice.ForNewInvoicingDetail;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * A job opened from the drawer's Jobs list against the stand-in server: the job screen shows the
 * stored job and a tap on its client's name opens the client; its menu duplicates and deletes it,
 * its more-actions sheet changes its status and mails the client, and "Invoice visits" invoices its
 * completed visits (its Cancel closes it).
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest extends ServerSession.WithServer {

    /**
     * ISO form, for example 2030-05-14, as LocalDate.toString gives it. It is the job's only
     * scheduled date and is what a duplicate's schedule_start_date must equal.
     */
    private static final String TODAY = java.time.LocalDate.now().toString();

    private Store.Account account;
    /**
     * Holds the record that insert returned. The estimate test adds fields to it after storing and
     * expects the screen to load them, so it relies on this object being the stored one.
     */
    private JsonObject job;

    @Before
    public void storedJob() throws Exception {
        // Each test starts from this single account, and every insert below is made under it.
        account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Sam");
        client.addProperty("lastname", "Lee");
        client.addProperty("email", "sam@example.com");
        // The client's id links the job to the client. The mail test expects the client's email to
        // become the recipient.
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        // A job as add-job stores it.
        job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.addProperty("job_number", "JOB-77");
        job.addProperty("status", "Scheduled");
        job.addProperty("status_code", "scheduled");
        job.addProperty("client_id", clientId);
        job.addProperty("client_name", "Sam Lee");
        job.addProperty("client_phonenumber", "5550100");
        job.addProperty("property_id", "5");
        job.addProperty("property_street", "12 Elm St");
        job.addProperty("existing_estimate_invoice", "0");
        job.addProperty("is_schedule_later", "0");
        job.addProperty("is_any_time", "1");
        JsonArray dates = new JsonArray();
        dates.add(TODAY);
        job.add("scheduled_dates", dates);
        JsonObject member = new JsonObject();
        // The only team member is the account's own user, with the id as a string as the job
        // stores it.
        member.addProperty("id", String.valueOf(account.userId));
        member.addProperty("firstname", "Dana");
        member.addProperty("full_name", "Dana");
        JsonArray team = new JsonArray();
        team.add(member);
        job.add("assigned_team_members", team);
        job.add("contract_details", new JsonObject());
        job = server.store.insert("jobs", account, job);
        // Logging in comes after all data is stored, so the first load sees the complete job.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void tappedJobShowsItsStoredDetails() {
        JobDetailsActivity details = openJob();
        assertEquals("Scheduled", ((TextView) details.findViewById(R.id.txt_status)).getText().toString());
        // Status is read only after openJob has waited for the title, so the loaded job is what is
        // shown.
        callsAndMaps(details);
        // A finger on the client's name opens the client's profile.
        assertEquals(ClientProfileActivity.class.getName(),
                ServerSession.openByTouch(details, details.findViewById(R.id.txtClient)).getComponent().getClassName());
    }

    /** The client's phone (5550100) dials, the property's arrow opens the map of 12 Elm St. */
    static void callsAndMaps(Activity details) {
        // getNextStartedActivity removes the intent it returns, so each check reads exactly the
        // intent the tap just before it started.
        ServerSession.tapItsAction(details.findViewById(R.id.img_call));
        assertEquals("tel:5550100", shadowOf(details).getNextStartedActivity().getDataString());
        ServerSession.tapItsAction(details.findViewById(R.id.see_property_arrow));
        // Only the end of the map URL is checked. The street's spaces arrive percent-encoded as
        // %20.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().endsWith("maps?q=12%20Elm%20St"));
    }

    @Test
    public void duplicateOpensTheFormFilledFromTheJobAndSavesACopy() {
        JobDetailsActivity details = openJob();
        PopupMenu menu = openMenu(details);
        // Duplicate must be offered for a scheduled job before it is chosen.
        assertTrue(menu.getMenu().findItem(R.id.action_duplicate).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_duplicate));
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Roof repair", ((EditText) form.findViewById(R.id.edt_job_title)).getText().toString());
        assertEquals("Sam Lee", ((TextView) form.findViewById(R.id.txt_client_name)).getText().toString().trim());
        // The form is saved with the once schedule option chosen.
        form.findViewById(R.id.onceRadio).performClick();
        form.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(form::isFinishing);
        // Index 1 is the copy, because the original job is stored first. The copy's
        // schedule_start_date must carry TODAY over from the original's scheduled dates.
        JsonObject copy = server.store.list("jobs", account).get(1);
        assertEquals("Roof repair", copy.get("title").getAsString());
        assertEquals(TODAY, copy.get("schedule_start_date").getAsString());
    }

    @Test
    public void duplicateOfAJobFromAnEstimateKeepsTheEstimate() {
        JsonObject estimate = new JsonObject();
        // The estimate belongs to the job's own client.
        estimate.addProperty("client_id", job.get("client_id").getAsString());
        estimate.addProperty("estimate_no", "EST-4");
        String estimateId = server.store.insert("estimates", account, estimate).get("id").getAsString();
        // Turns the stored job into one made from the estimate. This runs before openJob, so the
        // screen loads these fields.
        job.addProperty("existing_estimate_invoice", "1");
        job.addProperty("rel_type", "estimate");
        job.addProperty("rel_id", estimateId);
        job.addProperty("rel_number", "EST-4");
        JobDetailsActivity details = openJob();
        PopupMenu menu = openMenu(details);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_duplicate));
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.onceRadio).performClick();
        form.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(form::isFinishing);
        // The copy keeps the original's rel_id, the estimate's id as stored.
        assertEquals(estimateId, server.store.list("jobs", account).get(1).get("rel_id").getAsString());
    }

    @Test
    public void deleteAfterConfirmationRemovesTheJob() {
        JobDetailsActivity details = openJob();
        PopupMenu menu = openMenu(details);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation deletes the job. The screen finishes only after
        // the server answers, and the account's job list is then empty.
        ServerSession.waitFor(details::isFinishing);
        assertTrue(server.store.list("jobs", account).isEmpty());
    }

    @Test
    public void moreActionsHoldResumeAndCloseTheJob() {
        JobDetailsActivity details = openJob();
        TextView status = details.findViewById(R.id.txt_status);
        View sheet = openMoreActions(details);
        // From Scheduled the sheet offers Hold but hides In Progress.
        assertEquals(View.GONE, sheet.findViewById(R.id.mark_in_progress).getVisibility());
        sheet.findViewById(R.id.mark_hold).performClick();
        // Each status change is polled on the screen's status text, because it reaches the screen
        // through the server's answer.
        ServerSession.waitFor(() -> status.getText().toString().equals("On Hold"));

        // A job on hold can only be taken up again.
        sheet = openMoreActions(details);
        // Each call to openMoreActions opens a fresh sheet, so visibility reflects the new status.
        assertEquals(View.GONE, sheet.findViewById(R.id.mark_hold).getVisibility());
        sheet.findViewById(R.id.mark_in_progress).performClick();
        ServerSession.waitFor(() -> status.getText().toString().equals("In Progress"));

        // Closing asks which archive option to use first.
        openMoreActions(details).findViewById(R.id.mark_close_job).performClick();
        Dialog[] options = new Dialog[1];
        // The options dialog appears asynchronously. The assignment inside the condition keeps the
        // dialog for the item click that follows. The instanceof check waits for the androidx
        // AlertDialog with its list, not some earlier dialog.
        ServerSession.waitFor(() -> (options[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && options[0].isShowing());
        ((AlertDialog) options[0]).getListView().performItemClick(null, 1, 1);
        // Clicking list position 1 archives the job. The stored job's archive_option must then be
        // archive_with_visits.
        ServerSession.waitFor(() -> status.getText().toString().equals("Archived"));
        assertEquals("archive_with_visits", server.store.list("jobs", account).get(0).get("archive_option").getAsString());
    }

    @Test
    public void confirmationMailIsAddressedToTheJobsClient() {
        JobDetailsActivity details = openJob();
        // The sheet's confirmation mail button starts the email screen with an intent built from
        // the job.
        openMoreActions(details).findViewById(R.id.btn_confirmation_mail).performClick();
        Intent mail = shadowOf(details).getNextStartedActivity();
        EmailActivity screen = Robolectric.buildActivity(EmailActivity.class, mail).setup().get();
        EditText to = screen.findViewById(R.id.et_email);
        // The recipient field is filled asynchronously from the client's stored email. The subject
        // must name the job number.
        ServerSession.waitFor(() -> to.getText().toString().equals("sam@example.com"));
        assertTrue(((EditText) screen.findViewById(R.id.edit_subject)).getText().toString().contains("JOB-77"));
    }

    @Test
    public void completedVisitsAreInvoicedAtTheAmountPerVisit() {
        String jobId = job.get("id").getAsString();
        // Two visits on the job, one completed and one scheduled. Only the completed visit's id is
        // kept, because only it may be invoiced.
        String completed = visit(jobId, "Completed");
        visit(jobId, "Scheduled");
        JobDetailsActivity details = openJob();
        // Cancel closes the list; a second tap opens it again.
        details.findViewById(R.id.btn_invoice_visits).performClick();
        // The first opening of the invoice dialog is only to check that Cancel closes it.
        Dialog cancelled = dialogOf(details);
        // Laid out first so the Cancel view has a size that tapShown can touch.
        ServerSession.layOut(cancelled.getWindow().getDecorView());
        ServerSession.tapShown(cancelled.findViewById(R.id.txt_cancel));
        // Runs the pending dismissal before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(cancelled.isShowing());
        details.findViewById(R.id.btn_invoice_visits).performClick();
        Dialog visits = dialogOf(details);
        RecyclerView list = visits.findViewById(R.id.visit_List);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(visits.getWindow().getDecorView());
            // Exactly one row: the scheduled visit is left out of the list.
            return list.getChildCount() == 1;
        });
        visits.findViewById(R.id.txt_save).performClick();
        Dialog amount = dialogOf(details);
        EditText field = amount.findViewById(R.id.edit_amount);
        // The amount is typed with a currency sign, yet the first line item's final total must
        // come out as 50.0.
        field.setText("$50");
        amount.findViewById(R.id.btn_yes).performClick();
        // peekNextStartedActivity does not consume the intent, so the get call that follows still
        // returns it.
        ServerSession.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), started.getComponent().getClassName());
        ForNewInvoicingDetail invoice = started.getParcelableExtra("invoice_bundle");
        // The invoice bundle lists the completed visit alone.
        assertEquals(java.util.List.of(completed), invoice.getJobVisitIds());
        assertEquals(50.0, invoice.getLineItemDetails().get(0).getFinalTotal(), 0.001);
    }

    /**
     * Same path as a user takes: the first row of the Jobs list in the drawer, with a check that
     * the tap started the job screen.
     */
    private JobDetailsActivity openJob() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, started).setup().get();
        TextView title = details.findViewById(R.id.txt_job_title);
        // Waiting for the title makes sure the job has loaded before the test acts on the screen.
        ServerSession.waitFor(() -> title.getText().toString().equals("Roof repair"));
        // A final layout gives the views sizes for touch-based taps.
        ServerSession.layOut(details);
        return details;
    }

    private static PopupMenu openMenu(JobDetailsActivity details) {
        details.findViewById(R.id.img_setting).performClick();
        // The icon's click shows the popup, and the latest shown popup is that menu.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Opens the more-actions sheet and returns its view. */
    private static View openMoreActions(JobDetailsActivity details) {
        details.findViewById(R.id.btn_moreAction).performClick();
        // Runs the queued fragment transaction so the sheet's dialog exists before dialogOf polls.
        ShadowLooper.idleMainLooper();
        // The root view of the Hold button is the whole sheet, so callers can find its other
        // buttons from it.
        return dialogOf(details).findViewById(R.id.mark_hold).getRootView();
    }

    /** The dialog of the screen's last shown dialog fragment, once it shows. */
    private static Dialog dialogOf(JobDetailsActivity details) {
        Dialog[] dialog = new Dialog[1];
        ServerSession.waitFor(() -> {
            // The last fragment is the most recently added one. An empty list or a fragment that
            // is not a dialog fragment yields null, and polling continues.
            java.util.List<Fragment> fragments = details.getSupportFragmentManager().getFragments();
            Fragment last = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
            dialog[0] = last instanceof DialogFragment ? ((DialogFragment) last).getDialog() : null;
            return dialog[0] != null && dialog[0].isShowing();
        });
        return dialog[0];
    }

    private String visit(String jobId, String status) {
        JsonObject visit = new JsonObject();
        visit.addProperty("job_id", jobId);
        visit.addProperty("title", "Roof repair");
        // A fixed date, so the visits do not depend on the day the test runs.
        visit.addProperty("schedule_date", "2030-05-14");
        visit.addProperty("status", status);
        // Returns the visit's id as the store assigned it.
        return server.store.insert("job_visits", account, visit).get("id").getAsString();
    }
}
