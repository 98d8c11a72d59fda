package app.shopping.ui;

import h.h.a.c;
import h.h.a.d;

/**
 * Both the zero- and one-argument callbacks mark the unpurchase-list showcase as seen and save it.
 * The three-argument one does nothing.
 */
public class ListCompletionCallback implements d.b {
    public final ListPurchasedFragment fragment;

    public ListCompletionCallback(ListPurchasedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.shoppingList.setUnpurchase_list(true);
        fragment.shoppingRepository.setShowCaseState(fragment.shoppingList);
    }

    @Override
    public void a(c target) {
        fragment.shoppingList.setUnpurchase_list(true);
        fragment.shoppingRepository.setShowCaseState(fragment.shoppingList);
    }

    @Override
    public void a(c target, boolean confirm) {

    }
}
