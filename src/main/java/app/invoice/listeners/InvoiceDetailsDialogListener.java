/*
 * Drives the invoice details walkthrough. After the target with id 5, it switches the pager to its
 * third page (index 2). When the sequence finishes or is cancelled, it marks the invoice-details
 * showcase as seen, saves it through the session manager and moves the pager back.
 */
package app.invoice.listeners;

import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class InvoiceDetailsDialogListener implements TapTargetSequence.Listener{

    private final InvoiceDetailsActivity activity;

    public InvoiceDetailsDialogListener(InvoiceDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean value){
        if(task.id() == 5)
            activity.viewPager.setCurrentItem(2);
    }

    @Override
    public void onSequenceFinish() {
        //For Showcase
        activity.showcaseState.setInvoice_details(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
        // Returns to page 0 so the screen does not stay on the page the walkthrough moved to.
        activity.viewPager.setCurrentItem(0);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        //For Showcase
        activity.showcaseState.setInvoice_details(true);
        activity.sessionManager.setShowCaseState(activity.showcaseState);
        activity.viewPager.setCurrentItem(0);
    }
}
