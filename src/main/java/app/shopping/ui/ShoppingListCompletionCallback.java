package app.shopping.ui;

import norrizo.app.Fragments.ShoppingList.ListShoppingListFragment;

import h.h.a.c;
import h.h.a.d;

/**
 * Either of the first two callbacks sets the shopping-list button flag and saves the whole
 * showcase state. The third does nothing.
 */
public class ShoppingListCompletionCallback implements d.b {
    public final ListShoppingListFragment fragment;

    public ShoppingListCompletionCallback(ListShoppingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.showCaseState.setShoppingList_btn(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target) {
        fragment.showCaseState.setShoppingList_btn(true);
        fragment.sessionManager.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target, boolean confirm) {

    }
}
