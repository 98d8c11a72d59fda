/*
 * Reacts to the end of a scan by requesting tool details for the screen and then stopping the
 * shared retry scheduler. The received text is not used.
 */
package app.checkin.tools;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;

import app.callbacks.TextCallback;
import app.core.RetryScheduler;

public class ScanFinishListener implements TextCallback {

    public final CheckInToolsActivityList activity;

    public ScanFinishListener(CheckInToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        CheckInToolsActivityList.fetchToolDetailsFor(activity);
        RetryScheduler.INSTANCE.stop();
    }
}
