/*
 * Keeps one DepartmentModel's selected flag and its adapter's selectedIds in step with a checkbox:
 * checking sets the flag and appends the id as a string, and unchecking clears the flag and
 * removes the first matching entry.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import norrizo.app.Models.Ideas.DepartmentModel;

public class DepartmentSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final DepartmentModel model;
    public final DepartmentListAdapter holder;

    public DepartmentSelectionListener(DepartmentListAdapter holder, DepartmentModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        model.setSelected(isChecked);
        if (isChecked) {
            holder.selectedIds.add(String.valueOf(model.getId()));
        } else {
            holder.selectedIds.remove(String.valueOf(model.getId()));
        }
    }

}
