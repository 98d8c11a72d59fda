/*
 * Drives paging for AllEstimatesFragment on top of the endless-scroll base. The loading and
 * last-page checks read that fragment's isLoading and isLastPage flags directly. loadNextPage
 * updates its currentPage and calls its loadEstimates, so the fragment's paging fields are state
 * shared with this listener.
 */
package app.estimate.details;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class PagingScrollListener extends EndlessRecyclerScrollListener {
    /**
     * Fragment whose paging fields are read and written here, with no copying.
     */
    public final AllEstimatesFragment pagingState;

    public PagingScrollListener(@NonNull AllEstimatesFragment allEstimatesFragment, @NonNull LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.pagingState = allEstimatesFragment;
    }

    @Override
    public boolean isLoading() {
        return pagingState.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return pagingState.isLastPage;
    }

    @Override
    public void loadNextPage() {
        // Loads only while pageCount is above currentPage. It marks loading before advancing
        // the page and requesting estimates.
        if (pagingState.pageCount > pagingState.currentPage) {
            pagingState.isLoading = true;
            pagingState.currentPage = pagingState.currentPage + 1;
            pagingState.loadEstimates();
        }
    }
}
