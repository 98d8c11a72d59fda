/*
 * Filters CategoryAdapter's categories by a case-insensitive substring of the name and hands the
 * result back to the adapter. Under Android's Filter contract, performFiltering runs on a worker
 * thread and publishResults runs on the main thread, where the adapter's list is replaced and
 * redrawn.
 */
package app.ui.adapters;

import android.widget.Filter;

import norrizo.app.Models.Expense.CategoryModel;

import java.util.ArrayList;

public class CategoryFilter extends Filter {
    public final CategoryAdapter adapter;

    public CategoryFilter(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String filterPattern = constraint.toString();

        ArrayList<CategoryModel> filtered;
        if (filterPattern.isEmpty()) {
            // An empty pattern reuses the adapter's own list object, so filtered and categories
            // then refer to one list.
            filtered = adapter.categories;
        } else {
            ArrayList<CategoryModel> filteredList = new ArrayList<>();
            ArrayList<CategoryModel> categories = adapter.categories;
            for (CategoryModel category : categories) {
                // Both sides are lowercased and trimmed, so the pattern " FUEL" matches "Fuel
                // costs". A pattern of spaces only is not empty, but it trims to "" and then
                // matches every name, giving a new list with all entries.
                if (category.getName().toLowerCase().trim().contains(filterPattern.trim().toLowerCase())) {
                    filteredList.add(category);
                }
            }
            filtered = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence contraint, FilterResults results) {
        adapter.filtered = (ArrayList<CategoryModel>) results.values;
        adapter.notifyDataSetChanged();
    }
}
