/*
 * Holds a title, a button title and a nullable permission flag, filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel writes the two strings and then
 * one status byte, and the Parcel constructor reads them back in the same order through CREATOR.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToolCheckInOutCondition implements Parcelable {
    @SerializedName("title")
    public String title;

    @SerializedName("button_title")
    public String buttonTitle;

    /**
     * A boxed Boolean, so a null value stays distinct from false, both in memory and across the
     * parcel.
     */
    @SerializedName("has_for_staff_permission")
    public Boolean hasForStaffPermission;

    /**
     * Leaves all three fields null.
     */
    public ToolCheckInOutCondition() {

    }

    public ToolCheckInOutCondition(Parcel in) {
        this.title = in.readString();
        this.buttonTitle = in.readString();
        // 0 = null, 1 = true, otherwise false
        byte readHasForStaffPermissionByte = in.readByte();
        this.hasForStaffPermission = readHasForStaffPermissionByte == 0 ? null : readHasForStaffPermissionByte == 1;
    }

    public static final Creator<ToolCheckInOutCondition> CREATOR = new Creator<ToolCheckInOutCondition>() {
        @Override
        public ToolCheckInOutCondition createFromParcel(Parcel in) {
            return new ToolCheckInOutCondition(in);
        }

        @Override
        public ToolCheckInOutCondition[] newArray(int size) {
            return new ToolCheckInOutCondition[size];
        }
    };

    public String getButtonTitle() {
        return buttonTitle;
    }

    public Boolean getHasForStaffPermission() {
        return hasForStaffPermission;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setHasForStaffPermission(Boolean hasForStaffPermission) {
        this.hasForStaffPermission = hasForStaffPermission;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(buttonTitle);
        // Uses a three-state encoding: null is 0, true is 1 and false is 2. For example,
        // Boolean.FALSE writes 2, which is neither 0 nor 1, so the constructor restores false.
        parcel.writeByte((byte) (hasForStaffPermission == null ? 0 : hasForStaffPermission ? 1 : 2));
    }
}
