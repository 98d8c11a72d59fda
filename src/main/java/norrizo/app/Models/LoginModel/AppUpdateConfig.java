/*
 * Maps an app-update configuration: whether to show an update, its type, the new version, its
 * release date and its notes, all kept as strings. It is Parcelable so it can be passed between
 * Android components, and its only constructor reads from a Parcel.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppUpdateConfig implements Parcelable {

    /**
     * A string rather than a boolean, so callers compare its text instead of testing a flag.
     */
    @SerializedName("show")
    public String show;

    @SerializedName("update_type")
    public String updateType;

    @SerializedName("new_app_version")
    public String newAppVersion;

    @SerializedName("release_date")
    public String releaseDate;

    @SerializedName("release_notes")
    public String releaseNotes;

    public String getNewAppVersion() {
        return newAppVersion;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getShow() {
        return show;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setNewAppVersion(String newAppVersion) {
        this.newAppVersion = newAppVersion;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    /**
     * Reads releaseNotes before releaseDate, the reverse of their declaration order; writeToParcel
     * uses the same order, and both must change together or the two values swap.
     */
    public AppUpdateConfig(Parcel in) {
        this.show = in.readString();
        this.updateType = in.readString();
        this.newAppVersion = in.readString();
        this.releaseNotes = in.readString();
        this.releaseDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.show);
        dest.writeString(this.updateType);
        dest.writeString(this.newAppVersion);
        dest.writeString(this.releaseNotes);
        dest.writeString(this.releaseDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds the object from a Parcel; newArray gives
     * an array of nulls.
     */
    public static final Creator<AppUpdateConfig> CREATOR = new Creator<AppUpdateConfig>() {
        @Override
        public AppUpdateConfig createFromParcel(Parcel source) {
            return new AppUpdateConfig(source);
        }

        @Override
        public AppUpdateConfig[] newArray(int size) {
            return new AppUpdateConfig[size];
        }
    };
}
