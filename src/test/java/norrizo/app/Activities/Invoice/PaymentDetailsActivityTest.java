/*
 * Exercises the payment details screen against the test server. Setup stores a client, the
 * InvoiceScreens invoice (total 118.80) and one 50.00 payment on it, then logs in. Each test
 * reaches the payment through InvoiceScreens.openInvoice and startPayment, which selects the
 * Payments tab and taps its first row; openPayment also waits for the payment to load. Assertions
 * read both the activities' fields and the server's store, so each test checks what is shown and
 * what was sent. Calls such as pause().resume() act as a return to a screen, and the tests then
 * wait for it to show fresh data.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Fragments.Invoices.PaymentHistoryInvoiceFragment;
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

import stubserver.Store;

/**
 * A recorded payment, opened from its invoice's Payments tab (drawer → Invoices → the invoice): the
 * payment screen shows it and mails its receipt to the client; its menu edits it, and deletes it,
 * after which the invoice's balance is the whole total again.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsActivityTest extends ServerSession.WithServer {

    private Store.Account account;
    /**
     * The stored payment row as insert returned it, so the tests can read the id the store gave
     * it.
     */
    private JsonObject payment;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        String clientId = InvoiceScreens.storeClient(server.store, account);
        JsonObject invoice = InvoiceScreens.storeInvoice(server.store, account, clientId);
        JsonObject row = new JsonObject();
        row.addProperty("invoice_id", invoice.get("id").getAsString());
        row.addProperty("client_id", clientId);
        // Against the 118.80 invoice total, this amount leaves 68.80 pending, the figure the tests
        // assert.
        row.addProperty("amount", "50.00");
        row.addProperty("date", "2026-01-06");
        row.addProperty("transaction_id", "TX-1001");
        row.addProperty("note", "Deposit");
        payment = server.store.insert("payments", account, row);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void paymentShowsAndItsReceiptIsMailed() {
        PaymentDetailsActivity shown = openPayment(InvoiceScreens.openInvoice().get()).get();
        assertEquals("$50.00", shown.amountTxt.getText().toString());
        assertEquals("INV-000042", shown.invoiceNumberTxt.getText().toString());
        assertEquals("TX-1001", shown.transactionTxt.getText().toString());
        // Pending is the invoice total minus this payment: 118.80 − 50.00 = 68.80.
        assertEquals("68.80", shown.payment.getPending_amount());

        shown.emailReceiptBtn.performClick();
        Intent started = shadowOf(shown).getNextStartedActivity();
        assertEquals(EmailActivity.class.getName(), started.getComponent().getClassName());
        EmailActivity mail = Robolectric.buildActivity(EmailActivity.class, started).setup().get();
        // The recipient field fills in only after the mail screen loads, so the test waits for the
        // client's address before tapping send.
        ServerSession.waitFor(() -> "lee@example.com".contentEquals(mail.toEdit.getText()));
        mail.findViewById(R.id.send_email).performClick();
        ServerSession.waitFor(mail::isFinishing);
        // The first stored mail is the receipt; it must point at the payment through rel_id and
        // carry the payment's id in its subject.
        JsonObject sent = server.store.list("mails", account).get(0);
        assertEquals(payment.get("id").getAsString(), sent.get("rel_id").getAsString());
        assertEquals("Payment Receipt #" + payment.get("id").getAsString(), sent.get("subject").getAsString());
    }

    @Test
    public void editedPaymentShowsItsNewAmount() {
        ActivityController<PaymentDetailsActivity> controller = openPayment(InvoiceScreens.openInvoice().get());
        PaymentDetailsActivity shown = controller.get();
        InvoiceScreens.pickMenuItem(shown, R.id.action_edit);
        Intent started = shadowOf(shown).getNextStartedActivity();
        assertEquals(CreateCollectPaymentActivity.class.getName(), started.getComponent().getClassName());
        CreateCollectPaymentActivity edit = Robolectric.buildActivity(CreateCollectPaymentActivity.class, started).setup().get();
        assertEquals("50.00", edit.amountField.getText().toString());
        edit.amountField.setText("60.00");
        edit.saveButton.performClick();
        ServerSession.waitFor(edit::isFinishing);

        // Pausing and resuming the payment screen, which stayed open behind the form, is what lets
        // it show the edited amount, so the test then waits for the new amount.
        controller.pause().resume();
        ServerSession.waitFor(() -> "$60.00".contentEquals(shown.amountTxt.getText()));
        // With the payment raised to 60.00, the pending amount is 118.80 − 60.00 = 58.80.
        assertEquals("58.80", shown.payment.getPending_amount());
    }

    @Test
    public void deletedPaymentLeavesTheWholeTotalToPay() {
        ActivityController<InvoiceDetailsActivity> invoice = InvoiceScreens.openInvoice();
        assertEquals("68.80", invoice.get().invoiceDetails.getTotalLeftToPay());
        PaymentDetailsActivity shown = openPayment(invoice.get()).get();
        InvoiceScreens.pickMenuItem(shown, R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the confirmation click before waiting for the screen
        // to finish.
        ShadowLooper.idleMainLooper();
        ServerSession.waitFor(shown::isFinishing);
        assertTrue(server.store.list("payments", account).isEmpty());

        // Resuming the invoice screen lets it reload; with no payments left, the balance returns
        // to the full 118.80.
        invoice.pause().resume();
        ServerSession.waitFor(() -> "118.80".equals(invoice.get().invoiceDetails.getTotalLeftToPay()));
        assertEquals("Draft", invoice.get().statusText.getText().toString());
    }

    @Test
    public void receiptTappedWhileThePaymentCannotLoadOpensNothing() {
        // Every get-payment-details request fails, so the payment never loads.
        server.on("get-payment-details", request -> {
            throw new IllegalStateException("connection dropped");
        });
        // This uses startPayment rather than openPayment, because openPayment waits for a payment
        // that never arrives here.
        PaymentDetailsActivity shown = startPayment(InvoiceScreens.openInvoice().get()).get();
        ServerSession.waitFor(() -> ServerSession.received(server, "get-payment-details") != null);
        // Lets the failed request's handling finish on the main thread before the tap.
        ShadowLooper.idleMainLooper();
        shown.emailReceiptBtn.performClick();
        assertNull(shadowOf(shown).getNextStartedActivity());
    }

    /** The Payments tab's only row, tapped; the payment screen it starts, loaded. */
    private static ActivityController<PaymentDetailsActivity> openPayment(InvoiceDetailsActivity details) {
        ActivityController<PaymentDetailsActivity> controller = startPayment(details);
        ServerSession.waitFor(() -> controller.get().payment != null);
        ServerSession.layOut(controller.get());
        return controller;
    }

    /** The Payments tab's only row, tapped; the payment screen it starts, set up. */
    private static ActivityController<PaymentDetailsActivity> startPayment(InvoiceDetailsActivity details) {
        // Tab index 2 is the Payments tab.
        details.tabLayout.getTabAt(2).select();
        ServerSession.layOut(details);
        RecyclerView payments = null;
        // Searches the screen's fragments for the payment history fragment, which holds the
        // payments list.
        for (Fragment tab : details.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PaymentHistoryInvoiceFragment) payments = ((PaymentHistoryInvoiceFragment) tab).paymentsRecycler;
        }
        // Row 0 is the single stored payment; the layOut call above is what puts the row in place.
        payments.getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentDetailsActivity.class, started).setup();
    }
}
