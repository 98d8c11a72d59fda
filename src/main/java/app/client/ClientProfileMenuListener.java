/*
 * Handles popup menu choices on the client profile screen. Edit opens EditClientActivity with the
 * current client details and id, and delete shows a confirmation dialog through CommonUtils with
 * the activity as its callback.
 */
package app.client;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Client.EditClientActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class ClientProfileMenuListener implements PopupMenu.OnMenuItemClickListener { // NOPMD
    public final ClientProfileActivity activity;

    public ClientProfileMenuListener(ClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent intent = new Intent(activity, EditClientActivity.class);
                intent.putExtra("ClientDetails", activity.clientDetails);
                intent.putExtra("client_id", activity.clientId);
                // The result comes back to the activity tagged with request code 702.
                activity.startActivityForResult(intent, 702);
                break;
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_client_conformation), activity);
                break;
        }
        // Returns true for every item, including ids neither case handles, so every click counts
        // as consumed.
        return true;
    }
}
