/*
 * Runs an estimate search in the dialog about 500 ms after each text change, only while the search
 * field still has focus.
 */
package app.inspection;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;

public class SearchTextWatcher implements TextWatcher {

    public final SearchEstimateDialogFrament frament;

    public SearchTextWatcher(SearchEstimateDialogFrament frament) {
        this.frament = frament;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(final Editable editable) {

        // Each edit posts its own run; the Editable is read when it runs, so the search uses the
        // trimmed text as it stands then, not as it was at the edit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Skips the search if focus has left the field during the delay.
                if (!frament.searchField.isFocused()){
                    return;
                }
                String text = editable.toString().trim();
                frament.searchEstimates(text);
            }
        }, 500);
    }
}
