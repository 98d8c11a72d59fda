/*
 * Groups a month title with its DayTimeLogModel days, decoded by Gson from month_title and days,
 * and passes them through a Parcel. The day list is not flattened field by field. The whole
 * ArrayList goes to Java serialization, which in turn serializes every DayTimeLogModel and its
 * nested EmployeeLogModel entries, so all of those classes must stay Serializable.
 */
package norrizo.app.Models.TimeLog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MonthTimeLogModel implements Parcelable, Serializable {
    @SerializedName("month_title")
    public String month_title;
    @SerializedName("days")
    public ArrayList<DayTimeLogModel> days;

    public MonthTimeLogModel() {
    }

    public String getMonth_title() {
        return month_title;
    }

    public void setMonth_title(String month_title) {
        this.month_title = month_title;
    }

    public void setDays(ArrayList<DayTimeLogModel> days) {
        this.days = days;
    }

    public ArrayList<DayTimeLogModel> getDays() {
        return days;
    }

    public MonthTimeLogModel(String label,String month_title, ArrayList<DayTimeLogModel> days) {
        this.month_title = month_title;
        this.days = days;
    }

    public static final Creator<MonthTimeLogModel> CREATOR = new Creator<MonthTimeLogModel>() {
        @Override
        public MonthTimeLogModel createFromParcel(Parcel in) {
            return new MonthTimeLogModel(in);
        }

        @Override
        public MonthTimeLogModel[] newArray(int size) {
            return new MonthTimeLogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel form carries month_title and then days (as a Serializable), and the Parcel
     * constructor reads them in that order. Both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month_title);
        dest.writeSerializable(days);
    }

    @SuppressWarnings("unchecked")
    public MonthTimeLogModel(Parcel in) {
        month_title = in.readString();
        // readSerializable returns a Serializable, so the cast back to ArrayList<DayTimeLogModel>
        // is unchecked. Element types are not verified here, and a wrong element type would fail
        // only later, when an element is used.
        days = (ArrayList<DayTimeLogModel>) in.readSerializable();
    }
}
