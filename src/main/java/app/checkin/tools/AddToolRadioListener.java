/*
 * Forwards each radio-group selection change on the add-tool screen to
 * AddToolActivity.onToolTypeChanged, passing the owning activity and the id of the newly checked
 * button.
 */
package app.checkin.tools;

import android.widget.RadioGroup;

import norrizo.app.Activities.Tools.AddToolActivity;

public class AddToolRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AddToolActivity activity;

    public AddToolRadioListener(AddToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AddToolActivity.onToolTypeChanged(activity, checkedId);
    }
}
