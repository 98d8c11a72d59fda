/*
 * Check-change listener for the add product/service screen. It accepts the activity without
 * keeping it and does nothing when a check changes.
 */
package app.estimate.listeners;

import android.widget.CompoundButton;

import norrizo.app.Activities.Estimate.AddProductServiceActivity;

public class AddProductServiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public AddProductServiceCheckListener(AddProductServiceActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
