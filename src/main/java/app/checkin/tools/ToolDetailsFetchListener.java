/*
 * Receives the result of a tool-details request and, only when it succeeded, passes the returned
 * Bundle to ToolDetailsActivity.handleToolDetails; failures and the request code are ignored.
 */
package app.checkin.tools;

import android.os.Bundle;

import norrizo.app.Activities.Tools.ToolDetailsActivity;

import app.callbacks.BundleFlagCallback;

public class ToolDetailsFetchListener  implements BundleFlagCallback {

    public final ToolDetailsActivity activity;

    public ToolDetailsFetchListener(ToolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBundleFlag(Bundle bundle, boolean success, int requestCode) {
        if (success) {
            ToolDetailsActivity.handleToolDetails(activity, bundle);
        }
    }
}
