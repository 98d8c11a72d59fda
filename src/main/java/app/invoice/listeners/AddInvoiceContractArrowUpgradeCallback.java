/*
 * When the upgrade sequence this is attached to ends, it leaves the add-invoice screen for the
 * membership destination given by the logged-in user's navigation data. The start of the sequence
 * triggers nothing.
 */
package app.invoice.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;

import app.callbacks.SequenceCallback;

public class AddInvoiceContractArrowUpgradeCallback implements SequenceCallback {

    private final AddInvoiceActivity activity;

    public AddInvoiceContractArrowUpgradeCallback (AddInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        DeepLinkingActivity.start(activity, activity.sessionManager.getUserDetails().getMemberShipNavigationData());
    }

    @Override
    public void onStart() {
        // Empty implementation
    }
}
