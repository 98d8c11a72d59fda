/*
 * Handles the camera option in the bottom sheet: it asks the activity's static helper for camera
 * permission, closes the sheet and records PHOTOS as the pending request on the activity.
 */
package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Utils.ConstantVariables;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AddTaskEstimatePhotosClickListener implements View.OnClickListener {
    private final AddTaskEstimateActivity activity;
    private final BottomSheetDialog dialog;

    public AddTaskEstimatePhotosClickListener(AddTaskEstimateActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike the gallery option, no permission check comes before this call.
        AddTaskEstimateActivity.requestCameraPermission(activity);
        dialog.dismiss();
        activity.pendingRequest= ConstantVariables.REQUEST_FOR_PERMITION.PHOTOS;
    }
}
