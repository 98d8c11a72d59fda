/*
 * Callback that passes a single chosen CategoryModel to its listener.
 */
package app.callbacks;

import norrizo.app.Models.Expense.CategoryModel;

public interface CategoryCallback {
    void onCategory(CategoryModel category);
}
