/*
 * Links the edit sheet back to its dialog: any onBundle call refetches that dialog's time logs,
 * whatever its request code or bundle.
 */
package app.timelog2;

import android.os.Bundle;

import app.callbacks.BundleCallback;

public class TimeLogReloadListener implements BundleCallback {
    public final TimeLogDialogFragment owner;

    public TimeLogReloadListener(TimeLogDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBundle(int requestCode, Bundle bundle) {
        TimeLogDialogFragment.refreshLogs(owner);
    }
}
