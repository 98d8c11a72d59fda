/*
 * Click handler that shows the time log's getQbDetails().getQbSyncMessage() text as a tooltip
 * anchored on the clicked view.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.TimeLog.TimeLogModel;

import app.util.CommonUtils;

public class TimeLogClickListener implements View.OnClickListener {
    public final TimeLogModel timeLog;

    public TimeLogClickListener(TimeLogAdapter adapter, final TimeLogModel timeLog) {
        this.timeLog = timeLog;
    }

    @Override
    public void onClick(final View v) {
        CommonUtils.showTooltip(v, 80, timeLog.getQbDetails().getQbSyncMessage());
    }
}
