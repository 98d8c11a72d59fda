/*
 * Holds one day's time-log summary, decoded from JSON by Gson and passed between Android
 * components as a Parcelable. It pairs a list of TimeLogModel entries with text totals and with
 * hour and minute counts that may be null. In the Parcel, each nullable Integer goes behind a
 * presence byte and the typed list is written last. The Parcel constructor replays that exact
 * layout, so both methods must change together.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TimeLog.TimeLogModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TodayTimeLogModel implements Parcelable {

    /**
     * Starts null and stays null until Gson or the Parcel constructor supplies a list, so callers
     * must check it before iterating.
     */
    @SerializedName("time_log")
    public ArrayList<TimeLogModel> timeLog = null;

    @SerializedName("total_time")
    public String totalTime;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("time_log_title")
    public String timeLogTitle;

    /**
     * Boxed so that a missing value remains null rather than 0; totalMinutes works the same way.
     */
    @SerializedName("total_hours")
    public Integer totalHours;

    @SerializedName("total_minutes")
    public Integer totalMinutes;

    /**
     * Reads the layout writeToParcel produces: three strings, then a presence byte and an optional
     * int for each total, then the list. Although timeLog is declared first, it is read last.
     */
    public TodayTimeLogModel(Parcel in) {
        totalTime = in.readString();
        startDate = in.readString();
        timeLogTitle = in.readString();
        // A 0 byte means no int follows and the value is null, while any other byte means an int
        // comes next. For example, totalHours=3 arrives as byte 1 followed by int 3, and a null
        // total arrives as the single byte 0.
        if (in.readByte() == 0) {
            totalHours = null;
        } else {
            totalHours = in.readInt();
        }
        if (in.readByte() == 0) {
            totalMinutes = null;
        } else {
            totalMinutes = in.readInt();
        }
        // Uses TimeLogModel.CREATOR to rebuild each element. A null list that was written comes
        // back as null, not as an empty list.
        timeLog = in.createTypedArrayList(TimeLogModel.CREATOR);
    }

    public static final Creator<TodayTimeLogModel> CREATOR = new Creator<TodayTimeLogModel>() {
        @Override
        public TodayTimeLogModel createFromParcel(Parcel in) {
            return new TodayTimeLogModel(in);
        }

        @Override
        public TodayTimeLogModel[] newArray(int size) {
            return new TodayTimeLogModel[size];
        }
    };

    public ArrayList<TimeLogModel> getTimeLog(){
        return timeLog;
    }

    public void setTimeLog(ArrayList<TimeLogModel> timeLog){
        this.timeLog = timeLog;
    }

    public String getTotalTime(){
        return totalTime;
    }

    public void setTotalTime(String totalTime){
        this.totalTime = totalTime;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public String getTimeLogTitle(){
        return timeLogTitle;
    }

    public void setTimeLogTitle(String timeLogTitle){
        this.timeLogTitle = timeLogTitle;
    }

    public Integer getTotalHours(){
        return totalHours;
    }

    public void setTotalHours(Integer totalHours){
        this.totalHours = totalHours;
    }

    public Integer getTotalMinutes(){
        return totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes){
        this.totalMinutes = totalMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalTime);
        dest.writeString(startDate);
        dest.writeString(timeLogTitle);
        // The presence byte has to precede the int, since writeInt cannot carry a null. Leaving it
        // out would make the constructor read the int itself as the marker.
        if (totalHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalHours);
        }
        if (totalMinutes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalMinutes);
        }
        // writeTypedList accepts null and records it in a form that createTypedArrayList turns
        // back into null. The list must stay the last thing written here, matching the read order.
        dest.writeTypedList(timeLog);
    }
}
