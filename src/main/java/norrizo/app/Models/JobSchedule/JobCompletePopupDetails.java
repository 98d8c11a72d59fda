/*
 * Carries popup settings: a show flag, a type and title, a flag for whether it applies only to the
 * current visit, a visit total, and a list of PopUpOption entries. Gson fills these from JSON, and
 * they pass between Android components as a Parcelable. The two flags are Boolean objects rather
 * than primitives, so a missing JSON value stays null, and the parcel code keeps that third state
 * with a one-byte code. There is no plain constructor, so instances come only from Gson or from a
 * Parcel.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobCompletePopupDetails implements Parcelable {
    @SerializedName("show_popup")
    public Boolean showPopup;
    @SerializedName("popup_type")
    public String popupType;
    @SerializedName("popup_title")
    public String popupTitle;
    @SerializedName("only_for_current_visit")
    public Boolean onlyForCurrentVisit;
    @SerializedName("total_visits")
    public String totalVisits;

    @SerializedName("popup_details")
    public ArrayList<PopUpOption> popupDetailsType1 = null;

    public JobCompletePopupDetails(Parcel in) {
        // Decodes the byte written by writeToParcel: 0 gives null, 1 gives true, and any other
        // value gives false. writeToParcel only ever writes 2 for that case.
        byte showPopupVal = in.readByte();
        showPopup = showPopupVal == 0x00 ? null : showPopupVal == 0x01;
        popupType = in.readString();
        popupTitle = in.readString();
        byte onlyForCurrentVisitVal = in.readByte();
        onlyForCurrentVisit = onlyForCurrentVisitVal == 0x00 ? null : onlyForCurrentVisitVal == 0x01;
        totalVisits = in.readString();
        // Each element is rebuilt through PopUpOption.CREATOR; a list written as null comes back
        // as null.
        popupDetailsType1 = in.createTypedArrayList(PopUpOption.CREATOR);
    }

    public Boolean getOnlyForCurrentVisit() {
        return onlyForCurrentVisit;
    }

    public ArrayList<PopUpOption> getPopupDetailsType1() {
        return popupDetailsType1;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupType() {
        return popupType;
    }

    public Boolean getShowPopup() {
        return showPopup;
    }

    public String getTotalVisits() {
        return totalVisits;
    }

    public void setOnlyForCurrentVisit(Boolean onlyForCurrentVisit) {
        this.onlyForCurrentVisit = onlyForCurrentVisit;
    }

    public void setPopupDetailsType1(ArrayList<PopUpOption> popupDetailsType1) {
        this.popupDetailsType1 = popupDetailsType1;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setShowPopup(Boolean showPopup) {
        this.showPopup = showPopup;
    }

    public void setTotalVisits(String totalVisits) {
        this.totalVisits = totalVisits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the nullable Boolean in one byte, where null writes 0, true writes 1 and false
        // writes 2. For example, showPopup = false writes 2, and the Parcel constructor turns 2
        // back into false because it is neither 0 nor 1.
        dest.writeByte((byte) (showPopup == null ? 0x00 : showPopup ? 0x01 : 0x02));
        dest.writeString(popupType);
        dest.writeString(popupTitle);
        dest.writeByte((byte) (onlyForCurrentVisit == null ? 0x00 : onlyForCurrentVisit ? 0x01 : 0x02));
        dest.writeString(totalVisits);
        dest.writeTypedList(popupDetailsType1);
    }

    public static final Creator<JobCompletePopupDetails> CREATOR = new Creator<JobCompletePopupDetails>() {
        @Override
        public JobCompletePopupDetails createFromParcel(Parcel in) {
            return new JobCompletePopupDetails(in);
        }

        @Override
        public JobCompletePopupDetails[] newArray(int size) {
            return new JobCompletePopupDetails[size];
        }
    };
}
