/*
 * Stores the option picked in the spinner on the edit-job activity as selectedOption.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.CpJobSchedule.Activities.EditJobActivity;
import norrizo.app.Models.DisplayNameValue;

import java.util.ArrayList;

public class EditJobSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final EditJobActivity activity;
    public final ArrayList<DisplayNameValue> items;

    public EditJobSpinnerListener(EditJobActivity activity, ArrayList<DisplayNameValue> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, so items must follow the adapter's order.
        // onNothingSelected keeps the last stored value.
        activity.selectedOption = items.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
