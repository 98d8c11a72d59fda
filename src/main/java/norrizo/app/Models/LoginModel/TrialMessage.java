/*
 * Android parcel support for a trial banner's four texts, which Gson fills from the JSON keys
 * named on each field. writeToParcel and the Parcel constructor walk the same four fields in the
 * same order, and CREATOR is the public static field Android looks up to rebuild a copy.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The banner text of a module trial: title, description, upgrade button text and an icon URL.
 */
public class TrialMessage implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("icon")
    public String icon;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TrialMessage(Parcel in) {
        title = in.readString();
        description = in.readString();
        buttonText = in.readString();
        icon = in.readString();
    }

    /**
     * Each new TrialMessage reads its four strings from the parcel's current position, so a copy
     * comes back equal to the one written.
     */
    public static final Creator<TrialMessage> CREATOR = new Creator<TrialMessage>() {
        @Override
        public TrialMessage createFromParcel(Parcel in) {
            return new TrialMessage(in);
        }

        @Override
        public TrialMessage[] newArray(int size) {
            return new TrialMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and reads back as null, so a key the JSON
        // lacked stays missing after parcelling.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(buttonText);
        dest.writeString(icon);
    }
}
