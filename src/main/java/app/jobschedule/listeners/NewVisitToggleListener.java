/*
 * Shows the optional section of the new-visit form while the button is unchecked and hides it
 * while it is checked. The button's id is not checked, so every button this listener is attached
 * to drives the same layout.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.CompoundButton;

import norrizo.app.Activities.CpJobSchedule.Activities.NewVisitActivity;

public class NewVisitToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final NewVisitActivity activity;

    public NewVisitToggleListener(NewVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.binding.optionalLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
