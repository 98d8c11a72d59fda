/*
 * Checks that payments recorded from the details screen's more-actions sheet change the invoice's
 * status, balance and payment list, using the stored invoice whose total is 118.80. recordPayment
 * runs one payment screen and then pauses and resumes the details screen through its controller so
 * the screen reloads; each call waits until the balance it read beforehand changes. The test pays
 * 100 and then the remaining 18.80, so the second payment leaves nothing to pay and the sheet
 * hides its record-payment action.
 */
package norrizo.app.Activities.Invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Recording payments on an invoice opened from the drawer's Invoices list, through the more-actions
 * sheet: the balance and status follow each payment, and once nothing is left to pay the sheet no
 * longer offers to record one.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCollectPaymentActivityTest extends ServerSession.WithServer {

    /**
     * Scopes the store lookups of the payments saved by the test.
     */
    private Store.Account account;
    /**
     * The stored invoice's id; each saved payment must point at it.
     */
    private String invoiceId;

    /**
     * The client is stored first because the invoice is stored for it; logging in last makes the
     * session belong to the account.
     */
    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        invoiceId = InvoiceScreens.storeInvoice(server.store, account, InvoiceScreens.storeClient(server.store, account))
                .get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void paymentsBringTheBalanceDownToPaid() {
        // The controller is kept so recordPayment can pause and resume the screen to make it
        // reload.
        ActivityController<InvoiceDetailsActivity> controller = InvoiceScreens.openInvoice();
        InvoiceDetailsActivity details = controller.get();
        assertEquals("Draft", details.statusText.getText().toString());

        // 118.80 − 100 leaves 18.80, so the status turns to Partially Paid.
        recordPayment(controller, "100.00");
        assertEquals("Partially Paid", details.statusText.getText().toString());
        // Tab index 2 holds the balance and the list of payments; laying it out creates the rows
        // read below.
        details.tabLayout.getTabAt(2).select();
        ServerSession.layOut(details);
        assertEquals("$18.80", AddInvoiceActivityTest.text(details, R.id.balance_payment));
        // A payment is shown as a negative amount against the invoice.
        assertEquals("-$100.00", AddInvoiceActivityTest.text(details, R.id.txt_amount));
        RecyclerView rows = details.findViewById(R.id.recycler_payment);
        // Check is the method at spinner position 1, which recordPayment selects.
        assertEquals("Check", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        // Paying the remaining 18.80 brings the balance to zero and the status to Paid.
        recordPayment(controller, "18.80");
        assertEquals("Paid", details.statusText.getText().toString());
        List<JsonObject> payments = server.store.list("payments", account);
        assertEquals(2, payments.size());
        // Payments come back in the order they were saved, so index 1 is the second one.
        assertEquals(invoiceId, payments.get(1).get("invoice_id").getAsString());
        assertEquals(View.GONE, InvoiceScreens.openMoreActions(details).getView().findViewById(R.id.record_payment).getVisibility());
    }

    /** More actions → record a payment of the amount, saved; back on the reloaded invoice. */
    private static void recordPayment(ActivityController<InvoiceDetailsActivity> controller, String amount) {
        InvoiceDetailsActivity details = controller.get();
        // The balance before paying; the wait at the end relies on it changing.
        String before = details.invoiceDetails.getTotalLeftToPay();
        InvoiceScreens.tapAction(details, R.id.record_payment);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CreateCollectPaymentActivity.class.getName(), started.getComponent().getClassName());
        CreateCollectPaymentActivity payment = Robolectric.buildActivity(CreateCollectPaymentActivity.class, started).setup().get();
        ServerSession.layOut(payment);
        // The payment screen opens with the amount left to pay already filled in.
        assertEquals(before, payment.amountField.getText().toString());
        payment.amountField.setText(amount);
        // The company's payment methods from the login details: Cash, Check, ...
        payment.paymentModeSpinner.setSelection(1);
        payment.saveButton.performClick();
        ServerSession.waitFor(payment::isFinishing);
        // Pausing and resuming the details screen makes it load the invoice again.
        controller.pause().resume();
        // The reload has arrived once the balance differs from the one read before; a payment of
        // zero would leave it equal and this wait would never be met.
        ServerSession.waitFor(() -> !before.equals(details.invoiceDetails.getTotalLeftToPay()));
        ServerSession.layOut(details);
    }
}
