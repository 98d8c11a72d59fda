/*
 * Handles taps on the schedule screen's speed-dial items by opening either the add-job or the
 * add-task screen. When the fragment holds a pending entry, its date is first set from the
 * fragment's calendar as a yyyy-MM-dd string, and the entry is then attached under the
 * "schedule_data" extra. After the launch, the dial is closed.
 */
package app.schedule.calendar.listeners;

import android.content.Intent;

import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Activities.Task.AddTaskActivity;
import norrizo.app.R;

import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AddMenuActionListener implements SpeedDialView.OnActionSelectedListener {
    public final ScheduleFragment fragment;
    public final SpeedDialView speedDialView;

    public AddMenuActionListener(ScheduleFragment fragment, SpeedDialView speedDialView) {
        this.fragment = fragment;
        this.speedDialView = speedDialView;
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // Locale.US keeps ASCII digits and fixed separators in the formatted date whatever the
        // device language is.
        SimpleDateFormat inputUserFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        switch (actionItem.getId()) {
            case R.id.add_job:
                Intent intent = new Intent(fragment.getActivity(), AddJobActivity.class);
                // setDate is called on the fragment's own entry object before it is attached, so
                // the fragment's entry carries the calendar's date after the tap as well. With no
                // pending entry, the screen opens with no extras.
                if (fragment.pendingEntry != null) {
                    fragment.pendingEntry.setDate(inputUserFormat.format(fragment.calendar.getTime()));
                    intent.putExtra("schedule_data", fragment.pendingEntry);
                }
                fragment.startActivity(intent);
                speedDialView.close();
                return true;
            case R.id.add_task:
                Intent taskIntent = new Intent(fragment.getActivity(), AddTaskActivity.class);
                if(fragment.pendingEntry!=null) {
                    fragment.pendingEntry.setDate(inputUserFormat.format(fragment.calendar.getTime()));
                    taskIntent.putExtra("schedule_data", fragment.pendingEntry);
                }
                fragment.startActivity(taskIntent);
                speedDialView.close();
                return true;
            // Ids other than the two menu items land here, so no screen opens and the dial is left
            // as it is.
            default:
                return false;
        }
    }

}
