/*
 * Holds one staff assignment for a schedule entry: the staff member, a start and end time, a date
 * and an any-time flag, all kept as strings. Gson fills or writes the fields through their JSON
 * keys. The class also implements Parcelable so an entry can pass between Android components, and
 * writeToParcel and the Parcel constructor must keep the same six-field order.
 */
package norrizo.app.Models.JobSchedule.ScheduleResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewScheduleEntry implements Parcelable {

    @SerializedName("staff_id")
    public String staffId;

    /**
     * Gson matches this key exactly, so the JSON must spell it with a capital S.
     */
    @SerializedName("Staff_name")
    public String staffName;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("date")
    public String date;

    /**
     * Starts as "0"; the four-argument and no-argument constructors keep that value, only the
     * three-argument constructor and the Parcel constructor replace it, and there is no setter for
     * it.
     */
    @SerializedName("is_any_time")
    public String isAnyTime = "0";


    /**
     * Leaves date null until setDate is called.
     */
    public NewScheduleEntry(String staffId, String staffName, String startTime, String endTime) {
        this.staffId = staffId;
        this.staffName = staffName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public NewScheduleEntry(String staffId, String staffName, String isAnyTime) {
        this.staffId = staffId;
        this.staffName = staffName;
        this.isAnyTime = isAnyTime;
    }

    public NewScheduleEntry() {
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Reads strings in the exact order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong slot.
     */
    public NewScheduleEntry(Parcel in) {
        this.staffId = in.readString();
        this.staffName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.date = in.readString();
        this.isAnyTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staffId);
        dest.writeString(this.staffName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.date);
        dest.writeString(this.isAnyTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds entries from a Parcel; newArray returns an
     * array filled with nulls.
     */
    public static final Creator<NewScheduleEntry> CREATOR = new Creator<NewScheduleEntry>() {
        @Override
        public NewScheduleEntry createFromParcel(Parcel source) {
            return new NewScheduleEntry(source);
        }

        @Override
        public NewScheduleEntry[] newArray(int size) {
            return new NewScheduleEntry[size];
        }
    };
}
