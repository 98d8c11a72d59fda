/*
 * Maps one calendar row of a schedule response: the job, visit and task it belongs to, its title,
 * description, date, times, status and display text. All values are strings except the nested
 * status tag object, so callers parse numbers and times themselves. Each getter returns its field
 * as Gson left it, null when the key was absent, and each setter overwrites it.
 */
package norrizo.app.Models.JobSchedule.ScheduleResponse;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class VisitResponse {

    @SerializedName("job_id")
    public String jobId;

    @SerializedName("module")
    public String module;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("date")
    public String date;

    @SerializedName("status")
    public String status;

    /**
     * statusCode and status come from separate keys, and neither is derived from the other here.
     */
    @SerializedName("status_code")
    public String statusCode;

    /**
     * Gson builds a TagProps object from the nested JSON object under status_tag_prop; it stays
     * null when the key is missing.
     */
    @SerializedName("status_tag_prop")
    public TagProps statusTagProp;

    @SerializedName("display_value")
    public String displayValue;

    /**
     * Kept as a string, as in NewScheduleEntry, whose default for this field is "0".
     */
    @SerializedName("is_any_time")
    public String isAnyTime;

    @SerializedName("job_visit_id")
    public String jobVisitId;

    /**
     * The field keeps the JSON key's underscore spelling, so its accessors are getTask_id and
     * setTask_id.
     */
    @SerializedName("task_id")
    public String task_id;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobVisitId() {
        return jobVisitId;
    }

    public String getModule() {
        return module;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the object itself, not a copy, so changes to it show in this visit.
     */
    public TagProps getStatusTagProp() {
        return statusTagProp;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobVisitId(String jobVisitId) {
        this.jobVisitId = jobVisitId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusTagProp(TagProps statusTagProp) {
        this.statusTagProp = statusTagProp;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
