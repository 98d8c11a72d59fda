/*
 * Merges each scanned batch of tags into the tools-check adapter's foundStatuses list and removes
 * duplicates in first-seen order, then refreshes the list view. A batch equal to the current list
 * is skipped. Any other batch also asks the shared RetryScheduler to add delay.
 */
package app.checkin.tools;

import android.util.Log;

import norrizo.app.Activities.Tools.ToolsCheckActivityList;

import app.core.RetryScheduler;

import app.beacon.frame.ProtocolContext;
import app.beacon.frame.scan.ScanCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ToolsCheckScanListener implements ScanCallback {
    public final ToolsCheckActivityList activity;

    public ToolsCheckScanListener(ToolsCheckActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResult(List<ProtocolContext> list) {
        Log.e("Tootag**", "scan size is: " + list.size());
        ArrayList<ProtocolContext> scannedList = (ArrayList<ProtocolContext>) list;
        if (!activity.adapter.foundStatuses.equals(scannedList)) {
            RetryScheduler.INSTANCE.addDelay();
            activity.adapter.foundStatuses.addAll(scannedList);
            // Drop duplicate tags while keeping scan order
            LinkedHashSet<ProtocolContext> hashSet = new LinkedHashSet<>(activity.adapter.foundStatuses);
            // The adapter field is replaced by a new list, so any holder of the old list reference
            // stops seeing updates.
            activity.adapter.foundStatuses = new ArrayList<>(hashSet);
            // A full refresh after replacing the list makes the view redraw from the new contents.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
