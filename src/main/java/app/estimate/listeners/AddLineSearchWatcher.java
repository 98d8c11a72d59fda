/*
 * Runs a product and service search one second after each edit of the search text. Each edit posts
 * its own delayed task on a Handler. When a task runs, it first checks that the search field still
 * has focus. For non-empty text it shows the results area and sends a request with the tenant id,
 * the trimmed text and an empty page number. For empty text it hides the results.
 */
package app.estimate.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import norrizo.app.Activities.Estimate.AddLineActivity;

import com.google.gson.JsonObject;

public class AddLineSearchWatcher implements TextWatcher {
    public final AddLineActivity activity;

    public AddLineSearchWatcher(AddLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Earlier tasks are not cancelled, so typing three characters quickly leads to three
        // separate checks, each about a second after its own keystroke.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.searchInput.isFocused()) {

                    // The Editable is read when the task runs, not when it was posted.
                    // Whitespace-only text is not empty here, so it shows the results and searches
                    // for the trimmed empty string.
                    if (!editable.toString().equalsIgnoreCase("")) {
                        String txt = editable.toString().trim();

                        activity.searchResultsLayout.setVisibility(View.VISIBLE);
                        activity.searchResultsList.setVisibility(View.VISIBLE);

                        JsonObject params = new JsonObject();
                        params.addProperty("tenant_id", activity.session.getUserDetails().getTenant_id());
                        params.addProperty("search", txt.trim());
                        params.addProperty("page_number", "");
                        activity.requestManager.getProductsServices(activity.apiService, 515151, params, false);

                    } else {
                        // Only the outer results layout is hidden. The list's own visibility is
                        // left as it was.
                        activity.searchResultsLayout.setVisibility(View.GONE);
                    }

                }
            }
        }, 1000);


    }
}
