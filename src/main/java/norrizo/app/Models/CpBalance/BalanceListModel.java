/*
 * Describes one entry in a points balance history: an activity, its reward type, its points and
 * its date as strings, plus a nested WebdataModel taken from the reward_detail_url key. Gson fills
 * the fields from the annotated keys. Parceling writes the five strings and then the nested
 * object, and the Parcel constructor must read them back in that same order.
 */
package norrizo.app.Models.CpBalance;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.WebdataModel;

import com.google.gson.annotations.SerializedName;

public class BalanceListModel implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("activity")
    public String activity;

    @SerializedName("reward_type")
    public String reward_type;
    /**
     * Points are kept as the string from the JSON; nothing in this class converts them to a
     * number.
     */
    @SerializedName("points")
    public String points;

    @SerializedName("date")
    public String date;

    /**
     * This is an object rather than a URL string; it is parceled as a nested Parcelable.
     */
    @SerializedName("reward_detail_url")
    public WebdataModel reward_detail_url;

    public BalanceListModel() {
    }

    /**
     * Reads the five strings in write order and then the nested object. The WebdataModel class
     * loader lets Parcel find that type's CREATOR, and a null written by writeToParcel comes back
     * as null.
     */
    public BalanceListModel(Parcel in) {
        id = in.readString();
        activity = in.readString();
        reward_type = in.readString();
        points = in.readString();
        date = in.readString();
        reward_detail_url = in.readParcelable(WebdataModel.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild entries from a Parcel, for example a list passed in a
     * Bundle.
     */
    public static final Creator<BalanceListModel> CREATOR = new Creator<BalanceListModel>() {
        @Override
        public BalanceListModel createFromParcel(Parcel in) {
            return new BalanceListModel(in);
        }

        @Override
        public BalanceListModel[] newArray(int size) {
            return new BalanceListModel[size];
        }
    };

    public String getActivity() {
        return activity;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getPoints() {
        return points;
    }

    public WebdataModel getReward_detail_url() {
        return reward_detail_url;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setReward_detail_url(WebdataModel reward_detail_url) {
        this.reward_detail_url = reward_detail_url;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(activity);
        parcel.writeString(reward_type);
        parcel.writeString(points);
        parcel.writeString(date);
        // writeParcelable records the concrete class name before the object's own data, which is
        // what lets readParcelable find the CREATOR. The flags are passed on to the nested object.
        parcel.writeParcelable(reward_detail_url, i);
    }
}
