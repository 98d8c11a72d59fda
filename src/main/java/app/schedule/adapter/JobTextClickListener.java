/*
 * Holds one bound JobText and, on click, passes it to the adapter's listener field as read at
 * click time, ignoring a null item.
 */
package app.schedule.adapter;

import android.view.View;

import norrizo.app.Models.JobSchedule.JobText;

public class JobTextClickListener implements View.OnClickListener {
    public final JobText jobText;
    public final JobTextAdapter adapter;

    public JobTextClickListener(JobTextAdapter adapter, JobText jobText) {
        this.adapter = adapter;
        this.jobText = jobText;
    }

    @Override
    public void onClick(View v) {
        if (jobText != null) {
            adapter.listener.onJobTextClick(jobText);
        }
    }
}
