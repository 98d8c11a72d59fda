/*
 * Holds a title, a subtitle and two NavigationPatchDetails blocks that Gson fills from the JSON
 * keys in the @SerializedName annotations, and lets the object cross Android Parcel boundaries.
 * Parceling covers just the two strings: writeToParcel writes title then sub_title, and the Parcel
 * constructor reads them back in that order, so the navigation fields are null on a copy rebuilt
 * from a parcel.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShowProPatch implements Parcelable {

    public String getSub_title() {
        return sub_title;
    }

    @SerializedName("sub_title")
    public String sub_title;

    public String getTitle() {
        return title;
    }

    @SerializedName("title")
    public String title;


    public NavigationPatchDetails getManageMembershipDetails() {
        return manageMembershipDetails;
    }

    @SerializedName("manage_membership_details")
    public NavigationPatchDetails manageMembershipDetails;


    public NavigationPatchDetails getUpgradeButtonDetails() {
        return upgradeButtonDetails;
    }

    @SerializedName("upgrade_button_details")
    public NavigationPatchDetails upgradeButtonDetails;


    /**
     * Reads must mirror the write order in writeToParcel; swapping these two lines would put the
     * subtitle into title and the title into sub_title.
     */
    public ShowProPatch(Parcel in) {
        title = in.readString();
        sub_title = in.readString();
    }

    public static final Creator<ShowProPatch> CREATOR = new Creator<ShowProPatch>() {
        @Override
        public ShowProPatch createFromParcel(Parcel in) {
            return new ShowProPatch(in);
        }

        @Override
        public ShowProPatch[] newArray(int size) {
            return new ShowProPatch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(sub_title);
    }
}
