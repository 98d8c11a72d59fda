/*
 * Base scroll listener for paged lists: on each scroll it asks the subclass whether loading is
 * under way or the last page is reached, and otherwise calls loadNextPage once the last item is
 * visible.
 */
package app.session;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 10 items, first visible at 4 and 6 visible gives 10 >= 10, so a page loads; an
        // empty list or position -1 never triggers one.
        if (!isLoading() && !isLastPage() && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                firstVisibleItemPosition >= 0 && totalItemCount >= 1) {
            loadNextPage();
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadNextPage();
}
