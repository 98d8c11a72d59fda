/*
 * Reacts to edits of the add-job duration field: one second later it either fetches the recurring
 * visit details again or marks the field with an error.
 */
package app.jobschedule.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;

public class DurationTextWatcher implements TextWatcher {

    public final AddJobActivity activity;

    public DurationTextWatcher(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // The Handler is bound to the thread that calls afterTextChanged. The runnable reads the
        // editable when it runs, one second later, so it sees the text as it is at that moment.
        // Empty text sets the "Invalid Duration" error instead of fetching.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!editable.toString().isEmpty()) {
                    activity.fetchRecurringVisitDetails();
                } else
                    activity.binding.durationInput.setError
                            ("Invalid Duration");

            }
        }, 1000);
    }
}
