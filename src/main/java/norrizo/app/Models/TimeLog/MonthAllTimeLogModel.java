/*
 * Groups a month title with its list of DayAllTimeLogModel days, decoded by Gson from the
 * month_title and days keys. The Java field is named day even though the JSON key is days.
 */
package norrizo.app.Models.TimeLog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MonthAllTimeLogModel implements Serializable {
    @SerializedName("month_title")
    public String month_title;
    @SerializedName("days")
    public ArrayList<DayAllTimeLogModel> day;

    public ArrayList<DayAllTimeLogModel> getDay() {
        return day;
    }

    public String getMonth_title() {
        return month_title;
    }

    public void setDay(ArrayList<DayAllTimeLogModel> day) {
        this.day = day;
    }

    public void setMonth_title(String month_title) {
        this.month_title = month_title;
    }
}
