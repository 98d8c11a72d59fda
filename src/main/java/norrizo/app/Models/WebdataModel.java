/*
 * Holds a link plus three string values that Gson reads from JSON keys for a native header flag, a
 * header title and contrefresh, or that callers set by hand. Instances move between components as
 * a Parcelable, with writeToParcel and the Parcel constructor using the same four-field order.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebdataModel implements Parcelable {
    /**
     * A string, not a boolean, so callers must compare its text themselves; null when the key is
     * absent.
     */
    @SerializedName("webview_show_native_header")
    public String webviewShowNativeHeader;

    @SerializedName("webview_native_header_title")
    public String webviewNativeHeaderTitle;

    @SerializedName("link")
    public String link;

    @SerializedName("contrefresh")
    public String contrefresh;

    /**
     * Leaves contrefresh null.
     */
    public WebdataModel(String webviewShowNativeHeader, String webviewNativeHeaderTitle, String link) {
        this.webviewShowNativeHeader = webviewShowNativeHeader;
        this.webviewNativeHeaderTitle = webviewNativeHeaderTitle;
        this.link = link;
    }

    public String getContrefresh() {
        return contrefresh;
    }

    public String getLink() {
        return link;
    }

    public String getWebviewNativeHeaderTitle() {
        return webviewNativeHeaderTitle;
    }

    public String getWebviewShowNativeHeader() {
        return webviewShowNativeHeader;
    }

    public void setContrefresh(String contrefresh) {
        this.contrefresh = contrefresh;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setWebviewNativeHeaderTitle(String webviewNativeHeaderTitle) {
        this.webviewNativeHeaderTitle = webviewNativeHeaderTitle;
    }

    public void setWebviewShowNativeHeader(String webviewShowNativeHeader) {
        this.webviewShowNativeHeader = webviewShowNativeHeader;
    }

    /**
     * Lets Gson and callers create an empty instance; every field starts null.
     */
    public WebdataModel() {
    }

    public WebdataModel(Parcel in) {
        // Read order must match writeToParcel; writeString and readString carry null as null, so
        // absent fields survive the trip.
        webviewShowNativeHeader = in.readString();
        webviewNativeHeaderTitle = in.readString();
        link = in.readString();
        contrefresh = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webviewShowNativeHeader);
        dest.writeString(webviewNativeHeaderTitle);
        dest.writeString(link);
        dest.writeString(contrefresh);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebdataModel> CREATOR = new Creator<WebdataModel>() {
        @Override
        public WebdataModel createFromParcel(Parcel in) {
            return new WebdataModel(in);
        }

        @Override
        public WebdataModel[] newArray(int size) {
            return new WebdataModel[size];
        }
    };
}
