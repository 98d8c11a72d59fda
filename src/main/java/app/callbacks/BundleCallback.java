/*
 * Callback that passes a Bundle together with an int type code.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(int type, Bundle bundle);
}
