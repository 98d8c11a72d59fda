/*
 * Listener for the showcase sequence of ListShoppingListFragment: finishing and cancelling both
 * set the shoppingList_btn flag on the fragment's showCaseState and save it through the fragment's
 * sessionManager. Individual steps are ignored, so a partly viewed sequence saves nothing until it
 * ends.
 */
package app.shopping.ui;

import norrizo.app.Fragments.ShoppingList.ListShoppingListFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ShoppingListCompletionCallback implements TapTargetSequence.Listener {
    public final ListShoppingListFragment fragment;

    public ShoppingListCompletionCallback(ListShoppingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setShoppingList_btn(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setShoppingList_btn(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean confirm) {

    }
}
