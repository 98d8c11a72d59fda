/*
 * Holds one entry of an industry list, filled by Gson from the display_name and code_name JSON
 * keys and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: whatever order one uses, the other must follow.
 */
package norrizo.app.Models.RegistrationModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IndustryList implements Parcelable {
    @SerializedName("display_name")
    public String display_name;
    @SerializedName("code_name")
    public String code_name;


    /**
     * Reads code_name first and display_name second, matching the write order in writeToParcel;
     * swapping either side would swap the two values.
     */
    public IndustryList(Parcel in) {
        code_name = in.readString();
        display_name = in.readString();
    }

    public static final Creator<IndustryList> CREATOR = new Creator<IndustryList>() {
        @Override
        public IndustryList createFromParcel(Parcel in) {
            return new IndustryList(in);
        }

        @Override
        public IndustryList[] newArray(int size) {
            return new IndustryList[size];
        }
    };

    public String getCode_name() {
        return code_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code_name);
        dest.writeString(display_name);

    }
}
