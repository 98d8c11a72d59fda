/*
 * Holds two lists that Gson reads from JSON, the repeat dropdown entries and the visit filters,
 * and passes them through a Parcel. Both lists start as null and stay null if their keys are
 * absent. writeTypedList writes a null list as -1, and createTypedArrayList turns that back into
 * null, so nulls survive the round trip.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ClientModel.CountriesList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobScheduleData implements Parcelable {

    @SerializedName("dropdown_for_repeat")
    public ArrayList<DisplayNameValue> dropdownForRepeat = null;
    @SerializedName("visit_filters")
    public ArrayList<CountriesList> visitFilter = null;

    /**
     * Reads the repeat list before the filter list, which is the same order writeToParcel uses;
     * each list needs its own element type's creator.
     */
    public JobScheduleData(Parcel in) {
        dropdownForRepeat = in.createTypedArrayList(DisplayNameValue.CREATOR);
        visitFilter = in.createTypedArrayList(CountriesList.CREATOR);
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<JobScheduleData> CREATOR = new Creator<JobScheduleData>() {
        @Override
        public JobScheduleData createFromParcel(Parcel in) {
            return new JobScheduleData(in);
        }

        @Override
        public JobScheduleData[] newArray(int size) {
            return new JobScheduleData[size];
        }
    };

    public ArrayList<DisplayNameValue> getDropdownForRepeat() {
        return dropdownForRepeat;
    }

    /**
     * There is no matching setter; visitFilter is set by Gson, by the Parcel constructor or
     * through direct access to the public field.
     */
    public ArrayList<CountriesList> getVisitFilter() {
        return visitFilter;
    }

    public void setDropdownForRepeat(ArrayList<DisplayNameValue> dropdownForRepeat) {
        this.dropdownForRepeat = dropdownForRepeat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dropdownForRepeat);
        dest.writeTypedList(visitFilter);
    }
}
