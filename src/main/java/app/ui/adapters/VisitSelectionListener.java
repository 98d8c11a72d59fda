/*
 * Mirrors a visit checkbox into its VisitListItemModel's selected flag and the adapter's
 * selectedIds: checking appends the id as a string, and unchecking removes the first matching
 * entry.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

public class VisitSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final VisitListItemModel model;
    public final VisitListAdapter adapter;

    public VisitSelectionListener(VisitListAdapter adapter, VisitListItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        model.setSelected(isChecked);
        if (isChecked) {
            adapter.selectedIds.add(String.valueOf(model.getId()));
        } else {
            adapter.selectedIds.remove(String.valueOf(model.getId()));
        }
    }

}
