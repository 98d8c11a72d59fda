/*
 * When the watched view loses focus, focus is handed to the activity's nextFocusView. Gaining
 * focus does nothing.
 */
package app.estimate.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.AddLineActivity;

public class AddLineFocusListener implements View.OnFocusChangeListener {
    public final AddLineActivity activity;

    public AddLineFocusListener(AddLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // nextFocusView must already be set by the time focus leaves, or this call throws.
            activity.nextFocusView.requestFocus();
        }
    }
}
