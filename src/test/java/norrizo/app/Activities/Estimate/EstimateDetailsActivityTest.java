/*
 * Drives a basic estimate's details screen against a stub server, from the drawer's Estimates
 * list. The setup stores a client and an estimate with two lines, an 8% global tax and a 10%
 * discount taken before tax, then keeps the screen's controller so the tests can pause and resume
 * it. The tests edit a line and the discount and compare the totals the server returns. They also
 * edit, duplicate and delete through the settings menu, and attach photos and documents through
 * the edit screen's lists. The helpers openList, openAdding and pickFile chain the attachment
 * screens in that order, since each opens from an intent the one before started.
 */
package norrizo.app.Activities.Estimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import attachments.ui.AttachmentListActivity;

import app.estimate.details.EstimateLineItemsFragment;
import app.estimate.details.EstimateDiscountFragment;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.SignatureFeature.ContractPreviewActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Activities.commonAttachments.CommonDocumentAttachmentActivity;
import norrizo.app.Activities.commonAttachments.CommonImageAttachmentActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.Store;

/**
 * A stored basic estimate (two lines, an 8% global tax, 10% off before tax) opened from the
 * drawer's Estimates list: a tap on its Details tab's client name and contract text opens the
 * client and the contract's preview, its Items tab edits a line and the discount, the settings
 * menu edits the header (whose contract arrow opens the contracts), duplicates and deletes it; each
 * time the screen shows the totals the server worked out.
 * The edit screen's photo and document buttons open the estimate's lists, where files are added
 * and titled.
 */
@RunWith(RobolectricTestRunner.class)
public class EstimateDetailsActivityTest extends ServerSession.WithServer {

    /**
     * The account under which every row is stored and looked up.
     */
    private Store.Account account;
    private String estimateId;
    /**
     * Kept so that tests can pause and resume the details screen, which makes it reload after an
     * editor finishes.
     */
    private ActivityController<EstimateDetailsActivity> controller;
    private EstimateDetailsActivity shown;

