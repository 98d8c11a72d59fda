/*
 * Top-level deep-link payload with one branch per platform. The ios branch stays an untyped JSON
 * tree, while the android branch is parsed into AndroidData.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class LinkData implements Parcelable {

    @SerializedName("ios")
    public JsonObject ios;
    @SerializedName("android")
    public AndroidData android;

    /**
     * Only the android branch goes through the Parcel, so an instance rebuilt here always has ios
     * as null, whatever it held before parceling.
     */
    public LinkData(Parcel in){
        android = in.readParcelable(AndroidData.class.getClassLoader());
    }

    public AndroidData getAndroid() {
        return android;
    }
    /**
     * Declared as Object although the field is a JsonObject, so callers must cast it to use it as
     * JSON.
     */
    public Object getIos() {
        return ios;
    }
    public void setAndroid(AndroidData data) {
        this.android = data;
    }
    public void setIos(JsonObject data) {
        this.ios = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(android,i);
    }
    public static final Creator<LinkData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new LinkData(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new LinkData[size];
        }
    };
}
