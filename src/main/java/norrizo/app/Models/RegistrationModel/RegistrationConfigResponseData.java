/*
 * Wraps the industry_list array of a registration config response so Gson can fill it and Android
 * can parcel it whole. Its single field is parceled as a typed list, with each element written and
 * rebuilt through IndustryList's own parcel methods and CREATOR.
 */
package norrizo.app.Models.RegistrationModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegistrationConfigResponseData implements Parcelable {
    @SerializedName("industry_list")
    public ArrayList<IndustryList> industryLists;

    public RegistrationConfigResponseData(Parcel in) {
        // Rebuilds the list using IndustryList.CREATOR; a list written as null by writeTypedList
        // comes back as null here rather than as an empty list.
        industryLists = in.createTypedArrayList(IndustryList.CREATOR);
    }

    public ArrayList<IndustryList> getIndustryLists() {
        return industryLists;
    }

    public void setIndustryLists(ArrayList<IndustryList> industryLists) {
        this.industryLists = industryLists;
    }

    public static final Creator<RegistrationConfigResponseData> CREATOR = new Creator<RegistrationConfigResponseData>() {
        @Override
        public RegistrationConfigResponseData createFromParcel(Parcel in) {
            return new RegistrationConfigResponseData(in);
        }

        @Override
        public RegistrationConfigResponseData[] newArray(int size) {
            return new RegistrationConfigResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(industryLists);

    }
}
