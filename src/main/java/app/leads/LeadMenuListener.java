/*
 * Handles the lead details popup menu. Only the delete item acts, opening a confirmation dialog
 * with the activity as its callback.
 */
package app.leads;

import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Leads.LeadDetailsActivity;
import norrizo.app.R;

import app.util.CommonUtils;

public class LeadMenuListener implements PopupMenu.OnMenuItemClickListener { // NOPMD
    public final LeadDetailsActivity activity;

    public LeadMenuListener(LeadDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_Estimate_conformation), activity);
                break;
        }
        // Returns true even for items the switch does not handle, so every click counts as
        // consumed.
        return true;
    }
}
