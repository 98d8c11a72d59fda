/*
 * Describes one visit: its date, time range, any-time flag and assigned team members. Gson maps it
 * from JSON through the SerializedName keys, and it moves between Android components as a
 * Parcelable. All scalar values stay as the strings received and are neither parsed nor checked.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Visit implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("date")
    public String date;
    @SerializedName("is_any_time")
    public String isAnyTime;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("assigned_team_members")
    public ArrayList<TaskDetailsAssigneesItem> assignedTeamMembers = null;

    /**
     * Reads the five strings and then the member list, in the same order writeToParcel writes
     * them, and changing one side alone puts every later value in the wrong field. The list is
     * rebuilt through the element type's own CREATOR, so each TaskDetailsAssigneesItem must read
     * back exactly what it writes.
     */
    public Visit(Parcel in) {
        id = in.readString();
        date = in.readString();
        isAnyTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        assignedTeamMembers = in.createTypedArrayList(TaskDetailsAssigneesItem.CREATOR);
    }

    /**
     * Android needs this public static CREATOR to unparcel a Visit. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of the requested size.
     */
    public static final Creator<Visit> CREATOR = new Creator<Visit>() {
        @Override
        public Visit createFromParcel(Parcel in) {
            return new Visit(in);
        }

        @Override
        public Visit[] newArray(int size) {
            return new Visit[size];
        }
    };

    public ArrayList<TaskDetailsAssigneesItem> getAssignedTeamMembers() {
        return assignedTeamMembers;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAssignedTeamMembers(ArrayList<TaskDetailsAssigneesItem> assignedTeamMembers) {
        this.assignedTeamMembers = assignedTeamMembers;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeString(isAnyTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // writeTypedList writes each element through that element's own writeToParcel, which pairs
        // with createTypedArrayList in the constructor.
        dest.writeTypedList(assignedTeamMembers);
    }
}
