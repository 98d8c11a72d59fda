/*
 * Connects the endless-scroll base class to AllJobsFragment by exposing its isLastPage and
 * isLoading flags. loadNextPage fetches only while currentPage is below totalPages, and sets
 * isLoading first so a request reads as in flight until onMessage or onError clears it.
 */
package app.jobs.listing;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class AllJobsScrollListener extends EndlessRecyclerScrollListener {

    public final AllJobsFragment fragment;

    public AllJobsScrollListener(AllJobsFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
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
        if (fragment.totalPages > fragment.currentPage) {
            fragment.isLoading = true;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.loadJobs();
        }
    }
}
