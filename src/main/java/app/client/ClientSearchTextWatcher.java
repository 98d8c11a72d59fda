/*
 * Starts a client search about one second after each edit of the search field. When it runs, it
 * resets paging to page 1, copies the text onto the activity and calls searchClients.
 */
package app.client;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import norrizo.app.Activities.Client.ClientSearchActivity;

import app.util.CommonUtils;

public class ClientSearchTextWatcher implements TextWatcher {

    public final ClientSearchActivity activity;

    public ClientSearchTextWatcher(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Each edit posts its own delayed Runnable and none is removed, so three quick keystrokes
        // schedule three searches. Each one reads the Editable as it stands when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int noOfWordsInString = CommonUtils.countNonSpaces(editable.toString());
                Log.e(activity.tag, "NoOfWordsInString" + noOfWordsInString);
                // The search runs only when CommonUtils.countNonSpaces returns at least 1.
                // Otherwise the activity's pageNumber and searchText keep their previous values.
                if (noOfWordsInString >= 1) {
                    // pageNumber is set to 1 before searchClients is called, so every new query
                    // starts from the first page.
                    activity.pageNumber = 1;
                    activity.searchText = editable.toString();
                    activity.searchClients();
                }
            }
        }, 1000);
    }
}
