/*
 * Drives the time fields of the new-visit form from the any-time checkbox. When checked, it hides
 * the time layout and makes both the start and end inputs unfocusable and disabled. When
 * unchecked, it shows the layout again and restores both inputs.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.CompoundButton;

import norrizo.app.Activities.CpJobSchedule.Activities.NewVisitActivity;
import norrizo.app.R;

public class AnyTimeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final NewVisitActivity activity;

    public AnyTimeCheckListener(NewVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the check_any_time button reacts, so changes on any other button this listener is
        // attached to are ignored.
        switch (buttonView.getId()) {
            case R.id.check_any_time:
                if (isChecked) {
                    activity.binding.timeLayout.setVisibility(View.GONE);
                    // Each input is made unfocusable as well as disabled, so it cannot take focus
                    // while the layout is hidden.
                    activity.binding.startTimeInput.setFocusable(false);
                    activity.binding.startTimeInput.setEnabled(false);
                    activity.binding.endTimeInput.setFocusable(false);
                    activity.binding.endTimeInput.setEnabled(false);
                } else {
                    activity.binding.timeLayout.setVisibility(View.VISIBLE);
                    activity.binding.startTimeInput.setFocusable(true);
                    activity.binding.startTimeInput.setEnabled(true);
                    activity.binding.endTimeInput.setFocusable(true);
                    activity.binding.endTimeInput.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }
}
