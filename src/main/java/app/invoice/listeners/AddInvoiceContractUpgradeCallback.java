/*
 * A sequence callback for the add-invoice screen. When the sequence ends, it starts the
 * deep-linking screen with the membership navigation data from the session's user details. onStart
 * does nothing.
 */
package app.invoice.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;

import app.callbacks.SequenceCallback;

public class AddInvoiceContractUpgradeCallback implements SequenceCallback {

    private final AddInvoiceActivity activity;

    public AddInvoiceContractUpgradeCallback(AddInvoiceActivity activity){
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
