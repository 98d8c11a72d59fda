/*
 * Carries the title, message and badge text of a reward, read by Gson from JSON keys of the same
 * names and parceled between Android components. RewardModule holds one of these as its reward
 * field.
 */
package norrizo.app.Models.RewardModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardDetail implements Parcelable {
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("badge")
    public String badge;

    /**
     * Reads title, message, badge in that order, which is the write order in writeToParcel rather
     * than the field declaration order; both sides must change together.
     */
    public RewardDetail(Parcel in) {
        title = in.readString();
        message = in.readString();
        badge = in.readString();
    }

    public String getBadge() {
        return badge;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setBadge(String badge) {
        this.badge = badge;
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
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(badge);

    }

    /**
     * Lets Parcel rebuild instances through the Parcel constructor, including inside typed lists
     * and arrays.
     */
    public static final Creator<RewardDetail> CREATOR = new Creator<RewardDetail>() {
        @Override
        public RewardDetail createFromParcel(Parcel in) {
            return new RewardDetail(in);
        }

        @Override
        public RewardDetail[] newArray(int size) {
            return new RewardDetail[size];
        }
    };
}
