/*
 * Exposes MyTaskFragment's paging fields through the EndlessRecyclerScrollListener hooks, and in
 * loadNextPage moves to the next page and fetches it.
 */
package app.tasks.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class EndlessTaskScrollListener extends EndlessRecyclerScrollListener {
    public final MyTaskFragment fragment;
    public EndlessTaskScrollListener(MyTaskFragment fragment,LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment=fragment;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public void loadNextPage() {
        // Example: with pageCount 3, currentPage 2 becomes 3 and is fetched, and at 3 nothing is
        // loaded.
        if (fragment.pageCount > fragment.currentPage) {
            fragment.currentPage++;
            fragment.isLoading = true;
            fragment.fetchTasks(false);
        }
    }
}
