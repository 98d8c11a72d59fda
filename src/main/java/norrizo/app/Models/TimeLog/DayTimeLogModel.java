/*
 * Holds one day of time-log data decoded by Gson, with a can_edit_owner_admin flag where
 * DayAllTimeLogModel has a display date. Strings are stored exactly as received, and any key
 * missing from the JSON leaves its field null, or false for the flag.
 */
package norrizo.app.Models.TimeLog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Both this class and EmployeeLogModel must stay Serializable, because MonthTimeLogModel puts its
 * whole list of days into a Parcel with writeSerializable.
 */
public class DayTimeLogModel implements Serializable {
    @SerializedName("day")
    public String day;
    @SerializedName("employees")
    public ArrayList<EmployeeLogModel> employees;
    @SerializedName("total_log_time")
    public String total_log_time;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("can_edit_owner_admin")
    public boolean can_edit_owner_admin;

    public String getDay() {
        return day;
    }

    public ArrayList<EmployeeLogModel> getEmployees() {
        return employees;
    }

    public String getTotal_log_time() {
        return total_log_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEmployees(ArrayList<EmployeeLogModel> employees) {
        this.employees = employees;
    }

    public void setTotal_log_time(String total_log_time) {
        this.total_log_time = total_log_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public boolean isCan_edit_owner_admin() {
        return can_edit_owner_admin;
    }

    public void setCan_edit_owner_admin(boolean can_edit_owner_admin) {
        this.can_edit_owner_admin = can_edit_owner_admin;
    }
}
