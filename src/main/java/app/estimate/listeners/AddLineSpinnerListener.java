/*
 * Applies the unit chosen in a spinner to the add-line screen. It stores the unit as the
 * activity's selected unit, relabels the quantity and rate fields, and sets the unit tooltip.
 * Spinner positions index the adapter's units list directly.
 */
package app.estimate.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.CommonUtils;
import app.ui.adapters.UnitSpinnerAdapter;
import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.R;

public class AddLineSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final AddLineActivity activity;
    public final UnitSpinnerAdapter adapter;

    public AddLineSpinnerListener(AddLineActivity activity, UnitSpinnerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        activity.selectedUnit = adapter.units.get(i);

        String unitSet;
        // A unit with id "none", in any case, always shows the generic quantity label. Any other
        // unit's plural name is passed through defaultIfEmpty with that same label as the
        // fallback.
        if (!activity.selectedUnit.getId().equalsIgnoreCase("none")) {
            unitSet = CommonUtils.defaultIfEmpty(activity.selectedUnit.getPluralName(), activity.getString(R.string.quantity));
        } else {
            unitSet = activity.getString(R.string.quantity);
        }
        activity.binding.quantityLabel.setText(unitSet);
        // For a unit whose label works out to "Hours", the rate label reads " (Rate x Hours)".
        activity.binding.rateLabel.setText(String.format(" (Rate x %s)", unitSet));
        // The unit's own tooltip goes through defaultIfEmpty, with the activity's defaultToolTip
        // as the fallback.
        activity.unitToolTip = CommonUtils.defaultIfEmpty(activity.selectedUnit.getToolTip(), activity.defaultToolTip);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
