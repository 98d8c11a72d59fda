/*
 * Holds a title and an all-found flag that Gson reads from JSON, and the object can be passed
 * through a Parcel. The Parcel constructor and writeToParcel must keep the same order, title
 * string first and then one byte; changing one without the other misreads the data.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AvailableToolsDataModel implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("all_found")
    public boolean all_found;

    public AvailableToolsDataModel(Parcel in) {
        title = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes 1 for true and 0 for false.
        all_found = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<AvailableToolsDataModel> CREATOR = new Creator<AvailableToolsDataModel>() {
        @Override
        public AvailableToolsDataModel createFromParcel(Parcel in) {
            return new AvailableToolsDataModel(in);
        }

        @Override
        public AvailableToolsDataModel[] newArray(int size) {
            return new AvailableToolsDataModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public boolean isAll_found() {
        return all_found;
    }

    public void setAll_found(boolean all_found) {
        this.all_found = all_found;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AvailableToolsDataModel(String title, boolean all_found) {
        this.title = title;
        this.all_found = all_found;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (all_found ? 1 : 0));
    }
}
