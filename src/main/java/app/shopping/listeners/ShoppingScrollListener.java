/*
 * Connects the endless-scroll base class to the search activity's paging state. The loading and
 * last-page checks read the activity's flags, and loadNextPage fetches the next page of supplies.
 */
package app.shopping.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import norrizo.app.Activities.ShoppingList.SearchAndApplyActivity;

import app.session.EndlessRecyclerScrollListener;

public class ShoppingScrollListener extends EndlessRecyclerScrollListener {

    public final SearchAndApplyActivity activity;

    public ShoppingScrollListener(SearchAndApplyActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return activity.isLastPage;
    }

    @Override
    public void loadNextPage() {
        if (activity.totalPages >= activity.currentPage) {
            // Sets isLoading before the request. For example, currentPage 1 with totalPages 3
            // passes the check and searches page 2 using the trimmed text.
            activity.isLoading = true;
            activity.currentPage++;
            activity.searchSupplies(activity.searchEditText.getText().toString().trim(), false);
        }
    }
}
