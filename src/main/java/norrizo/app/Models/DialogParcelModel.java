/*
 * Carries four strings, Name, LName, Mobile and Email, through a Parcel. The Parcel order is Name,
 * LName, Mobile, Email in both the reading constructor and writeToParcel. Parcel.writeString
 * accepts null and readString gives it back, so an object built with the one-argument constructor
 * round-trips with its other three fields still null.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogParcelModel implements Parcelable {
    public String Name,LName,Mobile,Email;


    /**
     * The read order must match writeToParcel field for field.
     */
    public DialogParcelModel(Parcel in) {
        Name=in.readString();
        LName=in.readString();
        Mobile=in.readString();
        Email=in.readString();
    }

    /**
     * Android uses this creator to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<DialogParcelModel> CREATOR = new Creator<DialogParcelModel>() {
        @Override
        public DialogParcelModel createFromParcel(Parcel in) {
            return new DialogParcelModel(in);
        }

        @Override
        public DialogParcelModel[] newArray(int size) {
            return new DialogParcelModel[size];
        }
    };

    public String getEmail() {
        return Email;
    }

    public String getLName() {
        return LName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public DialogParcelModel(String name, String LName, String mobile, String email) {
        Name = name;
        this.LName = LName;
        Mobile = mobile;
        Email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(LName);
        dest.writeString(Mobile);
        dest.writeString(Email);
    }

    /**
     * Sets only Name; LName, Mobile and Email stay null.
     */
    public DialogParcelModel(String name) {
        Name = name;
    }
}
