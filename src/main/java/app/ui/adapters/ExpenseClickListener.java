/*
 * Click listener for one expense card: on a click it passes that card's model to the listener held
 * by the ExpenseListAdapter, which is read when the click happens rather than stored here.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.Expense.ExpenseListModel;

public class ExpenseClickListener implements View.OnClickListener {

    public final ExpenseListAdapter adapter;
    public final ExpenseListModel model;

    public ExpenseClickListener(ExpenseListAdapter adapter, ExpenseListModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        adapter.listener.onExpenseSelected(model);

    }

}