    @Before
    public void storedEstimate() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // A paid plan lets photos and documents be attached.
        account.paid = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        JsonArray lines = new JsonArray();
        lines.add(line("l1", "Paint walls", 2, 50));
        lines.add(line("l2", "Trim", 1, 40));
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "State");
        // The stored figures agree with each other: 2 × 50 + 40 = 140, 10% off leaves 126, 8% of
        // 126 is 10.08, and 126 + 10.08 = 136.08.
        tax.addProperty("tax_rate", 8);
        tax.addProperty("calculated_tax", "10.08");
        JsonArray taxes = new JsonArray();
        taxes.add(tax);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-12");
        estimate.addProperty("job_title", "Porch paint");
        estimate.addProperty("client_id", clientId);
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_type", "Basic Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.add("item_list", lines);
        estimate.addProperty("tax_type", "global");
        estimate.add("global_tax", taxes);
        estimate.addProperty("discount_type", "before_tax");
        estimate.addProperty("is_percent", "1");
        estimate.addProperty("percent_value", "10");
        estimate.addProperty("subtotal", "140.0");
        estimate.addProperty("dicount_amount", "14.0");
        estimate.addProperty("total_tax", "10.08");
        estimate.addProperty("total", "136.08");
        estimate.addProperty("term_contracts_title", "Standard terms");
        estimate.addProperty("term_contracts_description", "Paid on completion.");
        estimateId = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        // A one-element array, so the lambda can hand back the recycler it found.
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_expense);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        // The tap goes to the row's cl_main view, which starts the details screen.
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EstimateDetailsActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(EstimateDetailsActivity.class, started).setup();
        shown = controller.get();
        // The title only shows once the estimate has loaded, so every test starts from a filled
        // screen.
        ServerSession.waitFor(() -> "Porch paint".contentEquals(shown.titleText.getText()));
    }

    @Test
    public void itemsTabEditsALineAndTheDiscount() {
        shown.viewPager.setCurrentItem(1);
        RecyclerView items = shown.findViewById(R.id.recycler_lineItems);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return items.getChildCount() == 2;
        });
        TextView finalTotal = shown.findViewById(R.id.txt_final_total);
        // Compares three figures at once: the Items tab's final total, its Taxes line and its
        // State tax row.
        assertEquals("$136.08 $10.08 $10.08", finalTotal.getText() + " " + taxes());

        // Three coats instead of two: 150 + 40, 10% off, 8% on 171.
        items.getChildAt(0).findViewById(R.id.img_edit).performClick();
        Intent edit = shadowOf(shown).getNextStartedActivity();
        AddLineActivity line = Robolectric.buildActivity(AddLineActivity.class, edit).setup().get();
        assertEquals("Paint walls", line.nameInput.getText().toString());
        line.quantityInput.setText("3");
        line.findViewById(R.id.txt_save).performClick();
        // The line editor's result is handed back to the details screen by hand, which sends the
        // new quantity. With 3 × 50 + 40 = 190, 10% off leaves 171, and 8% of 171 is 13.68, for
        // 184.68.
        shadowOf(shown).receiveResult(edit, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return "$184.68".contentEquals(finalTotal.getText());
        });
        // The header's totalText shows the figure without the dollar sign that the Items tab's
        // total has.
        assertEquals("184.68 $13.68 $13.68", shown.totalText.getText() + " " + taxes());

        // $20 off instead of 10%: 8% on 170.
        EstimateLineItemsFragment itemsTab = itemsTab();
        itemsTab.editButton.performClick();
        ShadowLooper.idleMainLooper();
        // The discount dialog is in the Items tab's child fragment manager, tagged with that tab's
        // class name.
        EstimateDiscountFragment discount = (EstimateDiscountFragment) itemsTab.getChildFragmentManager()
                .findFragmentByTag(EstimateLineItemsFragment.class.getName());
        // Spinner position 1 with 20 entered is stored as fixed_value 20. Then 190 − 20 = 170, and
        // 8% of 170 is 13.6, for 183.6; the server's strings drop the trailing zeros.
        discount.spinner.setSelection(1);
        discount.discountInput.setText("20");
        discount.saveView.performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return "$183.6".contentEquals(finalTotal.getText());
        });
        JsonObject stored = server.store.find("estimates", account, estimateId);
        assertEquals("13.6", stored.get("total_tax").getAsString());
        assertEquals("20", stored.get("fixed_value").getAsString());
    }

    @Test
    public void menuEditsTheHeaderThenDuplicatesAndDeletes() {
        // On the Details tab a finger on the client's name opens the client's profile, on the
        // contract's text its preview.
        assertEquals(ClientProfileActivity.class.getName(),
                ServerSession.openByTouch(shown, shown.findViewById(R.id.txtClient)).getComponent().getClassName());
        Intent contract = ServerSession.openByTouch(shown, shown.findViewById(R.id.txt_terms_condition));
        assertEquals(ContractPreviewActivity.class.getName(), contract.getComponent().getClassName());
        // The preview receives the stored contract's description as its extra.
        assertEquals("Paid on completion.", contract.getStringExtra(ContractPreviewActivity.EXTRA_DESCRIPTION));

        pick(R.id.action_edit);
        Intent edit = shadowOf(shown).getNextStartedActivity();
        assertEquals(EditNormalEstimateActivity.class.getName(), edit.getComponent().getClassName());
        EditNormalEstimateActivity editor = Robolectric.buildActivity(EditNormalEstimateActivity.class, edit).setup().get();
        // The contract row's tooltip and the arrow that opens the contracts.
        ServerSession.layOut(editor);
        // The editor is laid out first so its contract tooltip and arrow can be shown and tapped.
        ServerSession.assertShowsItsAction(editor.findViewById(R.id.contract_tooltip));
        ServerSession.tapItsAction(editor.findViewById(R.id.forword_arrow));
        assertEquals(CommonContractListActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.jobTitleInput.setText("Porch and deck");
        editor.saveView.performClick();
        ServerSession.waitFor(editor::isFinishing);
        // The details screen gets no result here: pausing and resuming it is what makes it show
        // the saved title.
        controller.pause().resume();
        ServerSession.waitFor(() -> "Porch and deck".contentEquals(shown.titleText.getText()));

        pick(R.id.action_duplicate);
        Intent duplicate = shadowOf(shown).getNextStartedActivity();
        CreateEstimateActivity copy = Robolectric.buildActivity(CreateEstimateActivity.class, duplicate).setup().get();
        // The copy opens with the original's total, 136.08, since the edit above changed only the
        // title.
        assertEquals("Total: 136.08", copy.binding.totalText.getText().toString());
        copy.binding.saveText.performClick();
        ServerSession.waitFor(copy::isFinishing);
        List<JsonObject> estimates = server.store.list("estimates", account);
        assertEquals(2, estimates.size());
        // Saving the copy stores a second estimate, and it has both lines.
        assertEquals(2, estimates.get(1).getAsJsonArray("item_list").size());

        pick(R.id.action_delete);
        // The delete asks first. Confirming it closes the screen and removes the stored row, so
        // find returns null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(shown::isFinishing);
        assertNull(server.store.find("estimates", account, estimateId));
    }

    @Test
    public void editScreenAttachesAPhotoAndADocument() throws Exception {
        pick(R.id.action_edit);
        EditNormalEstimateActivity editor = Robolectric.buildActivity(EditNormalEstimateActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        attach(editor, R.id.add_photo, CommonImageAttachmentActivity.class, "porch.jpg");
        attach(editor, R.id.add_Doc, CommonDocumentAttachmentActivity.class, "quote.pdf");
        // Files are listed in the order they were attached, so the photo comes first and the
        // document second.
        List<JsonObject> files = server.store.list("module_files", account);
        assertEquals("photo", files.get(0).get("kind").getAsString());
        assertEquals("document", files.get(1).get("kind").getAsString());
    }

    @Test
    public void aPhotoRowDrawnAgainWhileItUploadsIsSentOnce() throws Exception {
        pick(R.id.action_edit);
        EditNormalEstimateActivity editor = Robolectric.buildActivity(EditNormalEstimateActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        // The photo list is opened with get() because this test doesn't need to resume it later.
        Activity picking = openAdding(openList(editor, R.id.add_photo).get(), CommonImageAttachmentActivity.class);
        RecyclerView picked = picking.findViewById(R.id.attachment_rv);
        // A slow server: it answers nothing until two photos are picked and the second is removed,
        // which draws the first row again.
        synchronized (server.store) {
            for (String fileName : new String[]{"porch.jpg", "door.jpg"}) {
                pickFile(picking, fileName);
                ServerSession.layOut(picking);
            }
            picked.getChildAt(1).findViewById(R.id.img_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            ServerSession.layOut(picking);
        }
        // Waits for two stored files after the block releases the store. Exactly two upload
        // requests were sent, one per picked photo, so drawing the first row again didn't send it
        // a second time.
        ServerSession.waitFor(() -> server.store.list("module_files", account).size() >= 2);
        ServerSession.settle();
        assertEquals(2, server.received.stream().filter(r -> r.endpoint.equals("estimate-file-upload")).count());
        picking.finish();
    }

    @Test
    public void aPhotoForAnEstimateDeletedMeanwhileShowsTheFailedMarker() throws Exception {
        pick(R.id.action_edit);
        EditNormalEstimateActivity editor = Robolectric.buildActivity(EditNormalEstimateActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        Activity picking = openAdding(openList(editor, R.id.add_photo).get(), CommonImageAttachmentActivity.class);
        // Another user deletes the estimate, so the server refuses the photo.
        server.store.delete("estimates", account, estimateId);
        pickFile(picking, "porch.jpg");
        RecyclerView picked = picking.findViewById(R.id.attachment_rv);
        // The row has finished trying once its uploading_progress is GONE.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picking);
            return picked.getChildCount() == 1 && picked.getChildAt(0).findViewById(R.id.uploading_progress).getVisibility() == View.GONE;
        });
        View row = picked.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.uploadFailed_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.progress_image).getVisibility());
        // A tap on the failed marker sends the photo again.
        row.findViewById(R.id.uploadFailed_image).performClick();
        // The retry is a second upload request. It is refused too, so no file is ever stored.
        ServerSession.waitFor(() -> server.received.stream().filter(r -> r.endpoint.equals("estimate-file-upload")).count() == 2);
        ServerSession.settle();
        assertEquals(0, server.store.list("module_files", account).size());
        picking.finish();
    }

    /**
     * From the edit screen's button: the estimate's list opens, its Add opens the picking screen, the
     * picked file is uploaded for the estimate, and back on the list it shows.
     */
    private void attach(EditNormalEstimateActivity editor, int button, Class<? extends Activity> adding, String fileName) throws Exception {
        ActivityController<AttachmentListActivity> listScreen = openList(editor, button);
        AttachmentListActivity list = listScreen.get();
        Activity picking = openAdding(list, adding);
        int before = server.store.list("module_files", account).size();
        pickFile(picking, fileName);
        RecyclerView picked = picking.findViewById(R.id.attachment_rv);
        // The row shows the upload done once the server's answer is in.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picking);
            return server.store.list("module_files", account).size() == before + 1 && picked.getChildCount() == 1
                    && picked.getChildAt(0).findViewById(R.id.uploading_progress).getVisibility() == View.GONE;
        });
        JsonObject stored = server.store.list("module_files", account).get(before);
        assertEquals(estimateId, stored.get("module_id").getAsString());
        // The title typed for the file is kept once the user is done with it (on the screen as drawn
        // after the upload's answer).
        ServerSession.layOut(picking);
        EditText title = picked.getChildAt(0).findViewById(R.id.edt_name);
        title.requestFocus();
        title.setText("Front " + fileName);
        // Focus, new text and the Done action together finish the title edit. The wait reads the
        // same object that list returned, until it carries the typed title.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ServerSession.waitFor(() -> stored.has("title") && ("Front " + fileName).equals(stored.get("title").getAsString()));
        picking.finish();
        listScreen.pause().resume();
        RecyclerView files = list.findViewById(R.id.attachment_rv);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(list);
            return files.getChildCount() == 1;
        });
    }

    /** Taps the edit screen's button, which opens the estimate's list of photos or documents. */
    private ActivityController<AttachmentListActivity> openList(EditNormalEstimateActivity editor, int button) {
        editor.findViewById(button).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(AttachmentListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<AttachmentListActivity> listScreen = Robolectric.buildActivity(AttachmentListActivity.class, open).setup();
        // The list has loaded once its loading_progress is no longer visible, and only then is Add
        // tapped.
        ServerSession.waitFor(() -> listScreen.get().findViewById(R.id.loading_progress).getVisibility() != View.VISIBLE);
        return listScreen;
    }

    /** The list's Add, which opens the picking screen. */
    private static Activity openAdding(AttachmentListActivity list, Class<? extends Activity> adding) {
        list.findViewById(R.id.txt_btn_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(adding.getName(), add.getComponent().getClassName());
        return Robolectric.buildActivity(adding, add).setup().get();
    }

    /** The picking screen's add button, and a file picked in the chooser it opens. */
    private static void pickFile(Activity picking, String fileName) throws Exception {
        picking.findViewById(R.id.add_fab).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picking).getNextStartedActivityForResult();
        File file = new File(picking.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(picking).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the settings icon and the menu item, as a user does. */
    private void pick(int item) {
        shown.findViewById(R.id.img_setting).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(item, 0);
        // Runs what the menu item posts, so the caller can read the started intent or the dialog
        // right away.
        ShadowLooper.idleMainLooper();
    }

    /** The Items tab's Taxes line and its State tax row. */
    private String taxes() {
        // Only the first tax row is read, the single State tax.
        RecyclerView rows = shown.findViewById(R.id.taxes_recycler_view);
        return ((TextView) shown.findViewById(R.id.txt_total_tax)).getText() + " "
                + ((TextView) rows.getChildAt(0).findViewById(R.id.calculated_tax)).getText();
    }

    private EstimateLineItemsFragment itemsTab() {
        // Searches the activity's fragments for the Items tab and throws AssertionError if none is
        // attached.
        for (Fragment fragment : shown.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EstimateLineItemsFragment) return (EstimateLineItemsFragment) fragment;
        }
        throw new AssertionError("no Items tab");
    }

    /**
     * Builds a stored line with no tax, whose subtotal and final total are both quantity × rate;
     * for example 2 × 50 = 100 for the painting line.
     */
    private static JsonObject line(String id, String name, int quantity, double rate) {
        JsonObject line = new JsonObject();
        line.addProperty("item_id", id);
        line.addProperty("name", name);
        line.addProperty("quantity", quantity);
        line.addProperty("rate", rate);
        line.addProperty("subtotal", quantity * rate);
        line.addProperty("total_tax", 0);
        line.addProperty("final_total", quantity * rate);
        line.add("item_tax", new JsonArray());
        return line;
    }
}
