/*
 * Merges each batch of scanned tags into the check-out activity's scannedTags list. New entries
 * are appended and duplicates are then removed, so the list keeps first-seen order. A batch equal
 * to the current list is ignored; any other batch also asks the shared RetryScheduler to add
 * delay.
 */
package app.checkin.tools;

import android.util.Log;

import norrizo.app.Activities.Tools.CheckOutToolsActivityList;

import app.core.RetryScheduler;

import app.beacon.frame.ProtocolContext;
import app.beacon.frame.scan.ScanCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CheckOutScanBatchListener implements ScanCallback {
    public final CheckOutToolsActivityList activity;

    public CheckOutScanBatchListener(CheckOutToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResult(List<ProtocolContext> list) {
        Log.e("demo", "scan size is: " + list.size());
        // The cast requires the scanner to deliver an ArrayList; any other List implementation
        // throws ClassCastException here.
        ArrayList<ProtocolContext> scannedList = (ArrayList<ProtocolContext>) list;
        // List equality compares element by element in order, so the same tags in a different
        // order still go through the merge.
        if (!activity.scannedTags.equals(scannedList)) {
            RetryScheduler.INSTANCE.addDelay();
            activity.scannedTags.addAll(scannedList);
            // Drop duplicate tags while keeping scan order
            LinkedHashSet<ProtocolContext> hashSet = new LinkedHashSet<>(activity.scannedTags);
            activity.scannedTags = new ArrayList<>(hashSet);
        }

    }
}
