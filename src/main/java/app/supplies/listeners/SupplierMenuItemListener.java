/*
 * Handles the edit and delete entries of the supplier details popup menu.
 */
package app.supplies.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;
import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class SupplierMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final SupplierDetailsActivity activity;

  public SupplierMenuItemListener(SupplierDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.action_edit:
        Intent addIntent = new Intent(activity, AddSupplierActivity.class);
        // The current supplier travels under the key "supplier_model". The activity's result
        // handling must check for request code 22 to catch the return.
        addIntent.putExtra("supplier_model", activity.supplierModel);
        activity.startActivityForResult(addIntent, 22);
        break;
      case R.id.action_delete:
        // The activity itself is passed as the third argument, next to the localized delete
        // prompt.
        CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_supplier_conformation), activity);
        break;
    }
    // Returns true for every item, including ids that match neither case, so each click is
    // reported as consumed.
    return true;
  }
}
