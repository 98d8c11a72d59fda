/*
 * Callback that passes a Parcelable together with its int index position.
 */
package app.callbacks;

import android.os.Parcelable;

public interface ParcelableIndexCallback {
    void onParcelable(Parcelable parcelable, int index);
}
