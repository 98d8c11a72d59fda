/*
 * Describes a deep link into an app screen: a navigation graph key plus a list of ProcessData
 * parameters. Gson parses both from JSON, and the object travels on as a Parcelable.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InternalActivity implements Parcelable {

    @SerializedName("nav_graph_key")
    public String navGraphKey;
    @SerializedName("data")
    public ArrayList<ProcessData> data=null;

    /**
     * The order mirrors writeToParcel: the key string comes first, then the typed list rebuilt
     * through ProcessData.CREATOR.
     */
    public InternalActivity(Parcel in){
        navGraphKey = in.readString();
        data = in.createTypedArrayList(ProcessData.CREATOR);
    }

    public ArrayList<ProcessData> getData() {
        return data;
    }

    public String getNavGraphKey() {
        return navGraphKey;
    }

    public void setData(ArrayList<ProcessData> data) {
        this.data = data;
    }

    public void setNavGraphKey(String navGraphKey) {
        this.navGraphKey = navGraphKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(navGraphKey);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than into an empty list.
        parcel.writeTypedList(data);
    }

    public static final Creator<InternalActivity> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new InternalActivity(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new InternalActivity[size];
        }
    };
}
