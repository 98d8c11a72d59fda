/*
 * Endless-scroll listener for MyEstimatesFragment that reads the fragment's public paging fields
 * and asks it for the next page.
 */
package app.estimate.details;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class EstimatePageScrollListener extends EndlessRecyclerScrollListener {
    public final MyEstimatesFragment fragment;

    public EstimatePageScrollListener(MyEstimatesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLastPage;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLoading;
    }

    @Override
    public void loadNextPage() {
        // Requests only while pages remain: with page_count 3, pages 2 and 3 load, then it stops.
        // isLoading is set before the call and cleared by onMessage or onError.
        if (fragment.pageCount > fragment.currentPage) {
            fragment.isLoading = true;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.loadEstimates();
        }
    }
}
