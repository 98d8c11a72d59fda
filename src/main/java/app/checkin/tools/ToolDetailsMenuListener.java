/*
 * Handles the tool details popup menu. Delete asks for confirmation and then posts a delete-tool
 * request for the current tool. Edit opens AddToolActivity with the current tool details as an
 * extra. Every item, known or not, reports the click as consumed.
 */
package app.checkin.tools;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import norrizo.app.Activities.Tools.AddToolActivity;
import norrizo.app.Activities.Tools.ToolDetailsActivity;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.network2.LeadNetworkCaller;
import app.util.CommonUtils;

import app.ui.helpers.UiHelper;
import com.google.gson.JsonObject;

public class ToolDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ToolDetailsActivity activity;

    public ToolDetailsMenuListener(ToolDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                CommonUtils.showConfirmationDialog(activity, activity.getResources().getString(R.string.delete_Tool_conformation), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Relative endpoint name. The tenant and staff ids are taken from the user
                        // session and the tool id from the activity.
                        String Api_endpoint = "delete-tool";
                        JsonObject requestParams = new JsonObject();
                        UiHelper.putTenantId(activity.userSession, requestParams, "tenant_id");
                        UiHelper.putUserId(activity.userSession, requestParams, "staff_id");
                        requestParams.addProperty("tool_id", activity.toolId);
                        // This sets logging on the shared caller singleton, and nothing here turns
                        // it off, so later requests are logged too.
                        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
                        // Request code 46546 is sent with the request, which is made only after
                        // the user confirms.
                        LeadNetworkCaller.INSTANCE.postLead(activity, activity,Api_endpoint,requestParams, 46546);

                    }
                });
                return true;
            case R.id.action_edit:
                Intent intent = new Intent(activity, AddToolActivity.class);
                // The edit screen receives the current details under the key Tool_details.
                intent.putExtra("Tool_details", activity.toolDetails);
                activity.startActivity(intent);

                return true;
            default:
                break;
        }
        return true;

    }
}
