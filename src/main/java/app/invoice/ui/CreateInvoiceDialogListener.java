/*
 * Drives the create-invoice showcase on a ListInvoicesFragment. Each step taps the fragment's
 * create-invoice button, and finishing the sequence shows a toast. Both a step and a cancel set
 * create_invoice_btn in the showcase state and save it through the fragment's settings.
 */
package app.invoice.ui;

import android.widget.Toast;

import norrizo.app.Fragments.Invoices.ListInvoicesFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CreateInvoiceDialogListener implements TapTargetSequence.Listener {

    public final ListInvoicesFragment fragment;

    public CreateInvoiceDialogListener(ListInvoicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        Toast.makeText(fragment.context, "Great you here to create an invoice", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean success) {
        // invoice button click
        fragment.createInvoiceFab.performClick();

        // updating settings flag
        ListInvoicesFragment ff = fragment;
        // Set and saved on every step, so the flag is stored even if the sequence is never
        // finished.
        ff.showCaseState.setCreate_invoice_btn(true);
        ff.settings.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        // updating settings flag

        ListInvoicesFragment ff = fragment;
        // Cancelling records the same flag as a step, but without clicking the button.
        ff.showCaseState.setCreate_invoice_btn(true);
        ff.settings.setShowCaseState(fragment.showCaseState);
    }
}
