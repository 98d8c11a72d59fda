/*
 * Holds where a time log was clocked in and clocked out: a latitude, a longitude and a location
 * text for each end, all kept as strings exactly as Gson reads them from the JSON keys. It is
 * Parcelable only, not Serializable, and TimeLogModel nests it with writeParcelable and
 * readParcelable. writeToParcel and the Parcel constructor handle the six strings in the same
 * order: the clock-in latitude, longitude and location, then the same three for clock-out. CREATOR
 * hands the Parcel constructor to the platform.
 */
package norrizo.app.Models.TimeLog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeLogLocationDetails implements Parcelable {
    /**
     * Coordinates are strings, not numbers, so any numeric use needs parsing by the caller, and a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("clock_in_latitude")
    public String clockInLatitude;
    @SerializedName("clock_in_longitude")
    public String clockInLongitude;
    @SerializedName("clock_in_location")
    public String clockInLocation;
    @SerializedName("clock_out_latitude")
    public String clockOutLatitude;
    @SerializedName("clock_out_longitude")
    public String clockOutLongitude;
    @SerializedName("clock_out_location")
    public String clockOutLocation;

    public String getClockInLatitude() {
        return clockInLatitude;
    }

    public String getClockInLongitude() {
        return clockInLongitude;
    }

    public String getClockOutLatitude() {
        return clockOutLatitude;
    }

    public String getClockOutLongitude() {
        return clockOutLongitude;
    }

    public String getClockOutLocation() {
        return clockOutLocation;
    }

    public String getClockInLocation() {
        return clockInLocation;
    }

    public void setClockInLatitude(String clockInLatitude) {
        this.clockInLatitude = clockInLatitude;
    }

    public void setClockInLongitude(String clockInLongitude) {
        this.clockInLongitude = clockInLongitude;
    }

    public void setClockOutLatitude(String clockOutLatitude) {
        this.clockOutLatitude = clockOutLatitude;
    }

    public void setClockOutLongitude(String clockOutLongitude) {
        this.clockOutLongitude = clockOutLongitude;
    }

    public void setClockOutLocation(String clockOutLocation) {
        this.clockOutLocation = clockOutLocation;
    }

    public void setClockInLocation(String clockInLocation) {
        this.clockInLocation = clockInLocation;
    }

    public static final Creator<TimeLogLocationDetails> CREATOR = new Creator<TimeLogLocationDetails>() {
        @Override
        public TimeLogLocationDetails createFromParcel(Parcel in) {
            return new TimeLogLocationDetails(in);
        }

        @Override
        public TimeLogLocationDetails[] newArray(int size) {
            return new TimeLogLocationDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Every field is a string, so
        // swapping two lines on only one side raises no error and silently exchanges the values,
        // for example putting the clock-in longitude into the latitude.
        dest.writeString(clockInLatitude);
        dest.writeString(clockInLongitude);
        dest.writeString(clockInLocation);
        dest.writeString(clockOutLatitude);
        dest.writeString(clockOutLongitude);
        dest.writeString(clockOutLocation);
    }

    public TimeLogLocationDetails(Parcel in) {
        clockInLatitude = in.readString();
        clockInLongitude = in.readString();
        clockInLocation = in.readString();
        clockOutLatitude = in.readString();
        clockOutLongitude = in.readString();
        clockOutLocation = in.readString();
    }
}
