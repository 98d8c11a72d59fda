package app.schedule.calendar.listeners;

import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;

/**
 * Keeps a reference to the schedule fragment and adds no behaviour of its own.
 */
public class SpeedDialFragmentHolder implements SpeedDialView.OnChangeListener {
    public final ScheduleFragment fragment;

    public SpeedDialFragmentHolder(ScheduleFragment fragment) {
        this.fragment = fragment;
    }
}
