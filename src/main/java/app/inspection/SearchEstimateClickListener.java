/*
 * Opens the estimate search dialog over the list fragment when the attached view is tapped,
 * passing it an empty arguments bundle.
 */
package app.inspection;

import android.os.Bundle;
import android.view.View;

import norrizo.app.Fragments.TorraBex.ListTorraBexFragment;
import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;

public class SearchEstimateClickListener implements View.OnClickListener {

    public final ListTorraBexFragment fragment;

    public SearchEstimateClickListener(ListTorraBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        Bundle args = new Bundle();

        SearchEstimateDialogFrament searchEstimateDialogFrament = new SearchEstimateDialogFrament();
        searchEstimateDialogFrament.setArguments(args);

        // Shown through the parent fragment manager, tagged with the dialog's class name.
        searchEstimateDialogFrament.show(fragment.getParentFragmentManager(), SearchEstimateDialogFrament.class.getName());

    }
}
