/*
 * Closes the estimate search dialog when the attached view is tapped.
 */
package app.inspection;

import android.view.View;

import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;

public class SearchDialogClickListener implements View.OnClickListener {

    public final SearchEstimateDialogFrament frament;

    public SearchDialogClickListener(SearchEstimateDialogFrament frament) {
        this.frament = frament;
    }

    @Override
    public void onClick(View view) {
        frament.dismiss();
    }
}
