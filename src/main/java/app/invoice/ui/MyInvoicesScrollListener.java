package app.invoice.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

/**
 * Loads further pages of the my-invoices list on scroll by reading and writing the fragment's
 * paging fields directly.
 */
public class MyInvoicesScrollListener extends EndlessRecyclerScrollListener {

    public final MyInvoicesFragment fragment;

    public MyInvoicesScrollListener(MyInvoicesFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.lastPage;
    }

    @Override
    public boolean isLastPage() {
        return fragment.loading;
    }

    @Override
    public void loadNextPage() {
        // Requests another page only while currentPage is below pageCount. currentPage is
        // bumped before loadInvoices, which sends it as page_number.
        if(fragment.pageCount > fragment.currentPage){
            fragment.loading = true;
            fragment.currentPage += 1;
            fragment.loadInvoices();
        }
    }
}
