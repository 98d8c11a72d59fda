/*
 * Connects endless scrolling of the tool search list to SearchAndAddTools. It reports the
 * activity's loading and lastPage flags and fetches the next page using the current search text.
 */
package app.checkin.tools;

import androidx.recyclerview.widget.LinearLayoutManager;

import norrizo.app.Activities.Tools.SearchAndAddTools;

import app.session.EndlessRecyclerScrollListener;

public class ToolSearchScrollListener extends EndlessRecyclerScrollListener {
    public final SearchAndAddTools tools;

    public ToolSearchScrollListener(SearchAndAddTools tools, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.tools = tools;
    }
    @Override
    public boolean isLoading() {
        return tools.loading;

    }

    @Override
    public boolean isLastPage() {
        return tools.lastPage;
    }

    @Override
    public void loadNextPage() {
        // Loads only while currentPage has not passed totalPages. For example, with totalPages 3
        // and currentPage 2 it moves to page 3 and searches with the flag true. lastPage is set
        // first, so isLastPage reports true until something else clears it.
        if (tools.totalPages >= tools.currentPage) {
            tools.lastPage = true;
            tools.currentPage++;
            tools.searchTools(tools.binding.searchInput.getText().toString(), true);


        }

    }
}
