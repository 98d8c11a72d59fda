/*
 * Click handler built from a JobTimeSlotAdapter whose onClick is empty, so clicks on its view have
 * no effect.
 */
package app.schedule.adapter;

import android.view.View;

public class ScheduleNoOpClickListener implements View.OnClickListener {

    public ScheduleNoOpClickListener(JobTimeSlotAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
