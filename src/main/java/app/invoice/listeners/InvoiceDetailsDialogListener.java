package app.invoice.listeners;

import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;

import h.h.a.c;
import h.h.a.d;

public class InvoiceDetailsDialogListener implements d.b{

    private final InvoiceDetailsActivity activity;

    public InvoiceDetailsDialogListener(InvoiceDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c task, boolean value){
        // At step 5 the pager moves to index 2. Other steps leave it where it is.
        if(task.w==5)
            activity.viewPager.setCurrentItem(2);
    }

    /**
     * Either way of finishing saves the showcase flag and returns the pager to the first page.
     */
    @Override
    public void a() {
        //For Showcase
        activity.showcaseState.setInvoice_details(true);
        activity.sessionManager.saveShowcaseState(activity.showcaseState);
        activity.viewPager.setCurrentItem(0);
    }

    @Override
    public void a(c task) {
        //For Showcase
        activity.showcaseState.setInvoice_details(true);
        activity.sessionManager.saveShowcaseState(activity.showcaseState);
        activity.viewPager.setCurrentItem(0);
    }
}
