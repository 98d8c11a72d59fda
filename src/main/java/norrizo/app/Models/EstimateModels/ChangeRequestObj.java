package norrizo.app.Models.EstimateModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A change the client asked for on an estimate or a post-inspection, with the date it was asked.
 */
public class ChangeRequestObj implements Parcelable {

    @SerializedName("request_comment")
    public String requestComment;
    @SerializedName("date")
    public String date;

    /**
     * Reads requestComment, then date, the order writeToParcel writes them.
     */
    public ChangeRequestObj(Parcel in) {
        requestComment = in.readString();
        date = in.readString();
    }

    public static final Creator<ChangeRequestObj> CREATOR = new Creator<ChangeRequestObj>() {
        @Override
        public ChangeRequestObj createFromParcel(Parcel in) {
            return new ChangeRequestObj(in);
        }

        @Override
        public ChangeRequestObj[] newArray(int size) {
            return new ChangeRequestObj[size];
        }
    };

    public String getRequestComment() {
        return requestComment;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestComment);
        dest.writeString(date);
    }
}
