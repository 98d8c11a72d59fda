/*
 * Same as the load listener, except that it calls ToolDetailsActivity.handleToolResponse with the
 * flag true. It acts only when the request succeeded; on failure nothing happens and the request
 * code is unused.
 */
package app.checkin.tools;

import android.os.Bundle;

import norrizo.app.Activities.Tools.ToolDetailsActivity;

import app.callbacks.BundleFlagCallback;

public class ToolDetailsRefreshListener implements BundleFlagCallback {

    public final ToolDetailsActivity activity;

    public ToolDetailsRefreshListener(ToolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBundleFlag(Bundle bundle, boolean success, int requestCode) {
        if (success) {
            ToolDetailsActivity.handleToolResponse(activity, bundle, true);
        }
    }
}
