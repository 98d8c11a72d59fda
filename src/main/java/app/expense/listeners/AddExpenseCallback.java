/*
 * Reacts to the tap-target tutorial sequence on the add/edit expense screen. When a step's target
 * has id 5, it scrolls the activity's scroll view to the bottom. Finishing or cancelling the
 * sequence sets the create_expense flag on the activity's tutorialStatus and stores it through
 * sessionManager.
 */
package app.expense.listeners;

import android.view.View;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AddExpenseCallback implements TapTargetSequence.Listener {

    public final AddEditExpenseActivity activity;

    public AddExpenseCallback(AddEditExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
        if (target.id() == 5) {
            // The scroll is posted to the view's message queue instead of running at once, so it
            // takes place on a later pass of the UI thread.
            activity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    // Marks the tutorial as shown and saves it
    @Override
    public void onSequenceFinish() {
        activity.tutorialStatus.setCreate_expense(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }

    /**
     * This does the same as onSequenceFinish(). Either path stores create_expense as true.
     */
    @Override
    public void onSequenceCanceled(TapTarget target) {
        activity.tutorialStatus.setCreate_expense(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }
}
