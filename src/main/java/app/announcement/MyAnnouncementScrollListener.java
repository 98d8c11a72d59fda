package app.announcement;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

/**
 * Same paging rules as AllAnnouncementScrollListener, driving loadMyAnnouncements instead.
 */
public class MyAnnouncementScrollListener extends EndlessRecyclerScrollListener {

    public final MyAnnouncementFragment fragment;

    public MyAnnouncementScrollListener(MyAnnouncementFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }


    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    @Override
    public void loadNextPage() {
        // startPage holds the reply's page_count, so pages are asked for until pageNumber
        // reaches it. onResume starts again at page 1.
        if (fragment.startPage > fragment.pageNumber) {
            // Cleared again when onMessage or onError gets the response.
            fragment.isLoading = true;
            fragment.pageNumber = fragment.pageNumber + 1;
            fragment.loadMyAnnouncements();
        }
    }
}
