package app.shopping.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;

public class ShoppingSearchWatcher implements TextWatcher {

    public final SearchShoppingListActivity activity;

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
     * Each change posts its own run and earlier posts are not cancelled, so typing "abc" starts
     * three searches.
     */
    @Override
    public void afterTextChanged (final Editable s){
        // Restart the search from the first page one second after the text changes
        new Handler().postDelayed(new Runnable() {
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
        }, 1000);
    }
}
