/*
 * Holds a nullable trial-active flag and a TrialMessage, filled by Gson from "is_trial_active" and
 * "trial_message" and passed through Parcels. The flag is a Boolean rather than boolean so a
 * missing JSON value stays null, and the parcel code keeps that three-way state with a one-byte
 * code. Fields go into the parcel as flag byte then nested message, and the Parcel constructor
 * reads them back in that same order.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrialModelData implements Parcelable {

    @SerializedName("is_trial_active")
    public Boolean isTrialActive;

    @SerializedName("trial_message")
    public TrialMessage trialMessage;

    // The flag is stored as a byte: 0 = null, 1 = true, 2 = false.
    public TrialModelData(Parcel in) {
        byte tmpIsTrialActive = in.readByte();
        // Example: a byte of 2 is neither 0 nor 1, so it yields false; 1 yields true.
        isTrialActive = tmpIsTrialActive == 0 ? null : tmpIsTrialActive == 1;
        trialMessage = in.readParcelable(TrialMessage.class.getClassLoader());
    }

    public static final Creator<TrialModelData> CREATOR = new Creator<TrialModelData>() {
        @Override
        public TrialModelData createFromParcel(Parcel in) {
            return new TrialModelData(in);
        }

        @Override
        public TrialModelData[] newArray(int size) {
            return new TrialModelData[size];
        }
    };

    public Boolean getIsTrialActive() {
        return isTrialActive;
    }

    public void setIsTrialActive(Boolean isTrialActive) {
        this.isTrialActive = isTrialActive;
    }

    public TrialMessage getTrialMessage() {
        return trialMessage;
    }

    public void setTrialMessage(TrialMessage trialMessage) {
        this.trialMessage = trialMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested ternary: null maps to 0 first, then true to 1 and false to 2.
        dest.writeByte((byte) (isTrialActive == null ? 0 : isTrialActive ? 1 : 2));
        dest.writeParcelable(trialMessage, flags);
    }
}
