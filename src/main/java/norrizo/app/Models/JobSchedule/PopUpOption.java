/*
 * Holds a title and a list of option strings, read from the JSON keys title and options and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must both
 * keep the title-then-list order.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PopUpOption implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("options")
    public ArrayList<String> options = null;

    public PopUpOption(Parcel in) {
        title = in.readString();
        options = in.createStringArrayList();
    }

    public static final Creator<PopUpOption> CREATOR = new Creator<PopUpOption>() {
        @Override
        public PopUpOption createFromParcel(Parcel in) {
            return new PopUpOption(in);
        }

        @Override
        public PopUpOption[] newArray(int size) {
            return new PopUpOption[size];
        }
    };

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(options);
    }
}
