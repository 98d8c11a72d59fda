/*
 * Turns a check-in choice into extras on a prepared intent and starts that intent from the
 * ToolsFragment. The result is acted on only when enabled is true. A choice not made for staff is
 * replaced by the signed-in user's id under the name "Myself".
 */
package app.ui.tools.list;

import android.content.Intent;
import android.os.Bundle;

import norrizo.app.Fragments.Tools.Listing.ToolsFragment;

import app.callbacks.BundleFlagCallback;
import app.session.AppPreferences;

/**
 * Result listener for tool check-in actions
 */
public class CheckInResultListener implements BundleFlagCallback {

    public final ToolsFragment fragment;
    public final Intent intent;

    public CheckInResultListener(ToolsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onBundleFlag(Bundle data, boolean enabled, int requestCode) {
        if (!enabled) {
            return;
        }

        // Missing keys default to false and empty strings.
        boolean isForStaff = data.getBoolean("is_for_staff", false);
        String tempCheckedInID = data.getString("staff_id", "");
        String tempCheckedInName = data.getString("staff_name", "");

        Bundle userData = new Bundle();
        userData.putBoolean("is_for_staff", isForStaff);
        // When the choice is for staff, the staff id and name from the result are passed through
        // unchanged.
        userData.putString("staff_id", !isForStaff ? new AppPreferences(fragment.context).getUserDetails().getUser_id() : tempCheckedInID);
        userData.putString("staff_name", !isForStaff ? "Myself" : tempCheckedInName);

        intent.putExtra("CheckInData", userData);
        fragment.startActivity(intent);
    }
}
