/*
 * Copies each change in a filter row's checkbox into that row's FilterModel, so the selection
 * lives in the model and survives view recycling and rebinding.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import norrizo.app.Models.Supplies.FilterModel;

public class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterModel model;

    public FilterCheckedListener(FilterListAdapter adapter, FilterModel model) {
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked)
            model.setSelected(true);
        else
            model.setSelected(false);
    }

}
