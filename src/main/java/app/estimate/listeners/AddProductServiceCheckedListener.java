/*
 * Tracks which radio button is checked by looking up the checked id in its group and storing that
 * view on the activity.
 */
package app.estimate.listeners;

import android.widget.RadioGroup;

import norrizo.app.Activities.Estimate.AddProductServiceActivity;

public class AddProductServiceCheckedListener implements RadioGroup.OnCheckedChangeListener{
    public final AddProductServiceActivity activity;

    public AddProductServiceCheckedListener(AddProductServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A cleared group reports -1, for which findViewById returns null, so selectedRadioButton
        // becomes null.
        activity.selectedRadioButton = radioGroup.findViewById(i);
    }
}
