/*
 * Listens to a TapTargetSequence showcase on ListMainExpenseFragment and records the
 * create-expense showcase as seen. It does this by setting a flag on the fragment's showCaseState
 * and saving that state through its settingsHelper, so both fields must be set on the fragment.
 */
package app.expense.list;

import norrizo.app.Fragments.Expense.ListMainExpenseFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceStep and onSequenceCanceled set the same create_expense_btn flag and save it, so either path leaves
 * the same saved state.
 */
public class CreateExpenseResultListener implements TapTargetSequence.Listener {
    public final ListMainExpenseFragment fragment;

    public CreateExpenseResultListener(ListMainExpenseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Saving on each step stores the flag as soon as any target is passed, without waiting for the
     * end.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean withObject) {
        fragment.showCaseState.setCreate_expense_btn(true);
        fragment.settingsHelper.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        fragment.showCaseState.setCreate_expense_btn(true);
        fragment.settingsHelper.setShowCaseState(fragment.showCaseState);
    }

    /**
     * Nothing happens at finish; saving is done by the step and cancel callbacks.
     */
    @Override
    public void onSequenceFinish() {

    }
}
