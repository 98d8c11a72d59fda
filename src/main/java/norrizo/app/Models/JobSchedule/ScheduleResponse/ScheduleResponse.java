/*
 * Maps one staff member's calendar data: the staff identity, a display count and the visits listed
 * under calendar_rows. Unlike the team and entry classes beside it, it is not Parcelable.
 */
package norrizo.app.Models.JobSchedule.ScheduleResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleResponse {

    @SerializedName("display_count")
    public String displayVisitCount;

    @SerializedName("staff_name")
    public String staffName;

    @SerializedName("staff_id")
    public String staffId;

    /**
     * Stays null when the JSON has no calendar_rows key; getVisits returns this same list, so
     * changes made through it alter the response.
     */
    @SerializedName("calendar_rows")
    public ArrayList<VisitResponse> visits = null;

    public boolean isChecked = false;

    public String getDisplayVisitCount() {
        return displayVisitCount;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public ArrayList<VisitResponse> getVisits() {
        return visits;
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

    public void setVisits(ArrayList<VisitResponse> visits) {
        this.visits = visits;
    }
}
