/*
 * A Parcelable that ignores its constructor argument, writes only the string "0" to a parcel and
 * reports no content flags.
 */
package app.ui.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public class ZeroStringParcelable implements Parcelable {

    public ZeroStringParcelable(SuppliesSearchAdapter.SuppliesViewHolder suppliesViewHolder) {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString("0");
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
