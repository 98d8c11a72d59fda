/*
 * Holds the sidebar settings that Gson reads from JSON: a show flag string and an optional nested
 * ProUpgTagdata block. Only show is written to and read from a Parcel, so a copy rebuilt through
 * CREATOR has proUpgTagdata set to null.
 */
package norrizo.app.Models.NavigationBarModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForSideBar implements Parcelable {

    @SerializedName("show")
    public String show;

    @SerializedName("pro_upg_tagdata")
    public ProUpgTagdata proUpgTagdata;

    /**
     * Reads exactly one string, matching the single writeString in writeToParcel; any field added
     * to one side must be added to the other in the same position.
     */
    public ForSideBar(Parcel in) {
        show = in.readString();
    }

    public static final Creator<ForSideBar> CREATOR = new Creator<ForSideBar>() {
        @Override
        public ForSideBar createFromParcel(Parcel in) {
            return new ForSideBar(in);
        }

        @Override
        public ForSideBar[] newArray(int size) {
            return new ForSideBar[size];
        }
    };

    public ProUpgTagdata getProUpgTagdata() {
        return proUpgTagdata;
    }

    public String getShow() {
        return show;
    }

    public void setProUpgTagdata(ProUpgTagdata proUpgTagdata) {
        this.proUpgTagdata = proUpgTagdata;
    }

    public void setShow(String show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(show);
    }
}
