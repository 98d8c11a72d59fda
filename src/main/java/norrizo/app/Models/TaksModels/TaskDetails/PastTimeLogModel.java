/*
 * Holds a past time-log summary: a start date, an end date, a display message and a list of
 * MonthTimeLogModel entries, all filled by Gson from JSON keys. writeToParcel sends the three
 * strings and then the month list. The Parcel constructor reads them back in that order,
 * rebuilding each month through MonthTimeLogModel.CREATOR.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TimeLog.MonthTimeLogModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PastTimeLogModel implements Parcelable {

    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("display_message")
    public String displayMessage;

    public PastTimeLogModel(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        displayMessage = in.readString();
        // This read depends on the matching writeTypedList call at the end of writeToParcel. A
        // null months list comes back as null.
        months=in.createTypedArrayList(MonthTimeLogModel.CREATOR);
    }

   /**
    * The field is declared after the constructor, but its initializer still runs before the
    * constructor body. The Parcel read above therefore overwrites this null.
    */
   @SerializedName("months")
    public ArrayList<MonthTimeLogModel> months = null;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getEndDate() {
        return endDate;
    }

    public ArrayList<MonthTimeLogModel> getMonths() {
        return months;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMonths(ArrayList<MonthTimeLogModel> months) {
        this.months = months;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public static final Creator<PastTimeLogModel> CREATOR = new Creator<PastTimeLogModel>() {
        @Override
        public PastTimeLogModel createFromParcel(Parcel in) {
            return new PastTimeLogModel(in);
        }

        @Override
        public PastTimeLogModel[] newArray(int size) {
            return new PastTimeLogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(displayMessage);
        dest.writeTypedList(months);
    }
}
