/*
 * Handles the popup menu on the announcement details screen. Delete asks for confirmation, passing
 * the details activity itself as the dialog's last argument. Edit opens the add/edit screen with
 * the current announcement and its id.
 */
package app.announce.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Announcement.AddEditAnnounceActivity;
import norrizo.app.Activities.Announcement.AnnouncementDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class AnnouncementMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final AnnouncementDetailsActivity activity;

    public AnnouncementMenuListener(AnnouncementDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_announcement_conformation), activity);
                break;
            case R.id.action_edit:
                Intent intent = new Intent(activity, AddEditAnnounceActivity.class);
                // The announcement and its id go out under two separate keys, so these key strings
                // tie this screen to the one being started.
                intent.putExtra("announce_details", activity.announcement);
                intent.putExtra("announcement_id", activity.announcement.getId());
                activity.startActivity(intent);
                break;
        }
        // Returns true for every item, including ids no case matches, so every click is reported
        // as handled.
        return true;
    }
}
