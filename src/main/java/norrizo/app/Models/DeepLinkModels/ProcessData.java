/*
 * One named parameter of an in-app deep link, with its name, value and type kept as strings from
 * JSON. InternalActivity holds a list of these and writes them through a Parcel as a typed list.
 */
package norrizo.app.Models.DeepLinkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProcessData implements Parcelable {

    @SerializedName("paramname")
    public String paramname;
    @SerializedName("paramvalue")
    public String paramvalue;
    @SerializedName("paramtype")
    public String paramtype;

    /**
     * Reads the name, then the value, then the type, matching writeToParcel. InternalActivity's
     * createTypedArrayList calls this through CREATOR once for each element.
     */
    public ProcessData(Parcel in){
        paramname = in.readString();
        paramvalue = in.readString();
        paramtype = in.readString();
    }

    public String getParamname() {
        return paramname;
    }
    public String getParamtype() {
        return paramtype;
    }
    public String getParamvalue() {
        return paramvalue;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public void setParamtype(String paramtype) {
        this.paramtype = paramtype;
    }

    public void setParamvalue(String paramvalue) {
        this.paramvalue = paramvalue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(paramname);
        parcel.writeString(paramvalue);
        parcel.writeString(paramtype);
    }
    /**
     * newArray sizes the array that a typed list needs, and createFromParcel builds one element
     * from the current Parcel position.
     */
    public static final Creator<ProcessData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ProcessData(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProcessData[size];
        }
    };
}
