/*
 * Forwards a job text tapped in a nested JobTextAdapter to the owning ScheduleAdapter's
 * MarkerCallback, read at click time, and drops null items.
 */
package app.schedule.adapter;

import norrizo.app.Models.JobSchedule.JobText;

public class ScheduleJobTextListener implements JobTextAdapter.OnJobTextClickListener {
    public final ScheduleAdapter adapter;

    public ScheduleJobTextListener(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onJobTextClick(JobText jobText) {
        if (jobText != null){
            adapter.callback.onJobTextSelected(jobText);
        }
    }
}
