/*
 * Groups the Android-side deep-link targets: an in-app screen, an internal web view and an
 * external web view. Gson fills each one from its own JSON key as a nested object. As a Parcelable
 * the object rebuilds itself from a Parcel, and any of the three children may be null, which the
 * Parcel records and restores as null.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AndroidData implements Parcelable {

    @SerializedName("internal_activity")
    public InternalActivity internalActivity;
    @SerializedName("internal_webview")
    public InternalWebview internalWebview;
    @SerializedName("external_webview")
    public ExternalWebview externalWebview;

    /**
     * Reads internalActivity, internalWebview and externalWebview in exactly the order
     * writeToParcel writes them, and changing the order on either side would hand a child the
     * wrong bytes. Each class loader is needed to find that child's CREATOR.
     */
    public AndroidData(Parcel in){
        internalActivity = in.readParcelable(InternalActivity.class.getClassLoader());
        internalWebview = in.readParcelable(InternalWebview.class.getClassLoader());
        externalWebview = in.readParcelable(ExternalWebview.class.getClassLoader());
    }

    public ExternalWebview getExternalWebview() {
        return externalWebview;
    }

    public InternalActivity getInternalActivity() {
        return internalActivity;
    }

    public InternalWebview getInternalWebview() {
        return internalWebview;
    }

    public void setExternalWebview(ExternalWebview externalWebview) {
        this.externalWebview = externalWebview;
    }

    public void setInternalActivity(InternalActivity internalActivity) {
        this.internalActivity = internalActivity;
    }

    public void setInternalWebview(InternalWebview internalWebview) {
        this.internalWebview = internalWebview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(internalActivity,i);
        parcel.writeParcelable(internalWebview,i);
        parcel.writeParcelable(externalWebview,i);
    }
    public static final Creator<AndroidData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new AndroidData(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new AndroidData[size];
        }
    };
}
