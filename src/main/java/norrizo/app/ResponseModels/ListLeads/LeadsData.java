/*
 * Holds the lead list (ListLeadDataItem entries from the list key) and the empty-screen details.
 * It can be parceled: the list is written as a typed list through ListLeadDataItem.CREATOR, then
 * the nested EmptyScreenData. The order of those two writes is the order the Parcel constructor
 * reads them back.
 */
package norrizo.app.ResponseModels.ListLeads;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadsData implements Parcelable {
    /**
     * Null when the JSON lacks a list key or when a null list was parceled; an empty array from
     * JSON gives an empty list instead.
     */
    @SerializedName("list")
    public ArrayList<ListLeadDataItem> list = null;
    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;

    public LeadsData(Parcel in) {
        // Reads the element count, then rebuilds each lead through ListLeadDataItem.CREATOR, which
        // reads that item's 29 values in its own fixed order.
        list = in.createTypedArrayList(ListLeadDataItem.CREATOR);
        emptyDataDetails = in.readParcelable(EmptyScreenData.class.getClassLoader());
    }

    public static final Creator<LeadsData> CREATOR = new Creator<LeadsData>() {
        @Override
        public LeadsData createFromParcel(Parcel in) {
            return new LeadsData(in);
        }

        @Override
        public LeadsData[] newArray(int size) {
            return new LeadsData[size];
        }
    };

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }

    public ArrayList<ListLeadDataItem> getList() {
        return list;
    }

    public void setEmptyDataDetails(EmptyScreenData emptyDataDetails) {
        this.emptyDataDetails = emptyDataDetails;
    }

    /**
     * Stores the reference given; later changes to that list show through this object.
     */
    public void setList(ArrayList<ListLeadDataItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(emptyDataDetails, flags);
    }
}
