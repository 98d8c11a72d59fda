/*
 * Groups a month title with a flat list of EmployeeLogModel entries taken from the JSON days key,
 * and can be passed through a Parcel or through Java serialization. The list is parceled as a
 * typed list, so EmployeeLogModel.writeToParcel writes each element and EmployeeLogModel.CREATOR
 * rebuilds it.
 */
package norrizo.app.Models.TimeLog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MonthAllTodaysTimeLogModel implements Parcelable, Serializable {
    @SerializedName("month_title")
    public String month_title;
    /**
     * The JSON key is days, but Gson fills this list with EmployeeLogModel objects, so each
     * element of that array is read with the employee-entry field names.
     */
    @SerializedName("days")
    public ArrayList<EmployeeLogModel> employeeLogModels;

    public MonthAllTodaysTimeLogModel() {
    }

    public ArrayList<EmployeeLogModel> getEmployeeLogModels() {
        return employeeLogModels;
    }

    public String getMonth_title() {
        return month_title;
    }

    public void setEmployeeLogModels(ArrayList<EmployeeLogModel> employeeLogModels) {
        this.employeeLogModels = employeeLogModels;
    }

    public void setMonth_title(String month_title) {
        this.month_title = month_title;
    }

    public static final Creator<MonthAllTodaysTimeLogModel> CREATOR = new Creator<MonthAllTodaysTimeLogModel>() {
        @Override
        public MonthAllTodaysTimeLogModel createFromParcel(Parcel in) {
            return new MonthAllTodaysTimeLogModel(in);
        }

        @Override
        public MonthAllTodaysTimeLogModel[] newArray(int size) {
            return new MonthAllTodaysTimeLogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month_title);
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor, and the title
        // is read before the list because reads follow the write order.
        dest.writeTypedList(employeeLogModels);
    }

    public MonthAllTodaysTimeLogModel(Parcel in) {
        month_title = in.readString();
        employeeLogModels = in.createTypedArrayList(EmployeeLogModel.CREATOR);
    }
}
