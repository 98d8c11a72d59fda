/*
 * Holds one dropdown choice so it can travel in intents and bundles as a Parcelable; Gson fills it
 * from the "value" and "display_name" keys.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A dropdown choice: the value sent to the server and the text shown for it.
 */
public class DisplayNameValue implements Parcelable {

    @SerializedName("value")
    public String value;
    @SerializedName("display_name")
    public String displayName;

    public DisplayNameValue(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    /**
     * Reads value, then displayName, the order writeToParcel writes them.
     */
    public DisplayNameValue(Parcel in) {
        value = in.readString();
        displayName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the object, and arrays of it, from a parcel.
     */
    public static final Creator<DisplayNameValue> CREATOR = new Creator<DisplayNameValue>() {
        @Override
        public DisplayNameValue createFromParcel(Parcel in) {
            return new DisplayNameValue(in);
        }

        @Override
        public DisplayNameValue[] newArray(int size) {
            return new DisplayNameValue[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor; swapping these lines would swap the
        // value and the shown text on read.
        dest.writeString(value);
        dest.writeString(displayName);
    }
}
