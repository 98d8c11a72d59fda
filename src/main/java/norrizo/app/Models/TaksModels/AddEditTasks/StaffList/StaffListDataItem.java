/*
 * Represents one staff member as Gson reads it from JSON, plus a local isChecked selection flag.
 * It can be passed between Android components either as a Parcelable or through Java
 * serialization. The three public constructors fill different subsets of the fields for items
 * built in code. The Parcel constructor rebuilds an item from exactly what writeToParcel wrote.
 */
package norrizo.app.Models.TaksModels.AddEditTasks.StaffList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaffListDataItem implements Parcelable, Serializable {
    @SerializedName("profile_picture")
    public String profile_picture;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("staffid")
    public String staffid;
    /**
     * It has no SerializedName, so Gson maps it under its own field name. It is selection state
     * that setChecked changes and the Parcel round trip keeps.
     */
    public boolean isChecked = false;

    public StaffListDataItem(String firstname, String staffid, String profile_picture, boolean isChecked) {
        this.firstname = firstname;
        this.staffid = staffid;
        this.isChecked = isChecked;
        this.profile_picture = profile_picture;
    }

    public StaffListDataItem(String firstname, String staffid) {
        this.firstname = firstname;
        this.staffid = staffid;
    }

    /**
     * This overload differs from the four-argument one above only in the type of its fourth
     * parameter, so passing a boolean picks the other one. full_name stays null in all three of
     * these constructors and is set only by the Parcel one.
     */
    public StaffListDataItem(String firstname, String staffid, String lastname, String profile_picture) {
        this.firstname = firstname;
        this.staffid = staffid;
        this.lastname = lastname;
        this.profile_picture = profile_picture;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFullName() {
        return full_name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getStaffid() {
        return staffid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six values go out in a fixed order: first name, full name, id, last name, picture,
        // then the checked byte. The Parcel constructor reads them back one for one, so changing
        // one side alone shifts every later field.
        dest.writeString(firstname);
        dest.writeString(full_name);
        dest.writeString(staffid);
        dest.writeString(lastname);
        dest.writeString(profile_picture);
        // The flag is stored as a byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));

    }

    public static final Creator<StaffListDataItem> CREATOR = new Creator<StaffListDataItem>() {
        @Override
        public StaffListDataItem createFromParcel(Parcel in) {
            return new StaffListDataItem(in);
        }

        @Override
        public StaffListDataItem[] newArray(int size) {
            return new StaffListDataItem[size];
        }
    };

    public StaffListDataItem(Parcel in) {
        firstname = in.readString();
        full_name = in.readString();
        staffid = in.readString();
        lastname = in.readString();
        profile_picture = in.readString();
        this.isChecked = in.readByte() != 0;
    }


}
