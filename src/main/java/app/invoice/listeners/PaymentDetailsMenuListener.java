/*
 * Handles the payment details popup menu. Edit opens the collect-payment screen with the current
 * payment for editing. Delete shows a confirmation dialog with the details activity as its last
 * argument. Every click returns true.
 */
package app.invoice.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Invoice.CreateCollectPaymentActivity;
import norrizo.app.Activities.Invoice.PaymentDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class PaymentDetailsMenuListener implements PopupMenu.OnMenuItemClickListener{

    private final PaymentDetailsActivity activity;

    public PaymentDetailsMenuListener(PaymentDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_edit:
                intent = new Intent(activity, CreateCollectPaymentActivity.class);
                // Only the payment object is sent, with no separate id extra.
                intent.putExtra("Payment_edit", activity.payment);
                activity.startActivity(intent);
                break;
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_Payment_conformation), activity);
                break;
        }
        return true;
    }
}
