/*
 * When the attached sequence ends, it opens the deep-linking screen from the edit-invoice activity
 * with the membership navigation data from the user details in its preferences. onStart does
 * nothing.
 */
package app.invoice.listeners;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.Invoice.EditInvoiceActivity;

import app.callbacks.SequenceCallback;

public class EditInvoiceUpgradeCallback implements SequenceCallback {

    private final EditInvoiceActivity activity;

    public EditInvoiceUpgradeCallback(EditInvoiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onEnd() {
        DeepLinkingActivity.start(activity, activity.preferences.getUserDetails().getMemberShipNavigationData());
    }

    @Override
    public void onStart() {
        // Empty implementation
    }
}
