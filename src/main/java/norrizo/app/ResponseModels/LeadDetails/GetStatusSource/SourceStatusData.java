/*
 * Carries two lists of the same item type, GetStatusSourceDataItem, from the lead_sources and
 * lead_statuses JSON keys, plus EmptyScreenData for the empty state. Parcel round trips write and
 * read the source list, the status list and the empty-screen data in that fixed order.
 */
package norrizo.app.ResponseModels.LeadDetails.GetStatusSource;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SourceStatusData implements Parcelable {
    @SerializedName("lead_sources")
    public ArrayList<GetStatusSourceDataItem> lead_sources;
    /**
     * The field is named lead_statuse but is filled from the JSON key lead_statuses; its getter is
     * getLead_statuse.
     */
    @SerializedName("lead_statuses")
    public ArrayList<GetStatusSourceDataItem> lead_statuse;
    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;

    public SourceStatusData(Parcel in) {
        // Each list is read as a count followed by that many items built through
        // GetStatusSourceDataItem.CREATOR. A list written as null comes back as null, not as an
        // empty list.
        lead_sources = in.createTypedArrayList(GetStatusSourceDataItem.CREATOR);
        lead_statuse = in.createTypedArrayList(GetStatusSourceDataItem.CREATOR);
        emptyDataDetails = in.readParcelable(EmptyScreenData.class.getClassLoader());
    }

    public static final Creator<SourceStatusData> CREATOR = new Creator<SourceStatusData>() {
        @Override
        public SourceStatusData createFromParcel(Parcel in) {
            return new SourceStatusData(in);
        }

        @Override
        public SourceStatusData[] newArray(int size) {
            return new SourceStatusData[size];
        }
    };

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }

    public ArrayList<GetStatusSourceDataItem> getLead_sources() {
        return lead_sources;
    }

    public ArrayList<GetStatusSourceDataItem> getLead_statuse() {
        return lead_statuse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (sources, statuses, empty data) must match the constructor. The two lists
        // share one item type, so swapping them would not fail; the lists would simply trade
        // places.
        dest.writeTypedList(lead_sources);
        dest.writeTypedList(lead_statuse);
        dest.writeParcelable(emptyDataDetails, flags);
    }
}
