/*
 * Holds the data for a repeated visit: a list of date strings, start and end dates, a count and an
 * optional reward-animation flag, filled by Gson and carried as a Parcelable. The nullable Integer
 * is sent with a leading presence byte, so a null value survives the round trip instead of turning
 * into 0. Every other field is written and read in the same order: the list, then the three
 * strings, then the flag.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepeatVisitDetails implements Parcelable {

    /**
     * Reads in the order writeToParcel writes: the string list, startDate, endDate, count, then
     * the presence byte for the Integer.
     */
    public RepeatVisitDetails(Parcel in) {
        dates = in.createStringArrayList();
        startDate = in.readString();
        endDate = in.readString();
        count = in.readString();
        // A byte of 0 means the Integer was null and no int follows. For example, null is written
        // as byte 0 alone, while 3 is written as byte 1 followed by int 3 and is read back as 3.
        if (in.readByte() == 0) {
            isRewardAnimationToShow = null;
        } else {
            isRewardAnimationToShow = in.readInt();
        }
    }


    public String getCount() {
        return count;
    }


    public List<String> getDates() {
        return dates;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getIsRewardAnimationToShow() {
        return isRewardAnimationToShow;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsRewardAnimationToShow(Integer isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Left null when the JSON has no "dates" key; a null list written with writeStringList comes
     * back null from createStringArrayList.
     */
    @SerializedName("dates")
    public List<String> dates = null;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("count")
    public String count;

    /**
     * An Integer rather than an int, so a missing key stays null, and the presence byte in the
     * Parcel keeps that distinction.
     */
    @SerializedName("is_reward_animation_to_show")
    public Integer isRewardAnimationToShow;


    public static final Parcelable.Creator<RepeatVisitDetails> CREATOR = new Parcelable.Creator<RepeatVisitDetails>() {
        @Override
        public RepeatVisitDetails createFromParcel(Parcel in) {
            return new RepeatVisitDetails(in);
        }

        @Override
        public RepeatVisitDetails[] newArray(int size) {
            return new RepeatVisitDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(dates);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(count);
        // Writing the byte before the int is what lets the constructor decide whether an int
        // follows.
        if (isRewardAnimationToShow == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(isRewardAnimationToShow);
        }
    }
}
