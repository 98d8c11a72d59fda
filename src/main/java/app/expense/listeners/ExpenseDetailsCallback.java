package app.expense.listeners;

import norrizo.app.Activities.Expense.ExpenseDetailsActivity;

import h.h.a.c;
import h.h.a.d;

public class ExpenseDetailsCallback implements d.b {

    public final ExpenseDetailsActivity activity;

    public ExpenseDetailsCallback(ExpenseDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens for this target event.
     */
    @Override
    public void a(c target, boolean clicked) {
    }

    // Marks the tutorial as shown and saves it
    @Override
    public void a() {
        activity.tutorialStatus.setExpense_details(true);
        activity.sessionManager.saveTutorialStatus(activity.tutorialStatus);
    }

    /**
     * This does the same as a(). Either path stores expense_details as true.
     */
    @Override
    public void a(c target) {
        activity.tutorialStatus.setExpense_details(true);
        activity.sessionManager.saveTutorialStatus(activity.tutorialStatus);
    }
}
