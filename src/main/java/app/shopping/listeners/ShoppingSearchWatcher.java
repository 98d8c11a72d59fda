package app.shopping.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;

public class ShoppingSearchWatcher implements TextWatcher {

    public final SearchShoppingListActivity activity;

    private final Handler handler = new Handler();
    private Runnable pendingSearch;

    public ShoppingSearchWatcher(SearchShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each change cancels the pending run and posts a new one, so typing "abc" quickly starts
     * one search.
     */
    @Override
    public void afterTextChanged (final Editable s){
        // Restart the search from the first page one second after the text changes
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
        pendingSearch = new Runnable() {
            @Override
            public void run() {
                // Reset to page 1 and clear old results before searching, so new pages are not
                // appended to stale items.
                activity.currentPage = 1;
                activity.shoppingListItems.clear();
                // s is read when the run executes, one second later, not when the change happened.
                activity.searchQuery = s.toString();
                activity.searchShoppingList(activity.searchQuery, activity.currentPage, false);
            }
        };
        handler.postDelayed(pendingSearch, 1000);
    }
}
