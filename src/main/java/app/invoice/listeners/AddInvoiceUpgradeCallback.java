/*
 * When the attached sequence ends, it opens the deep-linking screen from the add-invoice activity,
 * using the membership navigation data in the current user's session details. The start of the
 * sequence is ignored.
 */
package app.invoice.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Invoice.AddInvoiceActivity;

import app.callbacks.SequenceCallback;

public class AddInvoiceUpgradeCallback implements SequenceCallback {

    private final AddInvoiceActivity activity;

    public AddInvoiceUpgradeCallback(AddInvoiceActivity activity){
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
