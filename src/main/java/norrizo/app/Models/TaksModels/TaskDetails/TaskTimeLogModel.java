/*
 * Describes the state of a work timer and the time logs around it, decoded from JSON by Gson and
 * passed between Android components as a Parcelable. It records whether the timer applies to a
 * task or to a visit, together with that item's id and name. Today's and earlier log data sit in
 * the nested TodayTimeLogModel and PastTimeLogModel. The Parcel constructor must read fields in
 * the same order writeToParcel writes them, and the nullable isTimerStop uses a three-value byte
 * code.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskTimeLogModel implements Parcelable {

    /**
     * Boxed rather than primitive, so it can hold null for an absent value as well as true or
     * false. The Parcel methods preserve all three states.
     */
    @SerializedName("is_timer_stop")
    public Boolean isTimerStop;

    @SerializedName("alert_message")
    public String alertMessage;

    @SerializedName("timer_id")
    public String timerId;

    /**
     * Being a primitive, this stays false when the JSON lacks the key, so an absent key cannot be
     * told apart from an explicit false.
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

    @SerializedName("today_data")
    public TodayTimeLogModel todayData;

    @SerializedName("past_data")
    public PastTimeLogModel pastData;

    public TaskTimeLogModel(Parcel in) {
        // Byte 0 decodes to null, 1 to true, and any other value to false, matching the 0/1/2 code
        // written in writeToParcel. For example, isTimerStop=false is written as 2 and read back
        // as (2 == 1), which is false.
        byte tmpIsTimerStop = in.readByte();
        isTimerStop = tmpIsTimerStop == 0 ? null : tmpIsTimerStop == 1;
        alertMessage = in.readString();
        timerId = in.readString();
        // Plain booleans travel as a single byte, and any nonzero byte reads as true.
        isTimerForTask = in.readByte() != 0;
        taskId = in.readString();
        taskName = in.readString();
        isTimerForVisit = in.readByte() != 0;
        visitId = in.readString();
        visitName = in.readString();
        // The two nested objects come last, today's data before past data, in the same order
        // writeToParcel writes them. Each one may be null.
        todayData = in.readParcelable(TodayTimeLogModel.class.getClassLoader());
        pastData = in.readParcelable(PastTimeLogModel.class.getClassLoader());
    }

    public static final Creator<TaskTimeLogModel> CREATOR = new Creator<TaskTimeLogModel>() {
        @Override
        public TaskTimeLogModel createFromParcel(Parcel in) {
            return new TaskTimeLogModel(in);
        }

        @Override
        public TaskTimeLogModel[] newArray(int size) {
            return new TaskTimeLogModel[size];
        }
    };

    /**
     * This pair and getIsTimerStop/setIsTimerStop read and write the same isTimerStop field, so
     * either name can be used.
     */
    public Boolean getTimerStop() {
        return isTimerStop;
    }

    public void setTimerStop(Boolean timerStop) {
        isTimerStop = timerStop;
    }

    public Boolean getIsTimerStop() {
        return isTimerStop;
    }

    public void setIsTimerStop(Boolean isTimerStop) {
        this.isTimerStop = isTimerStop;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public boolean getIsTimerForTask(){
        return isTimerForTask;
    }

    public void setIsTimerForTask(boolean timerForTask){
        isTimerForTask = timerForTask;
    }

    public String getTaskId(){
        return taskId;
    }

    public void setTaskId(String taskId){
        this.taskId = taskId;
    }

    public String getTaskName(){
        return taskName;
    }

    public void setTaskName(String taskName){
        this.taskName = taskName;
    }

    public boolean isTimerForVisit(){
        return isTimerForVisit;
    }

    public void setTimerForVisit(boolean timerForVisit){
        isTimerForVisit = timerForVisit;
    }

    public String getVisitId(){
        return visitId;
    }

    public void setVisitId(String visitId){
        this.visitId = visitId;
    }

    public String getVisitName(){
        return visitName;
    }

    public void setVisitName(String visitName){
        this.visitName = visitName;
    }

    public TodayTimeLogModel getTodayData(){
        return todayData;
    }

    public void setTodayData(TodayTimeLogModel todayData){
        this.todayData = todayData;
    }

    public PastTimeLogModel getPastData(){
        return pastData;
    }

    public void setPastData(PastTimeLogModel pastData){
        this.pastData = pastData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the nullable Boolean as null→0, true→1 and false→2, so that 0 stays free to mean
        // absent when the constructor decodes it.
        dest.writeByte((byte) (isTimerStop == null ? 0 : isTimerStop ? 1 : 2));
        dest.writeString(alertMessage);
        dest.writeString(timerId);
        dest.writeByte((byte) (isTimerForTask ? 1 : 0));
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeByte((byte) (isTimerForVisit ? 1 : 0));
        dest.writeString(visitId);
        dest.writeString(visitName);
        dest.writeParcelable(todayData, flags);
        dest.writeParcelable(pastData, flags);
    }
}
