/*
 * Copies the status at the selected spinner position into the activity's selectedStatusId and
 * selectedStatusName. Clearing the selection changes nothing.
 */
package app.torrabex.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.TorraBex.AddTaskTorraBex;

public class AddTaskTorraBexSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final AddTaskTorraBex activity;

    public AddTaskTorraBexSpinnerListener(AddTaskTorraBex activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes statusList directly, so the spinner's items must be in the same order
        // as that list.
        activity.selectedStatusId = activity.statusList.get(i).getId();
        activity.selectedStatusName = activity.statusList.get(i).getStatus_name();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
