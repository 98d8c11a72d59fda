/*
 * Carries a visit request for a job. Gson serializes the public fields under their snake_case
 * keys, and the same object can be moved between Android components as a Parcelable. writeToParcel
 * writes the eleven strings and then the team-member list. The Parcel constructor reads them back
 * in that same order, using createStringArrayList to rebuild the list. Both methods must change
 * together whenever a field is added or moved.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddVisitRequestModel implements Parcelable {
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("job_id")
    public String jobId;
    /**
     * job_visit_id travels alongside job_id, and the class does not check how the two relate.
     */
    @SerializedName("job_visit_id")
    public String jobVisitId;
    @SerializedName("type")
    public String type;
    @SerializedName("description")
    public String description;
    @SerializedName("is_schedule_later")
    public String isScheduleLater;
    /**
     * This is a single schedule date, unlike the list of scheduled_dates in the job request.
     */
    @SerializedName("schedule_date")
    public String scheduleDate;
    @SerializedName("is_any_time")
    public String isAnyTime;
    @SerializedName("schedule_start_time")
    public String scheduleStartTime;
    @SerializedName("schedule_end_time")
    public String scheduleEndTime;
    /**
     * Starts as null. writeStringList records a null list as a length of -1, and
     * createStringArrayList turns that back into null, so a null list stays null across a parcel
     * round trip.
     */
    @SerializedName("assigned_team_members")
    public ArrayList<String> assignedTeamMembers = null;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getAssignedTeamMembers() {
        return assignedTeamMembers;
    }

    public String getDescription() {
        return description;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getIsScheduleLater() {
        return isScheduleLater;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobVisitId() {
        return jobVisitId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getType() {
        return type;
    }

    public void setAssignedTeamMembers(ArrayList<String> assignedTeamMembers) {
        this.assignedTeamMembers = assignedTeamMembers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setIsScheduleLater(String isScheduleLater) {
        this.isScheduleLater = isScheduleLater;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobVisitId(String jobVisitId) {
        this.jobVisitId = jobVisitId;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing parcelled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and the Parcel constructor reads the same sequence. For
        // example, swapping staffId and jobId here alone would put the job id into staffId on the
        // other side.
        dest.writeString(this.tenantId);
        dest.writeString(this.staffId);
        dest.writeString(this.jobId);
        dest.writeString(this.jobVisitId);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.isScheduleLater);
        dest.writeString(this.scheduleDate);
        dest.writeString(this.isAnyTime);
        dest.writeString(this.scheduleStartTime);
        dest.writeString(this.scheduleEndTime);
        // The list is written last as a size followed by each string. Its position must stay the
        // same as the last read in the Parcel constructor.
        dest.writeStringList(this.assignedTeamMembers);
    }

    /**
     * The empty constructor lets callers build a request with the setters, and Gson can create
     * instances through it.
     */
    public AddVisitRequestModel() {
    }

    /**
     * Reads in the same order writeToParcel wrote. The final call builds a fresh ArrayList from
     * the parcelled strings, or null when a null list was written.
     */
    public AddVisitRequestModel(Parcel in) {
        this.tenantId = in.readString();
        this.staffId = in.readString();
        this.jobId = in.readString();
        this.jobVisitId = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.isScheduleLater = in.readString();
        this.scheduleDate = in.readString();
        this.isAnyTime = in.readString();
        this.scheduleStartTime = in.readString();
        this.scheduleEndTime = in.readString();
        this.assignedTeamMembers = in.createStringArrayList();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<AddVisitRequestModel> CREATOR = new Parcelable.Creator<AddVisitRequestModel>() {
        @Override
        public AddVisitRequestModel createFromParcel(Parcel source) {
            return new AddVisitRequestModel(source);
        }

        @Override
        public AddVisitRequestModel[] newArray(int size) {
            return new AddVisitRequestModel[size];
        }
    };
}
