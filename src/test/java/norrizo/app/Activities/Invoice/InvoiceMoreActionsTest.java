/*
 * Covers the actions on the details screen's more-actions sheet for one stored invoice: viewing
 * the PDF, texting the client, cancelling and restoring, signing, and pushing to QuickBooks. Each
 * test opens the invoice through InvoiceScreens and taps the action; actions that start another
 * screen are checked through the started intent, and those that change the invoice are checked by
 * polling the status text or the stored invoice object. Where an action asks first, the test
 * confirms the latest alert dialog and idles the main looper to run the click. The QuickBooks
 * tests differ only in the plan the account has when it logs in.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Email.SmsActivity;
import norrizo.app.Activities.SignatureFeature.CommonSignature;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The invoice details screen's more-actions sheet, on an invoice opened from the drawer's Invoices
 * list: the PDF, the SMS to the client, marking the invoice cancelled and back, signing it, and the
 * QuickBooks push, which queues the invoice once QuickBooks is linked and offers an unpaid plan the
 * upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceMoreActionsTest extends ServerSession.WithServer {

    /**
     * The stored invoice, changed in place by the store, so the QuickBooks test can watch its sync
     * status.
     */
    private JsonObject invoice;

    @Before
    public void loggedIn() throws Exception {
        // The account is not kept in a field; the QuickBooks test looks it up again by email.
        Store.Account account = server.store.register("dana@example.com", "secret123");
        invoice = InvoiceScreens.storeInvoice(server.store, account, InvoiceScreens.storeClient(server.store, account));
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void pdfOpensInTheDocumentViewer() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.download_pdf);
        Intent started = shadowOf(details).getNextStartedActivity();
        // The PDF is handed to a viewer through ACTION_VIEW, with a URI naming the file after the
        // invoice number.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getData().toString().contains("INV-000042.pdf"));
    }

    @Test
    public void smsIsAddressedToTheClient() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.sendViaSMS);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), started.getComponent().getClassName());
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, started).setup().get();
        // The SMS screen fills the phone number from the client asynchronously, so the test polls
        // for it.
        ServerSession.waitFor(() -> "5550101".contentEquals(sms.phoneEdit.getText()));
        assertTrue(sms.messageEdit.getText().toString().contains("invoice #INV-000042"));
    }

    @Test
    public void markedCancelledAndBack() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.mark_cancel);
        // Cancelling asks first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(() -> "Cancelled".contentEquals(details.statusText.getText()));
        View sheet = InvoiceScreens.openMoreActions(details).getView();
        // A cancelled invoice offers neither a payment nor another cancel.
        assertEquals(View.GONE, sheet.findViewById(R.id.record_payment).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.mark_cancel).getVisibility());

        sheet.findViewById(R.id.unmark_cancel).performClick();
        // The unmark tap shows its confirmation through the looper, so it must be idled before the
        // dialog is fetched.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Restoring puts the invoice back to its Draft status.
        ServerSession.waitFor(() -> "Draft".contentEquals(details.statusText.getText()));
    }

    @Test
    public void signOpensTheSignatureScreenForTheInvoice() {
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.signature);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CommonSignature.class.getName(), started.getComponent().getClassName());
        // The signature screen is told which record it signs through its rel_id and rel_type
        // extras.
        assertEquals(invoice.get("id").getAsString(), started.getStringExtra("rel_id"));
        assertEquals("invoice", started.getStringExtra("rel_type"));
    }

    @Test
    public void quickBooksPushQueuesTheInvoiceOnceQuickBooksIsLinked() throws Exception {
        Store.Account account = server.store.account("dana@example.com");
        // Both flags are set before logging in again so the session sees a paid plan with
        // QuickBooks linked.
        account.paid = true;
        account.quickBooksConfigured = true;
        // The plan's QuickBooks sync comes with the login details.
        ServerSession.logIn(server, "dana@example.com", "secret123");
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.push_to_QB);
        // With QuickBooks linked the push starts no screen; it is sent to the server instead.
        assertNull(shadowOf(details).getNextStartedActivity());
        // The stored invoice may lack the field until the push arrives, hence the has check before
        // reading it.
        ServerSession.waitFor(() -> invoice.has("qb_sync_status") && "pending".equals(invoice.get("qb_sync_status").getAsString()));
        ServerSession.settle();
        // Queued, the sheet offers to stop the sync instead.
        View sheet = InvoiceScreens.openMoreActions(details).getView();
        assertEquals(View.GONE, sheet.findViewById(R.id.push_to_QB).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.stop_Sync_with_QB).getVisibility());
        // The list's row shows its sync icon; a tap tells the sync's state.
        View sync = InvoiceScreens.myInvoices(InvoiceScreens.openInvoiceList()).getChildAt(0).findViewById(R.id.sync_status);
        ServerSession.tapItsAction(sync);
        // The state is told in a popup window, read here from the application's latest popup.
        assertEquals("Waiting for QuickBooks to sync.",
                ((TextView) shadowOf(details.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());
    }

    @Test
    public void quickBooksPushOffersAnUnpaidPlanTheUpgrade() {
        // Without the paid plan the push starts nothing and asks instead; confirming opens the
        // upgrade through DeepLinkingActivity.
        InvoiceDetailsActivity details = InvoiceScreens.openInvoice().get();
        InvoiceScreens.tapAction(details, R.id.push_to_QB);
        assertNull(shadowOf(details).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DeepLinkingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
