/*
 * Runnable that, when run, sets the held shopping-list fragment's isItemClicked flag back to
 * false, keeping a reference to that fragment for as long as the runnable lives.
 */
package app.shopping.ui;

import norrizo.app.Fragments.ShoppingList.ListShoppingListFragment;

public class ClearFlagRunnable implements Runnable{
    public final ListShoppingListFragment listFragment;

    public ClearFlagRunnable(ListShoppingListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void run() {
        listFragment.isItemClicked = false;
    }
}
