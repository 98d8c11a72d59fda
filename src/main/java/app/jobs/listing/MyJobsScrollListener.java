/*
 * Lets the endless-scroll base class see MyJobsFragment's isLastPage and isLoading flags and drive
 * its paging. loadNextPage moves to the next page only while currentPage is below totalPages,
 * marking isLoading first so it stays true until onMessage or onError.
 */
package app.jobs.listing;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class MyJobsScrollListener extends EndlessRecyclerScrollListener {

    public final MyJobsFragment fragment;

    public MyJobsScrollListener(MyJobsFragment fragment, LinearLayoutManager linearLayoutManager) {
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
