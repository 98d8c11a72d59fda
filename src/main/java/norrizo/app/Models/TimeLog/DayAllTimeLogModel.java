/*
 * Holds one day of time-log data decoded from JSON by Gson. The @SerializedName keys map the day
 * label, the per-employee entries, the day's total, a start date and a display date onto public
 * fields. Each value is kept as the raw string the JSON supplies, with no parsing, and the class
 * is Serializable so it can sit in the day list of MonthAllTimeLogModel.
 */
package norrizo.app.Models.TimeLog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DayAllTimeLogModel implements Serializable {
    @SerializedName("day")
    public String day;
    @SerializedName("employees")
    public ArrayList<EmployeeLogModel> employees;
    @SerializedName("total_log_time")
    public String total_log_time;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("display_date")
    public String display_date;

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

    public String getDisplay_date() {
        return display_date;
    }
}
