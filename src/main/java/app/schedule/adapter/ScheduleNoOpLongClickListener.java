/*
 * Long-click handler built from a JobTimeSlotAdapter that does nothing and returns false, leaving
 * the long click unconsumed.
 */
package app.schedule.adapter;

import android.view.View;

public class ScheduleNoOpLongClickListener implements View.OnLongClickListener {

    public ScheduleNoOpLongClickListener(JobTimeSlotAdapter adapter) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
