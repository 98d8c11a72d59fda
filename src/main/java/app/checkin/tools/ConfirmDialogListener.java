/*
 * Handles clicks on a confirmation dialog for the tool check-in screen. Only the positive button
 * starts the location permission request, and any other button does nothing here.
 */
package app.checkin.tools;

import android.content.DialogInterface;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final CheckInToolsActivityList activity;

    public ConfirmDialogListener(CheckInToolsActivityList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            CheckInToolsActivityList.requestLocationPermission(activity);
    }
}
