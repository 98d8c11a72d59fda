/*
 * Represents one timer entry in the time log, decoded by Gson from snake_case JSON keys. It holds
 * the task or visit it belongs to, a note, start and end times, the logged total with its hours
 * and minutes, and nested location and QbDetails objects. It moves between Android components as a
 * Parcelable: the twelve strings are written first and the two nested objects last, and the Parcel
 * constructor reads them back in that order. CREATOR hands the Parcel constructor to the platform,
 * and the no-argument constructor serves Gson and callers that fill fields through setters.
 */
package norrizo.app.Models.TimeLog;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.QbDetails;

import com.google.gson.annotations.SerializedName;

public class TimeLogModel implements Parcelable {
    @SerializedName("timer_id")
    public String timer_id;
    @SerializedName("task_name")
    public String task_name;
    @SerializedName("task_id")
    public String task_id;
    @SerializedName("visit_name")
    public String visit_name;
    @SerializedName("visit_id")
    public String visit_id;
    @SerializedName("note")
    public String note;
    @SerializedName("started_at")
    public String started_at;
    @SerializedName("ended_at")
    public String ended_at;
    @SerializedName("logged_time")
    public String logged_time;
    @SerializedName("start_date")
    public String start_date;
    /**
     * hours and minutes are stored apart from logged_time. Nothing in this class derives one from
     * the others or checks that they agree.
     */
    @SerializedName("hours")
    public String hours;
    @SerializedName("minutes")
    public String minutes;

    @SerializedName("location_details")
    public TimeLogLocationDetails locationDetails;
    /**
     * Nested through writeParcelable, so QbDetails must implement Parcelable.
     */
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    public String getTimer_id() {
        return timer_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getNote() {
        return note;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public String getLogged_time() {
        return logged_time;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getVisit_name() {
        return visit_name;
    }

    public String getVisit_id() {
        return visit_id;
    }

    public TimeLogLocationDetails getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(TimeLogLocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    public TimeLogModel() {
    }

    public void setTimer_id(String timer_id) {
        this.timer_id = timer_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }

    public void setLogged_time(String logged_time) {
        this.logged_time = logged_time;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    public void setQbDetails(QbDetails qbDetails) {
        this.qbDetails = qbDetails;
    }

    /**
     * Sets ten fields and leaves visit_name, visit_id, locationDetails and qbDetails null.
     */
    public TimeLogModel(String timer_id, String task_name, String task_id, String note, String started_at, String ended_at, String logged_time, String start_date, String hours, String minutes) {
        this.timer_id = timer_id;
        this.task_name = task_name;
        this.task_id = task_id;
        this.note = note;
        this.started_at = started_at;
        this.ended_at = ended_at;
        this.logged_time = logged_time;
        this.start_date = start_date;
        this.hours = hours;
        this.minutes = minutes;
    }

    public TimeLogModel(Parcel in) {
        timer_id = in.readString();
        task_name = in.readString();
        task_id = in.readString();
        visit_name = in.readString();
        visit_id = in.readString();
        note = in.readString();
        started_at = in.readString();
        ended_at = in.readString();
        logged_time = in.readString();
        start_date = in.readString();
        hours = in.readString();
        minutes = in.readString();
        // Each nested object is read with the class loader of its own class so the platform can
        // find its CREATOR. A null object written by writeParcelable reads back as null.
        locationDetails = in.readParcelable(TimeLogLocationDetails.class.getClassLoader());
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    public static final Creator<TimeLogModel> CREATOR = new Creator<TimeLogModel>() {
        @Override
        public TimeLogModel createFromParcel(Parcel in) {
            return new TimeLogModel(in);
        }

        @Override
        public TimeLogModel[] newArray(int size) {
            return new TimeLogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in the same order the Parcel constructor reads them, with visit_name and
        // visit_id between task_id and note. A new field must take the same position in both
        // methods, or every later read shifts by one.
        dest.writeString(timer_id);
        dest.writeString(task_name);
        dest.writeString(task_id);
        dest.writeString(visit_name);
        dest.writeString(visit_id);
        dest.writeString(note);
        dest.writeString(started_at);
        dest.writeString(ended_at);
        dest.writeString(logged_time);
        dest.writeString(start_date);
        dest.writeString(hours);
        dest.writeString(minutes);
        // flags are passed through unchanged, so the nested objects are written in the same
        // context as this one.
        dest.writeParcelable(locationDetails, flags);
        dest.writeParcelable(qbDetails, flags);
    }
}
