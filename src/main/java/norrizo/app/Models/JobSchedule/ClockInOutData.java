/*
 * Holds the state of a work timer as returned in JSON: whether it stopped, an alert message, the
 * timer id, and whether the timer belongs to a task or to a visit, along with their ids and names.
 * The object is Parcelable, so it can be passed between Android components. The nullable Boolean
 * isTimerStop is encoded as a three-state byte so that null survives the trip. The two primitive
 * flags use one byte each. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClockInOutData implements Parcelable {
    /**
     * This is a boxed Boolean, so a missing JSON key stays null instead of becoming false. The
     * parcel encoding preserves that third state.
     */
    @SerializedName("is_timer_stop")
    public Boolean isTimerStop;
    @SerializedName("alert_message")
    public String alertMessage;
    @SerializedName("timer_id")
    public String timerId;
    /**
     * This is a primitive boolean, so a missing or null JSON value leaves it false.
     */
    @SerializedName("is_timer_for_task")
    public boolean isTimerForTask;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("task_name")
    public String taskName;
    @SerializedName("is_timer_for_visit")
    public boolean isTimerForVisit;
    @SerializedName("visit_id")
    public String visitId;
    @SerializedName("visit_name")
    public String visitName;

    public String getAlertMessage() {
        return alertMessage;
    }

    public Object getIsTimerForTask() {
        return isTimerForTask;
    }

    public boolean getIsTimerForVisit() {
        return isTimerForVisit;
    }

    public Boolean getIsTimerStop() {
        return isTimerStop;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTimerId() {
        return timerId;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setIsTimerForTask(boolean isTimerForTask) {
        this.isTimerForTask = isTimerForTask;
    }

    public void setIsTimerForVisit(boolean isTimerForVisit) {
        this.isTimerForVisit = isTimerForVisit;
    }

    public void setIsTimerStop(Boolean isTimerStop) {
        this.isTimerStop = isTimerStop;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes three states in one byte: 0 for null, 1 for true, 2 for false. For example,
        // isTimerStop = false writes 0x02.
        dest.writeByte(this.isTimerStop == null ? (byte) 0x00 : this.isTimerStop ? (byte) 0x01 : (byte) 0x02);
        dest.writeString(this.alertMessage);
        dest.writeString(this.timerId);
        // One byte holds the flag: 1 for true and 0 for false.
        dest.writeByte(this.isTimerForTask ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        dest.writeByte(this.isTimerForVisit ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(this.visitId);
        dest.writeString(this.visitName);
    }

    public ClockInOutData(Parcel in) {
        // This byte is read first because writeToParcel wrote the isTimerStop byte first.
        byte tmpIsTimerStop = in.readByte();
        // 0x00 becomes null, and any other byte becomes true only if it is 0x01. So the 0x02
        // written for false reads back as false.
        this.isTimerStop = tmpIsTimerStop == 0x00 ? null : tmpIsTimerStop == 0x01;
        this.alertMessage = in.readString();
        this.timerId = in.readString();
        // Any non-zero byte counts as true, which matches the 1 and 0 written for this flag.
        this.isTimerForTask = in.readByte() != 0x00;
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.isTimerForVisit = in.readByte() != 0x00;
        this.visitId = in.readString();
        this.visitName = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<ClockInOutData> CREATOR = new Parcelable.Creator<ClockInOutData>() {
        @Override
        public ClockInOutData createFromParcel(Parcel source) {
            return new ClockInOutData(source);
        }

        @Override
        public ClockInOutData[] newArray(int size) {
            return new ClockInOutData[size];
        }
    };
}
