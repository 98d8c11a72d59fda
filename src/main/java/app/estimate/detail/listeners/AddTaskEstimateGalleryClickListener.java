/*
 * Handles the gallery option in the bottom sheet. If storage permission is already held, it opens
 * the file picker limited to JPEG and PNG types. It then closes the sheet and records GAllERY as
 * the pending request.
 */
package app.estimate.detail.listeners;

import android.view.View;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Utils.ConstantVariables;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AddTaskEstimateGalleryClickListener implements View.OnClickListener {
    private final AddTaskEstimateActivity activity;
    private final BottomSheetDialog dialog;

    public AddTaskEstimateGalleryClickListener(AddTaskEstimateActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AddTaskEstimateActivity.hasStoragePermission(activity)) {
            activity.pickFiles("image/jpeg", "image/png", "image/jpg");
        }
        dialog.dismiss();
        // Set on every click after the sheet closes, whether or not the picker opened.
        activity.pendingRequest= ConstantVariables.REQUEST_FOR_PERMITION.GAllERY;
    }
}
