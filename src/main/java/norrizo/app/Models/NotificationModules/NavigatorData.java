/*
 * Describes where a link leads: a link_type string and a LinkData payload, both filled by Gson and
 * carried between components as a Parcelable. The three constants give the link_type strings that
 * callers compare against.
 */
package norrizo.app.Models.NotificationModules;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.DeepLinkModels.LinkData;

import com.google.gson.annotations.SerializedName;

public class NavigatorData implements Parcelable {

    public String getLinkType() {
        return linkType;
    }

    public LinkData getLink_data() {
        return link_data;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLink_data(LinkData link_data) {
        this.link_data = link_data;
    }

    @SerializedName("link_type")
    public String linkType;

    /**
     * These hold the raw values of link_type. Nothing in this class checks linkType against them,
     * so any other string from JSON is stored as it is.
     */
    public static final String EXTERNAL = "external_webview";
    public static final String INTERNAL = "internal_webview";
    public static final String INTENT = "internal_activity";
    /**
     * Reads the string, then the nested parcelable, matching the write order. LinkData's class
     * loader is passed so the Parcel can find that class when it rebuilds the object.
     */
    public NavigatorData(Parcel in) {
        linkType = in.readString();
        link_data = in.readParcelable(LinkData.class.getClassLoader());
    }

    /**
     * Used by Gson and by callers that fill the fields through setters.
     */
    public NavigatorData() {
    }

    @SerializedName("link_data")
    public LinkData link_data;

    public static final Creator<NavigatorData> CREATOR = new Creator<NavigatorData>() {
        @Override
        public NavigatorData createFromParcel(Parcel in) {
            return new NavigatorData(in);
        }

        @Override
        public NavigatorData[] newArray(int size) {
            return new NavigatorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkType);
        // Writes link_data with its class name so readParcelable can rebuild it. A null link_data
        // is written as a null marker and comes back as null.
        dest.writeParcelable(link_data, flags);
    }
}
