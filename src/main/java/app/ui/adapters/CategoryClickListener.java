/*
 * Forwards a click on whatever view it is attached to into CategoryAdapter's listener.onCategory,
 * passing the CategoryModel fixed at construction.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.Expense.CategoryModel;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryModel category;

    public CategoryClickListener(CategoryAdapter adapter, CategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCategory(category);
    }
}
