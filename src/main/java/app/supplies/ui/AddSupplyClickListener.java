/*
 * Opens the add-supply screen for a supplier's category. On click it wraps the fragment's current
 * category id and name in a SupplierCategoriesModel and sends that, with the fragment's supplier
 * model, as extras.
 */
package app.supplies.ui;

import android.content.Intent;
import android.view.View;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;

class AddSupplyClickListener implements View.OnClickListener {

    private final SupplierSuppliesFragment fragment;

    AddSupplyClickListener(SupplierSuppliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SupplierCategoriesModel supplierCategoriesModel = new SupplierCategoriesModel();
        supplierCategoriesModel.setId(fragment.categoryId);
        supplierCategoriesModel.setName(fragment.categoryName);
        // Uses the fragment's static appContext, so onViewCreated must have run first.
        Intent i = new Intent(SupplierSuppliesFragment.appContext, AddSupplyActivity.class);
        i.putExtra("supplier_model", fragment.supplier);
        i.putExtra("supplier_category_model", supplierCategoriesModel);
        fragment.startActivity(i);
    }
}
