/*
 * Re-runs the tool search 200 ms after each edit of the search field, starting again from page 1.
 */
package app.checkin.tools;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import norrizo.app.Activities.Tools.SearchAndAddTools;

public class SearchTextWatcher implements TextWatcher {
    public final SearchAndAddTools tools;

    public SearchTextWatcher(SearchAndAddTools tools) {
        this.tools = tools;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        (new Handler())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to the first page makes each new query start over instead of
                        // continuing the previous query's paging.
                        tools.currentPage = 1;
                        // The Editable is read when the delay ends, so the search uses the text as
                        // it stands then. Each edit posts its own delayed search and none is
                        // cancelled, so fast typing runs several searches.
                        tools.searchTools(s.toString(), false);
                    }
                }, 200);
    }
}
