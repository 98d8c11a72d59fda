package app.expense.list;

import norrizo.app.Fragments.Expense.ListMainExpenseFragment;

import h.h.a.c;
import h.h.a.d;

/**
 * Both a(...) overloads set the same create_expense_btn flag and save it, so either path leaves
 * the same saved state.
 */
public class CreateExpenseResultListener implements d.b {
    public final ListMainExpenseFragment fragment;

    public CreateExpenseResultListener(ListMainExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c task, boolean withObject) {
        fragment.showCaseState.setCreate_expense_btn(true);
        fragment.settingsHelper.save(fragment.showCaseState);
    }

    @Override
    public void a(c task) {
        fragment.showCaseState.setCreate_expense_btn(true);
        fragment.settingsHelper.save(fragment.showCaseState);
    }

    /**
     * Takes no action.
     */
    @Override
    public void a() {

    }
}
