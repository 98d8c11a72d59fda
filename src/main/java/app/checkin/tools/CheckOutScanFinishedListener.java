/*
 * When the scan session reports it has finished, tells the check-out activity first and then stops
 * the shared RetryScheduler; the text passed in is ignored.
 */
package app.checkin.tools;

import norrizo.app.Activities.Tools.CheckOutToolsActivityList;

import app.callbacks.TextCallback;
import app.core.RetryScheduler;

public class CheckOutScanFinishedListener implements TextCallback {
    public final CheckOutToolsActivityList activity;

    public CheckOutScanFinishedListener(CheckOutToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String s) {
        activity.onScanFinished();
        RetryScheduler.INSTANCE.stop();
    }
}
