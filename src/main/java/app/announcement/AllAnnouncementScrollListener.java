package app.announcement;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class AllAnnouncementScrollListener extends EndlessRecyclerScrollListener {

    public final AllAnnouncementFragment fragment;

    public AllAnnouncementScrollListener(AllAnnouncementFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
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
        // With startPage and pageNumber both at 1, one call moves to page 2. Later calls do
        // nothing until pageNumber is reset, as onResume does.
        if (fragment.startPage >= fragment.pageNumber) {
            // Cleared again when onMessage or onError gets the response.
            fragment.isLoading = true;
            fragment.pageNumber = fragment.pageNumber + 1;
            fragment.loadAnnouncements();
        }
    }

}
