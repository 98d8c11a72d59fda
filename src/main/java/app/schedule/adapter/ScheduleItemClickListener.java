/*
 * On a click, shows a short "Any" toast and reports a new schedule entry to the adapter's
 * MarkerCallback. The entry is built from the stored schedule's staff id and name, with the flag
 * "1".
 */
package app.schedule.adapter;

import android.view.View;
import android.widget.Toast;

import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;

public class ScheduleItemClickListener implements View.OnClickListener {
    public final Schedule schedule;
    public final ScheduleAdapter adapter;

    public ScheduleItemClickListener(ScheduleAdapter adapter, Schedule schedule) {
        this.adapter = adapter;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context,"Any",Toast.LENGTH_SHORT).show();
        adapter.callback.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(),schedule.getStaff_name(),"1"));
    }
}
