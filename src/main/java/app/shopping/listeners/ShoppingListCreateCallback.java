package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.CreateShoppingList;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ShoppingListCreateCallback implements TapTargetSequence.Listener {

    public final CreateShoppingList list;

    public ShoppingListCreateCallback(CreateShoppingList list) {
        this.list = list;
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
        list.tutorialStatus.setCreate_shoppingList(true);
        list.sessionManager.setShowCaseState(list.tutorialStatus);
    }

    /**
     * This does the same as onSequenceFinish(). Either path stores create_shoppingList as true.
     */
    @Override
    public void onSequenceCanceled(TapTarget target) {
        list.tutorialStatus.setCreate_shoppingList(true);
        list.sessionManager.setShowCaseState(list.tutorialStatus);
    }
}
