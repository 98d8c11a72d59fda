package app.expense.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.EndlessRecyclerScrollListener;

public class MyExpensesScrollListener extends EndlessRecyclerScrollListener {

    public final MyExpensesFragment fragment;


    public MyExpensesScrollListener(MyExpensesFragment mFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = mFragment;
    }

    @Override
    public boolean isLoading() {
        //returning true if page reached end
        return fragment.isLastPage;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLoading;
    }

    /**
     * Requests another page only while pageNumber is below pageCount. isLoading is set
     * before the fetch and cleared in onMessage once a page parses.
     */
    @Override
    public void loadNextPage() {
        if (fragment.pageCount > fragment.pageNumber) {
            fragment.isLoading = true;
            fragment.pageNumber = fragment.pageNumber + 1;
            fragment.fetchExpenses();
        }
    }

}
