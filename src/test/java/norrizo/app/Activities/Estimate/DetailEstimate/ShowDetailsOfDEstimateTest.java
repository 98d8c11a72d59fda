/*
 * Runs a detailed estimate through its screen against a stub server, from the drawer's Estimates
 * list to its tabs, its more-actions sheet, its settings menu and its Areas tab. The setup stores
 * an account, a client and an estimate with one area, one task and one requested change, logs in,
 * and opens the list's first row. Each test then drives the opened activity and checks both the
 * screen and the rows the server's store holds. The helpers action, waitForStarted and shows open
 * the sheet, wait for a started screen and search the view tree for a text.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.estimate.areas.AreasTasksManagerFragment;
import app.estimate.areas.DetailEstimateDiscountDialog;
import app.estimate.details.EstimateActionsSheet;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Estimate.CreateEstimateActivityTest;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Activities.SignatureFeature.ContractPreviewActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import stubserver.Store;

/**
 * A stored PRO+ (detailed) estimate opened from the drawer's Estimates list: the detailed screen
 * shows its area and task (the Areas tab's edit image opens the discount), the arrows of its Details
 * tab open the client and the contract, and the changes the client asked for, and its back image
 * closes it; its more-actions sheet converts it
 * to an invoice that opens, declines it, and offers an unpaid account the upgrade for QuickBooks;
 * the settings menu edits its header, and asks before a change of signatures clears them; the Areas
 * tab deletes its task and its area.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailsOfDEstimateTest extends ServerSession.WithServer {

    /**
     * The registered account, never marked paid, so the push_to_QB action leads to the membership
     * page.
     */
    private Store.Account account;
    /**
     * The stored estimate's id, which the tests use to find its row in the store after each
     * change.
     */
    private String id;
    /**
     * The detailed screen built from the intent the list's row started; the tests rebuild it when
     * they need it opened a second time.
     */
    private ShowDetailsOfDEstimate activity;

    @Before
    public void openedFromTheList() throws Exception {
        // Everything is stored before logging in, so the list's first and only row is this
        // estimate.
        account = server.store.register("dana@example.com", "secret123");
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        // The client's id goes into the estimate's client_id, which gives the Details tab's client
        // arrow a profile to open.
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        JsonObject task = new JsonObject();
        task.addProperty("task_id", "t1");
        task.addProperty("title", "Paint walls");
        task.addProperty("task_labour_cost", "60");
        task.addProperty("task_supply_cost", "0");
        task.addProperty("task_final_total", "60");
        task.add("supplies", new JsonArray());
        task.add("task_tax", new JsonArray());
        // Areas hold their tasks: one area with one task worth 60. This makes the estimate's
        // subtotal and total 60.00, and $0.00 once the task is deleted.
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject area = new JsonObject();
        area.addProperty("area_id", "a1");
        area.addProperty("name", "Kitchen");
        area.add("tasks", tasks);
        JsonArray areas = new JsonArray();
        areas.add(area);
        // The one entry in request_changes, whose comment text the Requested Changes tab is
        // expected to show.
        JsonObject change = new JsonObject();
        change.addProperty("request_comment", "Please use a lighter blue.");
        change.addProperty("date", "2024-05-02");
        JsonArray changes = new JsonArray();
        changes.add(change);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("job_title", "Kitchen refresh");
        estimate.addProperty("client_id", clientId);
        estimate.addProperty("client_name", "Sam Lee");
        // The PRO+ type; the assertion below checks that the list routes this row to the detailed
        // screen.
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("subtotal", "60.00");
        estimate.addProperty("final_labour_charges", "60.00");
        estimate.addProperty("final_supply_charges", "0.00");
        estimate.addProperty("total", "60.00");
        // As detail-estimate-store writes them: global tax, on labour and supplies.
        estimate.addProperty("tax_type", "global");
        estimate.addProperty("global_tax_for", "");
        estimate.add("global_tax", new JsonArray());
        estimate.add("areas", areas);
        estimate.add("request_changes", changes);
        estimate.addProperty("term_contracts_title", "Standard terms");
        estimate.addProperty("term_contracts_description", "Paid on completion.");
        id = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        // Opens the Estimates list from the drawer and taps its first row, returning the intent
        // that the tap started.
        Intent started = ServerSession.openFirstRow(home, R.id.nav_estimate, R.id.recycler_expense);
        assertEquals(ShowDetailsOfDEstimate.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(ShowDetailsOfDEstimate.class, started).setup().get();
        // The screen fills activity.estimate after it has loaded the estimate, and every test
        // reads it, so the setup waits until it is set.
        ServerSession.waitFor(() -> activity.estimate != null);
    }

    @Test
    public void tappedDetailedEstimateShowsItsAreaTaskAndRequestedChanges() {
        assertEquals(id, activity.estimate.getEstimateId());
        assertEquals("Kitchen refresh", activity.binding.txtEstimateTitle.getText().toString());
        View root = activity.getWindow().getDecorView();
        // The loop lays the screen out on each check, so rows that arrive after the load get drawn
        // before shows searches for the area name and the task title.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return shows(root, "Kitchen") && shows(root, "Paint walls");
        });
        // The Areas tab's edit image opens the discount.
        ServerSession.tapItsAction(activity.findViewById(R.id.img_edit_total));
        // Idling the main looper runs the pending fragment transaction, so the dialog can be found
        // in the next step.
        ShadowLooper.idleMainLooper();
        // get() throws if no Areas tab fragment exists, which fails the test.
        Fragment areasTab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof AreasTasksManagerFragment).findFirst().get();
        // The discount dialog is added to the Areas tab's own child fragment manager, not to the
        // activity's, under this tag.
        assertTrue(areasTab.getChildFragmentManager().findFragmentByTag("AreasTasksManagerFr") instanceof DetailEstimateDiscountDialog);
        // Four tabs: index 2 is the one showing the requested changes.
        assertEquals(4, activity.binding.estimateTabs.getTabCount());
        assertEquals("Requested Changes", activity.binding.estimateTabs.getTabAt(2).getText().toString());
        // On the Details tab a finger on the client's arrow opens the client's profile, on the
        // contract's arrow its preview.
        activity.binding.viewPagerEstimate.setCurrentItem(1, false);
        assertEquals(ClientProfileActivity.class.getName(),
                ServerSession.openByTouch(activity, activity.findViewById(R.id.see_client_arrow)).getComponent().getClassName());
        assertEquals(ContractPreviewActivity.class.getName(),
                ServerSession.openByTouch(activity, activity.findViewById(R.id.see_contract_arrow)).getComponent().getClassName());
        // A smooth scroll this time, so the test waits until the change's comment text is shown.
        activity.binding.viewPagerEstimate.setCurrentItem(2);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return shows(root, "Please use a lighter blue.");
        });
        ServerSession.tapItsAction(activity.binding.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreActionsConvertToAnInvoiceThatOpens() {
        action(R.id.convert_to_invoice);
        // The invoice screen starts only once the conversion's answer has come back, so the test
        // waits for a started intent instead of reading one at once.
        Intent opened = waitForStarted();
        assertEquals(InvoiceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        List<JsonObject> invoices = server.store.list("invoices", account);
        // A single conversion creates exactly one invoice, and its id is the extra passed to the
        // invoice screen.
        assertEquals(1, invoices.size());
        assertEquals(invoices.get(0).get("id").getAsString(), opened.getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID));
        // The area's task becomes the invoice's first line, under the task's title.
        assertEquals("Paint walls", invoices.get(0).getAsJsonArray("item_list").get(0).getAsJsonObject().get("name").getAsString());
        InvoiceDetailsActivity invoice = Robolectric.buildActivity(InvoiceDetailsActivity.class, opened).setup().get();
        View root = invoice.getWindow().getDecorView();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(invoice);
            // The new invoice's own number, read from the store, has to appear on the opened
            // invoice screen.
            return shows(root, invoices.get(0).get("invoice_no").getAsString());
        });

        // Converted once: opened again, the estimate's same action opens that invoice.
        activity = Robolectric.buildActivity(ShowDetailsOfDEstimate.class, activity.getIntent()).setup().get();
        ServerSession.waitFor(() -> activity.estimate != null);
        action(R.id.convert_to_invoice);
        // The second convert is read straight from the started intents with no wait. It carries
        // the first invoice's id, and no second invoice is made.
        assertEquals(opened.getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID),
                shadowOf(activity).getNextStartedActivity().getStringExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID));
    }

    @Test
    public void declineAsksAboutTheEstimateAndShowsItsNewStatus() {
        action(R.id.decline_estimate);
        // The decline asks first; the question is read from the latest alert dialog's message
        // view.
        TextView question = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Do you want to decline this estimate?", question.getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen shows "Declined" while the store holds the lowercase "declined" under status.
        ServerSession.waitFor(() -> "Declined".contentEquals(activity.binding.txtStatus.getText()));
        assertEquals("declined", server.store.find("estimates", account, id).get("status").getAsString());
    }

    @Test
    public void pdfOpensAndAnUnpaidAccountIsOfferedTheUpgradeForQuickBooks() {
        action(R.id.download_pdf);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF opens as an ACTION_VIEW intent whose data holds "estimate-<id>.pdf" for this
        // estimate's id.
        assertTrue(pdf.getData().toString().contains("estimate-" + id + ".pdf"));

        action(R.id.push_to_QB);
        // The account was never marked paid, so this action shows the membership page; the shared
        // check for that page lives in CreateEstimateActivityTest.
        CreateEstimateActivityTest.assertOpensTheMembershipPage(activity);
    }

    @Test
    public void settingsMenuEditsTheHeader() {
        // The settings image is laid out before tapItsAction uses it.
        ServerSession.layOut(activity);
        ServerSession.tapItsAction(activity.binding.imgSetting);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Picks the popup's edit item as if it were tapped, which starts the header editor.
        menu.getMenu().performIdentifierAction(R.id.action_edit, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditDetailEstimateFieldsActivity.class.getName(), edit.getComponent().getClassName());
        EditDetailEstimateFieldsActivity editor = Robolectric.buildActivity(EditDetailEstimateFieldsActivity.class, edit).setup().get();
        editor.titleInput.setText("Kitchen and hall");
        // The estimate has no signature details yet.
        editor.saveView.performClick();
        ServerSession.waitFor(editor::isFinishing);
        // The editor's result is handed back to the details screen by hand. The wait below then
        // sees the new title that the result brings.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ServerSession.waitFor(() -> "Kitchen and hall".contentEquals(activity.binding.txtEstimateTitle.getText()));
    }

    @Test
    public void headerEditThatChangesTheSignaturesAsksBeforeClearingThem() {
        // Asking for the authorizer's signature (the confirmation's text: CreateDetailEstimateActivityTest).
        editSignatures(true);
        ServerSession.waitFor(() -> activity.estimate.getSignatureDetails() != null);
        JsonObject signatures = server.store.find("estimates", account, id).getAsJsonObject("signature_details");
        assertEquals("1", signatures.get("show_authorize_signature").getAsString());
        // The authorizer signs (as signature-save keeps it); asking for no signature then clears it.
        signatures.addProperty("authorize_signature_url", "authorize.png");
        // The confirmation's message names the estimate by its number, EST-21. After "Clear &
        // save" the flag reads "0" and the URL is gone.
        assertEquals("Changing who signs EST-21 clears the signatures it already has.", editSignatures(false));
        assertEquals("0", signatures.get("show_authorize_signature").getAsString());
        assertEquals(false, signatures.has("authorize_signature_url"));
    }

    /** Settings -> edit, the authorizer's signature box set so, save, and "Clear & save": the confirmation's text. */
    private String editSignatures(boolean authorize) {
        activity.binding.imgSetting.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_edit, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditDetailEstimateFieldsActivity editor = Robolectric.buildActivity(EditDetailEstimateFieldsActivity.class, edit).setup().get();
        assertEquals(!authorize, editor.binding.signaturePad.authorizeSignatureCheck.isChecked());
        editor.binding.signaturePad.authorizeSignatureCheck.performClick();
        editor.saveView.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(confirm).getMessage());
        assertEquals("Clear & save", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(editor::isFinishing);
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Lets the work that follows the result finish before the caller checks the store.
        ServerSession.settle();
        return message;
    }

    @Test
    public void areasTabDeletesTheTaskThenTheArea() {
        RecyclerView areas = activity.findViewById(R.id.recycler_area);
        View root = activity.getWindow().getDecorView();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return shows(root, "Paint walls");
        });
        // Each area row holds its own recycler of tasks; the single task is the first row of the
        // first area.
        RecyclerView tasks = areas.getChildAt(0).findViewById(R.id.recycler_task);
        tasks.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The task is gone from the store when the first area's tasks array is empty. The total
        // then reads $0.00, because the 60 task was the only charge.
        ServerSession.waitFor(() -> server.store.find("estimates", account, id).getAsJsonArray("areas").get(0)
                .getAsJsonObject().getAsJsonArray("tasks").size() == 0);
        ServerSession.waitFor(() -> "$0.00".contentEquals(activity.binding.txtAmount.getText()));

        // Laid out again and looked up afresh, so the area row clicked is the one drawn after the
        // task's removal.
        ServerSession.layOut(activity);
        RecyclerView areasNow = activity.findViewById(R.id.recycler_area);
        areasNow.getChildAt(0).findViewById(R.id.txt_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(() -> server.store.find("estimates", account, id).getAsJsonArray("areas").size() == 0);
    }

    /** Opens the more-actions sheet and taps the action. */
    private void action(int row) {
        activity.binding.btnMoreAction.performClick();
        ShadowLooper.idleMainLooper();
        EstimateActionsSheet sheet = (EstimateActionsSheet) activity.getSupportFragmentManager().findFragmentByTag("ShowDetailsOfDEstimate");
        assertNotNull(sheet);
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(row).getVisibility());
        sheet.requireView().findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent waitForStarted() {
        // peekNextStartedActivity leaves the intent queued, so the same intent is then taken off
        // the queue and returned.
        ServerSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a shown text view under view holds the text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
