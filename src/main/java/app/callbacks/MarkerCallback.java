package app.callbacks;

import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;

/**
 * Hears the schedule grid: a tap on an empty slot and a tap on a job or task text.
 */
public interface MarkerCallback {
    void onNewScheduleEntry(NewScheduleEntry entry);

    void onJobTextSelected(JobText jobText);
}
