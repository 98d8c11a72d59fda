/*
 * Handles the details popup menu. Edit opens the edit screen with the details and their id.
 * Duplicate opens the create screen with the details as its duplicate bundle. Delete shows a
 * confirmation dialog instead of deleting directly.
 */
package app.torrabex.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.CommonUtils;
import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Activities.TorraBex.EditTorraBex;
import norrizo.app.Activities.TorraBex.TorraBexDetailsActivity;
import norrizo.app.R;

public class TorraBexDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TorraBexDetailsActivity activity;

    public TorraBexDetailsMenuListener(TorraBexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent editTorraBex = new Intent(activity, EditTorraBex.class);
                // The extra keyed "post_inspection_id" holds the whole details object, while
                // "PI_ID" holds only its id. The object must be Serializable or Parcelable to go
                // in an intent.
                editTorraBex.putExtra("post_inspection_id", activity.torraBexDetails);
                editTorraBex.putExtra("PI_ID", activity.torraBexDetails.getTorraBexId());
                activity.startActivity(editTorraBex);
                break;

            case R.id.action_duplicate:

                Intent duplicateTorraBex = new Intent(activity, CreateTorraBex.class);
                duplicateTorraBex.putExtra("duplicate_PI_bundle", activity.torraBexDetails);
                activity.startActivity(duplicateTorraBex);

                break;

            case R.id.action_delete:
                // Nothing is deleted here. The activity and the localized confirmation message go
                // to showConfirmationDialog.
                CommonUtils.showConfirmationDialog(activity
                        , activity.getResources().getString(R.string.delete_Post_inspection_confirmation)
                        , activity);
                break;
        }
        // Returns true for every item, including unhandled ids, so each click counts as consumed.
        return true;
    }
}
