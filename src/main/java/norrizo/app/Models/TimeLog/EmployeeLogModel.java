/*
 * Holds one employee's time-log entry for a day, decoded by Gson from JSON keys such as staff_name
 * and total_time. It can move between Android components either as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor form a pair: the constructor must read
 * fields in exactly the order and types they were written, and CREATOR exposes that constructor to
 * the platform. The public no-argument constructor lets Gson and callers build an empty instance
 * before fields are filled.
 */
package norrizo.app.Models.TimeLog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeLogModel implements Parcelable, Serializable{
    @SerializedName("staff_name")
    public String staff_name;
    @SerializedName("staff_id")
    public String staff_id;
    @SerializedName("day")
    public String day;
    @SerializedName("month_year")
    public String month_year;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("total_time")
    public String total_time;
    @SerializedName("can_edit_owner_admin")
    public boolean can_edit_owner_admin;
    @SerializedName("total_log_time")
    public String total_log_time;

    public EmployeeLogModel() {
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getMonth_year() {
        return month_year;
    }

    public String getDay() {
        return day;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setMonth_year(String month_year) {
        this.month_year = month_year;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_date() {
        return start_date;
    }


    public boolean isCan_edit_owner_admin() {
        return can_edit_owner_admin;
    }

    public void setCan_edit_owner_admin(boolean can_edit_owner_admin) {
        this.can_edit_owner_admin = can_edit_owner_admin;
    }

    public String getTotal_log_time() {
        return total_log_time;
    }

    public void setTotal_log_time(String total_log_time) {
        this.total_log_time = total_log_time;
    }

    /**
     * The platform looks this up when unparceling, including through createTypedArrayList in
     * MonthAllTodaysTimeLogModel, so it must stay public static final and named CREATOR.
     */
    public static final Creator<EmployeeLogModel> CREATOR = new Creator<EmployeeLogModel>() {
        @Override
        public EmployeeLogModel createFromParcel(Parcel in) {
            return new EmployeeLogModel(in);
        }

        @Override
        public EmployeeLogModel[] newArray(int size) {
            return new EmployeeLogModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is staff_name, staff_id, month_year, start_date, day, total_time, the
        // flag, then total_log_time, which is not the field declaration order. The Parcel
        // constructor mirrors this order, so inserting or moving a field on one side only shifts
        // every later read. Null strings go in and come back as null.
        dest.writeString(staff_name);
        dest.writeString(staff_id);
        dest.writeString(month_year);
        dest.writeString(start_date);
        dest.writeString(day);
        dest.writeString(total_time);
        // The flag is written as one byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true.
        dest.writeByte((byte) (can_edit_owner_admin ? 1 : 0));
        dest.writeString(total_log_time);
    }

    public EmployeeLogModel(Parcel in) {
        staff_name = in.readString();
        staff_id = in.readString();
        month_year = in.readString();
        start_date = in.readString();
        day = in.readString();
        total_time = in.readString();
        can_edit_owner_admin = in.readByte() != 0;
        total_log_time = in.readString();
    }
}
