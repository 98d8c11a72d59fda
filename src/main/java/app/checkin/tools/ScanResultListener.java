/*
 * Merges each batch of scan results into the activity's scannedDevices list. Whenever a batch
 * differs from the stored list, it also adds a delay to the shared retry scheduler.
 */
package app.checkin.tools;

import android.util.Log;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;

import app.beacon.frame.ProtocolContext;
import app.beacon.frame.scan.ScanCallback;
import app.core.RetryScheduler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ScanResultListener implements ScanCallback {

    public final CheckInToolsActivityList activity;

    public ScanResultListener(CheckInToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResult(List<ProtocolContext> list) {
        Log.e("demo", "scan size is: " + list.size());
        ArrayList<ProtocolContext> scanned = (ArrayList<ProtocolContext>) list;
        if (!activity.scannedDevices.equals(scanned)) {
            RetryScheduler.INSTANCE.addDelay();
            // Appending and then rebuilding through a LinkedHashSet keeps first-seen order and
            // drops repeats by ProtocolContext equality; for example, stored [A, B] plus batch [B,
            // C] gives [A, B, B, C] and then [A, B, C].
            activity.scannedDevices.addAll(scanned);
            //remove duplicates
            LinkedHashSet<ProtocolContext> hashSet = new LinkedHashSet<>(activity.scannedDevices);
            activity.scannedDevices = new ArrayList<>(hashSet);
        }
    }
}
