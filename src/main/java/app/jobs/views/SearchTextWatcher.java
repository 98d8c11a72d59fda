/*
 * Runs an estimate search 500 ms after each edit of the dialog's search input, but only if the
 * input still has focus at that moment.
 */
package app.jobs.views;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final EstimateSearchDialog dialog;

    public SearchTextWatcher(EstimateSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(final Editable editable) {

        // No pending search is removed, so each edit schedules its own search. The Handler uses
        // the calling thread's looper, which is the UI thread for TextWatcher callbacks.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!dialog.searchInput.isFocused()) {
                    return;
                }
                // The term is read when the delay ends, so quick edits all search the latest text.
                String searchTerm = editable.toString().trim();
                dialog.searchEstimates(searchTerm);
            }
        }, 500L);
    }
}
