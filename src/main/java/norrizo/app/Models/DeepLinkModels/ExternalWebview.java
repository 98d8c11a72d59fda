/*
 * Holds the address for opening a deep link in an external web view. Gson fills it from
 * external_webview_url, and it passes between components as a Parcelable that carries just that
 * one string.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExternalWebview implements Parcelable {

    @SerializedName("external_webview_url")
    public String externalWebviewUrl;

    /**
     * Reads back the single string that writeToParcel wrote, so a null URL comes back as null.
     */
    public ExternalWebview(Parcel in){
        externalWebviewUrl = in.readString();
    }

    public String getExternalWebviewUrl() {
        return externalWebviewUrl;
    }

    public void setExternalWebviewUrl(String externalWebviewUrl) {
        this.externalWebviewUrl = externalWebviewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(externalWebviewUrl);
    }
    public static final Creator<ExternalWebview> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ExternalWebview(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ExternalWebview[size];
        }
    };
}
