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

    /**
     * Returns false, so a tap on the open main button closes the speed dial as usual.
     */
    @Override
    public boolean onMainActionSelected() {
        return false;
    }

    @Override
    public void onToggleChanged(boolean isOpen) {
    }
}
