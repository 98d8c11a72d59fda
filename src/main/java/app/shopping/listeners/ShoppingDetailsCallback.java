package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.ShoppingDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ShoppingDetailsCallback implements TapTargetSequence.Listener {

    public final ShoppingDetailsActivity activity;

    public ShoppingDetailsCallback(ShoppingDetailsActivity activity) {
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
        activity.tutorialStatus.setShoppingList_details(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }

    /**
     * This does the same as onSequenceFinish(). Either path stores shoppingList_details as true.
     */
    @Override
    public void onSequenceCanceled(TapTarget target) {
        activity.tutorialStatus.setShoppingList_details(true);
        activity.sessionManager.setShowCaseState(activity.tutorialStatus);
    }
}
