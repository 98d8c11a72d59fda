/*
 * Describes one staff member in a schedule calendar team list, with a display count and a checked
 * flag. It is Parcelable so the list can be passed between Android components. The only
 * constructor reads from a Parcel, and writeToParcel must write the three strings and the flag in
 * that same order.
 */
package norrizo.app.Models.JobSchedule.ScheduleResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCalenderTeam implements Parcelable {

    @SerializedName("staff_name")
    public String staffName;

    @SerializedName("staff_id")
    public String staffId;

    @SerializedName("display_count")
    public String displayVisitCount;

    public boolean isChecked = false;

    public ScheduleCalenderTeam(Parcel in) {
        this.staffName = in.readString();
        this.staffId = in.readString();
        this.displayVisitCount = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isChecked = in.readByte() != 0;
    }


    public String getDisplayVisitCount() {
        return displayVisitCount;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDisplayVisitCount(String displayVisitCount) {
        this.displayVisitCount = displayVisitCount;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staffName);
        dest.writeString(this.staffId);
        dest.writeString(this.displayVisitCount);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleCalenderTeam> CREATOR = new Creator<ScheduleCalenderTeam>() {
        @Override
        public ScheduleCalenderTeam createFromParcel(Parcel source) {
            return new ScheduleCalenderTeam(source);
        }

        @Override
        public ScheduleCalenderTeam[] newArray(int size) {
            return new ScheduleCalenderTeam[size];
        }
    };
}
