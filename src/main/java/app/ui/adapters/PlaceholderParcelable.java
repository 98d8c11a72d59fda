/*
 * Parcelable that takes a supplies view holder but keeps nothing from it, and writes only the
 * string "0".
 */
package app.ui.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceholderParcelable implements Parcelable {
    public PlaceholderParcelable(SuppliesSearchAdapter.SuppliesViewHolder suppliesViewHolder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString("0");
    }
}
