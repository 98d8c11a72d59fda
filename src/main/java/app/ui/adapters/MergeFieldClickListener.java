/*
 * Handles clicks on one merge field row by sending that field's key to the selection callback of
 * the adapter it belongs to. The callback is read from the adapter at click time, so replacing
 * selectionListener also changes where existing rows report.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.MergeFieldModule;

public class MergeFieldClickListener implements View.OnClickListener {

    public final MergeFieldsAdapter parentAdapter;
    public final MergeFieldModule mergeField;

    public MergeFieldClickListener(MergeFieldsAdapter parentAdapter, MergeFieldModule mergeField) {
        this.parentAdapter = parentAdapter;
        this.mergeField = mergeField;
    }

    @Override
    public void onClick(View v) {
        parentAdapter.selectionListener.onItem(mergeField.getKey());
    }
}
