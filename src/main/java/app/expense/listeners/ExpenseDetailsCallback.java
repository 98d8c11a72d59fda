package app.expense.listeners;

import norrizo.app.Activities.Expense.ExpenseDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ExpenseDetailsCallback implements TapTargetSequence.Listener {

    public final ExpenseDetailsActivity activity;

    public ExpenseDetailsCallback(ExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens for this target event.
     */
    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }

    // Marks the tutorial as shown and saves it
    @Override
    public void onSequenceFinish() {
        activity.tutorialStatus.setExpense_details(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }

    /**
     * This does the same as onSequenceFinish(). Either path stores expense_details as true.
     */
    @Override
    public void onSequenceCanceled(TapTarget target) {
        activity.tutorialStatus.setExpense_details(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }
}
