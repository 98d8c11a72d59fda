/*
 * Handles the estimate details popup menu. Edit opens the edit screen with the current details and
 * estimate id. Duplicate opens the create screen with the details as its duplicate bundle. Delete
 * shows a confirmation dialog instead of deleting directly.
 */
package app.estimate.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.CommonUtils;
import norrizo.app.Activities.Estimate.CreateEstimateActivity;
import norrizo.app.Activities.Estimate.EditNormalEstimateActivity;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.R;

public class EstimateDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final EstimateDetailsActivity activity;

    public EstimateDetailsMenuListener(EstimateDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent editEstimate = new Intent(activity, EditNormalEstimateActivity.class);
                // The details object goes in whole as an intent extra, so its type must be
                // Serializable or Parcelable.
                editEstimate.putExtra("estimate_detail", activity.estimateDetails);
                editEstimate.putExtra("estimate_id", activity.estimateDetails.getEstimateId());
                activity.startActivity(editEstimate);
                break;

            case R.id.action_duplicate:
                Intent duplicateEstimate = new Intent(activity, CreateEstimateActivity.class);
                duplicateEstimate.putExtra("duplicate_estimate_bundle", activity.estimateDetails);
                // This screen is started through the activity's context field rather than through
                // the activity itself.
                activity.context.startActivity(duplicateEstimate);
                break;

            case R.id.action_delete:
                // Nothing is deleted here. The activity and the localized confirmation message are
                // both handed to showConfirmationDialog.
                CommonUtils.showConfirmationDialog(activity
                        , activity.getResources().getString(R.string.delete_Estimate_conformation)
                        , activity);
                break;
        }
        // Returns true for every item, including ids not handled above, so each click counts as
        // consumed.
        return true;
    }
}
