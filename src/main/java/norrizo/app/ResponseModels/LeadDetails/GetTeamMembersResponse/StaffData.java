/*
 * Holds the staff_list array of GetTeamMemberDataItem entries and the EmptyScreenData from
 * empty_data_details. It is parceled as the typed list followed by the nested empty-screen object,
 * and the constructor reads them back in that same order.
 */
package norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StaffData implements Parcelable {
    @SerializedName("staff_list")
    public ArrayList<GetTeamMemberDataItem> staffList;
    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;

    public StaffData(Parcel in) {
        // Reads the list length, then builds each entry with GetTeamMemberDataItem.CREATOR. A list
        // written as null is restored as null.
        staffList = in.createTypedArrayList(GetTeamMemberDataItem.CREATOR);
        emptyDataDetails = in.readParcelable(EmptyScreenData.class.getClassLoader());
    }

    public static final Creator<StaffData> CREATOR = new Creator<StaffData>() {
        @Override
        public StaffData createFromParcel(Parcel in) {
            return new StaffData(in);
        }

        @Override
        public StaffData[] newArray(int size) {
            return new StaffData[size];
        }
    };

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }

    /**
     * Returns the live list, so callers that modify it change this object's state.
     */
    public ArrayList<GetTeamMemberDataItem> getStaffList() {
        return staffList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list comes first and the empty-screen data second, matching the constructor.
        dest.writeTypedList(staffList);
        dest.writeParcelable(emptyDataDetails, flags);
    }
}
