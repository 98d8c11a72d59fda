/*
 * Handles the invoice details popup menu. Edit opens the edit screen with the current invoice and
 * its id. Delete shows a confirmation dialog with the activity as its last argument. Duplicate
 * opens the add-invoice screen seeded with the invoice.
 */
package app.invoice.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Invoice.AddInvoiceActivity;
import norrizo.app.Activities.Invoice.EditInvoiceActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class InvoiceDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final InvoiceDetailsActivity activity;

    public InvoiceDetailsMenuListener(InvoiceDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The edit and duplicate branches share one Intent variable, and delete never uses it.
        Intent intent;
        switch(item.getItemId()){
            case R.id.action_edit:
                intent=new Intent(activity, EditInvoiceActivity.class);
                intent.putExtra("invoice_detail",activity.invoiceDetails);
                intent.putExtra("invoice_id",activity.invoiceDetails.getInvoiceId());
                activity.startActivity(intent);
                break;
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity,activity.getResources().getString(R.string.delete_invoice_conformation),activity);
                break;
            case R.id.action_duplicate:
                intent=new Intent(activity, AddInvoiceActivity.class);
                intent.putExtra("duplicate_invoice_bundle",activity.invoiceDetails);
                // Duplicate starts through the activity's context field, not the activity, and
                // sends only the invoice with no separate id.
                activity.context.startActivity(intent);
                break;
        }
        return true;
    }
}
