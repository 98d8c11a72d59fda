/*
 * Listener for the one-step showcase in ListPurchasedFragment: finishing and cancelling both set
 * the unpurchase_list flag on the fragment's ShowCaseState and save it through the fragment's
 * AppPreferences. The fragment reads that flag in onViewCreated to decide whether to start the
 * showcase.
 */
package app.shopping.ui;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ListCompletionCallback implements TapTargetSequence.Listener {
    public final ListPurchasedFragment fragment;

    public ListCompletionCallback(ListPurchasedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        fragment.shoppingList.setUnpurchase_list(true);
        fragment.shoppingRepository.setShowCaseState(fragment.shoppingList);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.shoppingList.setUnpurchase_list(true);
        fragment.shoppingRepository.setShowCaseState(fragment.shoppingList);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean confirm) {

    }
}
