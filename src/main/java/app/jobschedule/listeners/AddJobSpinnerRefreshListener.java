/*
 * Stores the repeat duration type picked in the spinner on the add-job activity, then asks the
 * activity to fetch the recurring visit details.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Models.DisplayNameValue;

import java.util.ArrayList;

public class AddJobSpinnerRefreshListener implements AdapterView.OnItemSelectedListener {

    public final AddJobActivity activity;
    public final ArrayList<DisplayNameValue> items;

    public AddJobSpinnerRefreshListener(AddJobActivity activity, ArrayList<DisplayNameValue> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The field is set before the fetch so that the fetch sees the new type. The position
        // indexes items, which must follow the adapter's order.
        activity.repeatDurationType = items.get(position);
        activity.fetchRecurringVisitDetails();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
