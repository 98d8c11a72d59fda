/*
 * Holds plan and permission data that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and lets that data move between Android components as a Parcelable. A Parcel is
 * read back by position, so writeToParcel and the Parcel constructor must handle fields in the
 * same order. The nested PermissionsItems and ForSideBar objects are written with writeParcelable
 * and rebuilt through their own class loaders. The getters and setters only read and replace
 * fields and add no checks.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NavigationBarModel.ForSideBar;

import com.google.gson.annotations.SerializedName;

public class PermissionModel implements Parcelable {

    @SerializedName("is_allowed_in_plan")
    public String isAllowedInPlan;

    @SerializedName("nontooltags_tools_allowed")
    public String nontooltagsToolsAllowed;

    @SerializedName("stores_allowed")
    public String storesAllowed;

    @SerializedName("for_sidebar")
    public ForSideBar for_sidebar;

    @SerializedName("permissions")
    public PermissionsItems permissions;

    @SerializedName("webviewurl")
    public WebdataModel webviewurl;

    /**
     * No-argument constructor that leaves every field null, so a caller or Gson can fill them in
     * afterwards.
     */
    public PermissionModel() {
    }

    /**
     * Reads the three strings first, then permissions, then for_sidebar, which is the same order
     * writeToParcel uses; if the two orders differ, later fields read the wrong bytes.
     */
    public PermissionModel(Parcel in) {
        isAllowedInPlan = in.readString();
        nontooltagsToolsAllowed = in.readString();
        storesAllowed = in.readString();
        // The nested type's class loader lets the Parcel find that type's CREATOR while
        // unmarshalling; a null written by writeParcelable comes back as null.
        permissions = in.readParcelable(PermissionsItems.class.getClassLoader());
        for_sidebar = in.readParcelable(ForSideBar.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<PermissionModel> CREATOR = new Creator<PermissionModel>() {
        @Override
        public PermissionModel createFromParcel(Parcel in) {
            return new PermissionModel(in);
        }

        @Override
        public PermissionModel[] newArray(int size) {
            return new PermissionModel[size];
        }
    };

    public ForSideBar getFor_sidebar() {
        return for_sidebar;
    }

    public String getIsAllowedInPlan() {
        return isAllowedInPlan;
    }

    public String getNontooltagsToolsAllowed() {
        return nontooltagsToolsAllowed;
    }

    public PermissionsItems getPermissions() {
        return permissions;
    }

    public String getStoresAllowed() {
        return storesAllowed;
    }

    public WebdataModel getWebviewurl() {
        return webviewurl;
    }

    public void setIsAllowedInPlan(String isAllowedInPlan) {
        this.isAllowedInPlan = isAllowedInPlan;
    }

    public void setNontooltagsToolsAllowed(String nontooltagsToolsAllowed) {
        this.nontooltagsToolsAllowed = nontooltagsToolsAllowed;
    }

    public void setPermissions(PermissionsItems permissions) {
        this.permissions = permissions;
    }

    public void setStoresAllowed(String storesAllowed) {
        this.storesAllowed = storesAllowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags in i are passed unchanged to the nested objects' own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(isAllowedInPlan);
        parcel.writeString(nontooltagsToolsAllowed);
        parcel.writeString(storesAllowed);
        parcel.writeParcelable(permissions, i);
        // If these writes are reordered, the reads in the Parcel constructor must be reordered in
        // the same way.
        parcel.writeParcelable(for_sidebar, i);
    }
}
