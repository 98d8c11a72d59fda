/*
 * Stores the option picked in the reminder spinner on the add-job activity as invoiceReminder.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Models.DisplayNameValue;

import java.util.ArrayList;

public class AddJobSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AddJobActivity activity;
    public final ArrayList<DisplayNameValue> items;

    public AddJobSpinnerListener(AddJobActivity activity, ArrayList<DisplayNameValue> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, so items must follow the adapter's order.
        // onNothingSelected keeps the last stored value.
        activity.invoiceReminder = items.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
