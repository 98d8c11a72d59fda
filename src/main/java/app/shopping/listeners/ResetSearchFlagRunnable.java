/*
 * Clears the search activity's isSearching flag when run. It keeps no state of its own besides the
 * activity reference.
 */
package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;

public class ResetSearchFlagRunnable implements Runnable {

    public final SearchShoppingListActivity activity;

    public ResetSearchFlagRunnable(SearchShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isSearching = false;
    }
}
