/*
 * Pairs a staff name with a staff id, filled either by Gson from the stff_name and staffid JSON
 * keys or directly through the two-argument constructor. The no-argument constructor lets Gson and
 * callers build an empty instance.
 */
package norrizo.app.Models.TimeLog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterEmployeeLogModel implements Serializable {
    @SerializedName("stff_name")
    public String stff_name;
    @SerializedName("staffid")
    public String staffid;

    public FilterEmployeeLogModel() {
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public FilterEmployeeLogModel(String stff_name, String staffid) {
        this.stff_name = stff_name;
        this.staffid = staffid;
    }

    public String getStff_name() {
        return stff_name;
    }

    public void setStff_name(String stff_name) {
        this.stff_name = stff_name;
    }
}
