/*
 * Callback that passes a Parcelable plus a flag marking it as new.
 */
package app.callbacks;

import android.os.Parcelable;

public interface ParcelableFlagCallback {
    void onParcelableFlag(Parcelable parcelable, boolean isNew);
}
