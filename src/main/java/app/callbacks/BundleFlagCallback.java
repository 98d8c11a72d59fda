/*
 * Callback that passes a Bundle, a boolean flag and an int type.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleFlagCallback {
    void onBundleFlag(Bundle bundle, boolean flag, int type);
}
