/*
 * Holds the maintenance-mode state read by Gson: an active flag, a title, a message and nested
 * navigation data. It can be passed through a Parcel. The flag is a Boolean that can be null, so
 * it is stored in a single byte with three values, and the layout order is byte, title, message,
 * then the nested object.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class MaintenanceMode implements Parcelable {
    @SerializedName("active")
    public Boolean active;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("link_navigation_data")
    public NavigatorData linkNavigationData;


    public MaintenanceMode(Parcel in) {
        // Decoding mirrors writeToParcel: 0 becomes null, 1 becomes true, and any other value
        // becomes false. For example, a false flag is written as 2, and 2 is neither 0 nor 1, so
        // it reads back as false.
        byte tmpActive = in.readByte();
        active = tmpActive == 0 ? null : tmpActive == 1;
        title = in.readString();
        message = in.readString();
        // The class loader of NavigatorData is passed so that readParcelable can find that class's
        // creator.
        linkNavigationData = in.readParcelable(NavigatorData.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<MaintenanceMode> CREATOR = new Creator<MaintenanceMode>() {
        @Override
        public MaintenanceMode createFromParcel(Parcel in) {
            return new MaintenanceMode(in);
        }

        @Override
        public MaintenanceMode[] newArray(int size) {
            return new MaintenanceMode[size];
        }
    };

    /**
     * May return null when the JSON or the Parcel held no value, so unboxing it directly can
     * throw.
     */
    public Boolean getActive() {
        return active;
    }

    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setLinkNavigationData(NavigatorData linkNavigationData) {
        this.linkNavigationData = linkNavigationData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as 0, true as 1 and false as 2, so no value can be mistaken for another
        // when read back.
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
        dest.writeString(title);
        dest.writeString(message);
        // writeParcelable records the object's class name along with its data and also accepts
        // null.
        dest.writeParcelable(linkNavigationData, flags);
    }
}
