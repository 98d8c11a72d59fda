/*
 * Records one usage of a tool: a person's name and profile picture, plus the date and coordinates
 * of checkout and checkin, all kept as raw strings from JSON with no parsing. Gson fills the
 * fields by their serialized names, and the object moves between Android components as a
 * Parcelable through CREATOR, writeToParcel and the Parcel constructor. The parcel layout starts
 * with name and then profilePicture, the reverse of declaration order, followed by the checkout
 * triple and then the checkin triple.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToolsUsageHistoryModel implements Parcelable {
    @SerializedName("profile_picture")
    public String profilePicture;

    @SerializedName("name")
    public String name;

    @SerializedName("checkout_datetime")
    public String checkoutDatetime;

    /**
     * Latitude and longitude stay as strings exactly as received; nothing here parses or
     * range-checks them.
     */
    @SerializedName("checkout_latitude")
    public String checkoutLatitude;

    @SerializedName("checkout_longitude")
    public String checkoutLongitude;

    @SerializedName("checkin_datetime")
    public String checkinDatetime;

    @SerializedName("checkin_latitude")
    public String checkinLatitude;

    @SerializedName("checkin_longitude")
    public String checkinLongitude;

    public String getCheckinDatetime() {
        return checkinDatetime;
    }

    public String getCheckinLatitude() {
        return checkinLatitude;
    }

    public String getCheckinLongitude() {
        return checkinLongitude;
    }

    public String getCheckoutDatetime() {
        return checkoutDatetime;
    }

    public String getCheckoutLatitude() {
        return checkoutLatitude;
    }

    public String getCheckoutLongitude() {
        return checkoutLongitude;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setCheckinDatetime(String checkinDatetime) {
        this.checkinDatetime = checkinDatetime;
    }

    public void setCheckinLatitude(String checkinLatitude) {
        this.checkinLatitude = checkinLatitude;
    }

    public void setCheckinLongitude(String checkinLongitude) {
        this.checkinLongitude = checkinLongitude;
    }

    public void setCheckoutDatetime(String checkoutDatetime) {
        this.checkoutDatetime = checkoutDatetime;
    }

    public void setCheckoutLatitude(String checkoutLatitude) {
        this.checkoutLatitude = checkoutLatitude;
    }

    public void setCheckoutLongitude(String checkoutLongitude) {
        this.checkoutLongitude = checkoutLongitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Android rebuilds each history entry with createFromParcel; newArray allocates a null-filled
     * array of the given size.
     */
    public static final Creator<ToolsUsageHistoryModel> CREATOR = new Creator<ToolsUsageHistoryModel>() {
        @Override
        public ToolsUsageHistoryModel createFromParcel(Parcel in) {
            return new ToolsUsageHistoryModel(in);
        }

        @Override
        public ToolsUsageHistoryModel[] newArray(int size) {
            return new ToolsUsageHistoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    /**
     * Swapping name and profilePicture here without doing the same in the Parcel constructor would
     * show the picture reference as the name, and the name as the picture reference.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.profilePicture);
        parcel.writeString(this.checkoutDatetime);
        parcel.writeString(this.checkoutLatitude);
        parcel.writeString(this.checkoutLongitude);
        parcel.writeString(this.checkinDatetime);
        parcel.writeString(this.checkinLatitude);
        parcel.writeString(this.checkinLongitude);
    }

    /**
     * Mirrors writeToParcel string for string. Because every field is a String, a misordered read
     * raises no error and just puts values in the wrong fields.
     */
    public ToolsUsageHistoryModel(Parcel in) {
        this.name = in.readString();
        this.profilePicture = in.readString();
        this.checkoutDatetime = in.readString();
        this.checkoutLatitude = in.readString();
        this.checkoutLongitude = in.readString();
        this.checkinDatetime = in.readString();
        this.checkinLatitude = in.readString();
        this.checkinLongitude = in.readString();
    }

}
