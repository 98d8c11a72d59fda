/*
 * Opens the add-supplier screen from the supplier list on click, using an explicit intent that
 * carries no extras and asks for no result.
 */
package app.supplies.listeners;

import android.content.Intent;
import android.view.View;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;
import norrizo.app.Activities.SuppliesAndSupplier.ListSuppliers;

public class AddSupplierButtonListener implements View.OnClickListener {
  public final ListSuppliers activity;

  public AddSupplierButtonListener(ListSuppliers activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, AddSupplierActivity.class));
  }
}
