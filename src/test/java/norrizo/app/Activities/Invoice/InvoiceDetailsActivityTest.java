/*
 * Exercises the invoice details screen's options menu on one stored invoice: edit, duplicate and
 * delete. Each test opens the invoice from the list through InvoiceScreens, picks a menu item and
 * builds the activity the screen starts from that very intent. Results are checked both on screen
 * and on the stored invoice object, which the store changes in place when the app saves. Where the
 * screen has to show a change, the test pauses and resumes it through the controller and waits for
 * the reload.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * The invoice details screen's options menu, from the drawer's Invoices list: edit changes the
 * header and the screen shows it on return, and adds photos and documents to the invoice;
 * duplicate opens the create form filled with the invoice's lines; delete removes the invoice after
 * the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    /**
     * The store changes this same object when the app saves, so the assertions read the server's
     * changes from it directly.
     */
    private JsonObject invoice;

    /**
     * The client is stored first because the invoice is stored for it; logging in comes after so
     * the session belongs to the account.
     */
    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        invoice = InvoiceScreens.storeInvoice(server.store, account, InvoiceScreens.storeClient(server.store, account));
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void editChangesTheHeader() {
        // The controller is kept so the screen can be paused and resumed to reload after the edit.
        ActivityController<InvoiceDetailsActivity> controller = InvoiceScreens.openInvoice();
        InvoiceDetailsActivity details = controller.get();
        assertEquals("INV-000042", details.headerText.getText().toString());
        assertEquals("Lee Bakery", AddInvoiceActivityTest.text(details, R.id.txtClient));

        InvoiceScreens.pickMenuItem(details, R.id.action_edit);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(EditInvoiceActivity.class.getName(), started.getComponent().getClassName());
        EditInvoiceActivity edit = Robolectric.buildActivity(EditInvoiceActivity.class, started).setup().get();
        ServerSession.layOut(edit);
        // The edit screen starts with the invoice's client; its text is compared trimmed.
        assertEquals("Lee Bakery", edit.clientNameView.getText().toString().trim());
        edit.poNumberInput.setText("PO-7731");
        edit.clientNoteInput.setText("Thanks for your business");
        edit.saveButton.performClick();
        ServerSession.waitFor(edit::isFinishing);
        // The saved PO number has reached the stored invoice once the edit screen finishes.
        assertEquals("PO-7731", invoice.get("po_number").getAsString());

        // Resuming makes the details screen reload, and the test waits until the new PO number
        // shows.
        controller.pause().resume();
        ServerSession.waitFor(() -> "PO-7731".equals(AddInvoiceActivityTest.text(details, R.id.txt_po_Numeber)));
        assertEquals("Thanks for your business", AddInvoiceActivityTest.text(details, R.id.txt_clientNote));
    }

    @Test
    public void editScreenAddsPhotosAndDocumentsToTheInvoice() throws Exception {
        // Only test code sets the plan to paid.
        account.paid = true;
        // Logging in again makes the session's login details carry the paid plan just set on the
        // account.
        ServerSession.logIn(server, "dana@example.com", "secret123");
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.pickMenuItem(details, R.id.action_edit);
        EditInvoiceActivity edit = Robolectric.buildActivity(EditInvoiceActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        String id = invoice.get("id").getAsString();

        edit.addPhotoView.performClick();
        Intent photos = shadowOf(edit).getNextStartedActivity();
        assertEquals(CommonImageAttachmentActivity.class.getName(), photos.getComponent().getClassName());
        // The attachment screens read the module type and id from static fields, which the edit
        // screen sets before starting them.
        assertEquals("invoice", CommonImageAttachmentActivity.moduleType);
        assertEquals(id, CommonImageAttachmentActivity.moduleId);

        edit.addDocView.performClick();
        Intent documents = shadowOf(edit).getNextStartedActivity();
        assertEquals(CommonDocumentAttachmentActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals(id, CommonDocumentAttachmentActivity.moduleId);
    }

    @Test
    public void duplicateOpensTheFormWithTheInvoicesLines() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.pickMenuItem(details, R.id.action_duplicate);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), started.getComponent().getClassName());
        AddInvoiceActivity copy = Robolectric.buildActivity(AddInvoiceActivity.class, started).setup().get();
        ServerSession.layOut(copy);
        // The copy carries the client and the lines, so its total matches the stored invoice's
        // 118.80.
        assertEquals("Lee Bakery", copy.clientNameView.getText().toString());
        assertEquals("Total: 118.80", copy.totalView.getText().toString());

        copy.saveButton.performClick();
        ServerSession.waitFor(copy::isFinishing);
        List<JsonObject> invoices = server.store.list("invoices", account);
        // Saving the copy adds a second invoice rather than changing the first.
        assertEquals(2, invoices.size());
        assertEquals("118.80", invoices.get(1).get("total").getAsString());
    }

    @Test
    public void deleteRemovesTheInvoiceOnceConfirmed() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.pickMenuItem(details, R.id.action_delete);
        // Delete asks first; the dialog's positive button confirms, and idling the looper runs its
        // click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The screen closes once the server has deleted the invoice, leaving none stored for the
        // account.
        ServerSession.waitFor(details::isFinishing);
        assertTrue(server.store.list("invoices", account).isEmpty());
    }
}
