/*
 * Builds a binding by finding one required child by ID under a LinearLayout root, and fails fast
 * if the child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import norrizo.app.R;

public final class StopSyncBinding {
    public final LinearLayout stopSyncLayout;

    public StopSyncBinding(
        LinearLayout linearLayout,
        LinearLayout linearLayout2
    ) {
        this.stopSyncLayout = linearLayout2;
    }

    /**
     * view must itself be a LinearLayout, because it is cast to one.
     */
    public static StopSyncBinding bind(View view) {
        int id = R.id.stop_Sync_with_QB;
        LinearLayout linearLayout2 = view.findViewById(id);
        if (linearLayout2 != null) {
            return new StopSyncBinding(
                (LinearLayout) view,
                linearLayout2
            );
        }
        // Thrown only when findViewById returns null.
        throw new NullPointerException(
            "Missing required view with ID: ".concat("stopSyncWithQB")
        );
    }
}
