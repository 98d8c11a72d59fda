/*
 * Settings for showing a deep link inside an in-app web view: whether to show a header, a title, a
 * contrefresh value and the page URL. All four are kept as strings exactly as Gson reads them from
 * JSON, and the Parcelable methods carry them across a Parcel one after another.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InternalWebview implements Parcelable {

    @SerializedName("showHeader")
    public String showHeader;
    @SerializedName("title")
    public String title;
    @SerializedName("contrefresh")
    public String contrefresh;
    @SerializedName("internal_webview_url")
    public String internalWebviewUrl;

    /**
     * Reads in the write order of writeToParcel, which puts internalWebviewUrl before contrefresh,
     * unlike the field declarations. Both methods must change together, or the URL and contrefresh
     * would silently swap.
     */
    public InternalWebview(Parcel in){
        showHeader = in.readString();
        title = in.readString();
        internalWebviewUrl = in.readString();
        contrefresh = in.readString();
    }

    public String getContrefresh() {
        return contrefresh;
    }

    public String getInternalWebviewUrl() {
        return internalWebviewUrl;
    }

    /**
     * showHeader is a string, not a boolean, so callers have to compare its text.
     */
    public String getShowHeader() {
        return showHeader;
    }

    public String getTitle() {
        return title;
    }

    public void setContrefresh(String contrefresh) {
        this.contrefresh = contrefresh;
    }

    public void setInternalWebviewUrl(String internalWebviewUrl) {
        this.internalWebviewUrl = internalWebviewUrl;
    }

    public void setShowHeader(String showHeader) {
        this.showHeader = showHeader;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(showHeader);
        parcel.writeString(title);
        parcel.writeString(internalWebviewUrl);
        parcel.writeString(contrefresh);
    }
    public static final Creator<InternalWebview> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new InternalWebview(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new InternalWebview[i];
        }
    };
}
