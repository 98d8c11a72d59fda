/*
 * Receives a tool response and, only on success, hands the Bundle to
 * ToolDetailsActivity.handleToolResponse with the flag false. Failures produce no action and the
 * request code is unused.
 */
package app.checkin.tools;

import android.os.Bundle;

import norrizo.app.Activities.Tools.ToolDetailsActivity;

import app.callbacks.BundleFlagCallback;

public class ToolDetailsLoadListener  implements BundleFlagCallback {

    public final ToolDetailsActivity activity;

    public ToolDetailsLoadListener(ToolDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onBundleFlag(Bundle bundle, boolean success, int requestCode) {
        if (success) {
            ToolDetailsActivity.handleToolResponse(activity, bundle,false);
        }
    }
}
