/*
 * Handles the idea screen's popup menu. Pin and unpin call the activity's static pin-status update
 * with the current idea id. Delete builds a JSON body with tenant, staff and idea fields and posts
 * it through the shared network caller, with IdeaDeleteCallback handling the reply.
 */
package app.syvirex.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.IdeaShare.SyviRexActivity;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.network2.LeadNetworkCaller;

import com.google.gson.JsonObject;

public class IdeaMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final SyviRexActivity activity;

    public IdeaMenuListener(SyviRexActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pin:
                SyviRexActivity.updatePinStatus(activity, "pin", activity.ideaId);
                break;
            case R.id.action_delete:
                String ideaId = activity.ideaId;
                JsonObject params = new JsonObject();
                UiHelper.putTenantId(activity.session, params, "tenant_id");
                UiHelper.putUserIdAndPair(activity.session, params, "staff_id", "idea_id", ideaId);
                LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
                // Logging is switched on for the shared singleton caller, so it stays on for other
                // calls through it unless something turns it off.
                caller.loggingEnabled = true;
                caller.post(activity, new IdeaDeleteCallback(activity), "https://api.ideaboard.example/api/delete-idea", params, 45652);
                break;
            case R.id.action_unPin:
                SyviRexActivity.updatePinStatus(activity,"unpin",activity.ideaId);
                break;
        }
        return true;
    }
}
