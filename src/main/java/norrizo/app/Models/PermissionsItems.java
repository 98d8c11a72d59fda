/*
 * Holds a set of permission flags as strings, each filled by Gson from a JSON key such as
 * "view_all" or "add", and carries them between components as a Parcelable. The Parcel constructor
 * and writeToParcel process the seven strings in one fixed order, with view before viewGlobal.
 * That order is not the field declaration order, so both methods must always be changed together.
 * The values are not checked or parsed here; callers decide what each string means.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PermissionsItems implements Parcelable {

    /**
     * The JSON key "view_all" fills viewGlobal and "view_my" fills view, so these field names do
     * not match their keys.
     */
    @SerializedName("view_all")
    public String viewGlobal;

    @SerializedName("view_my")
    public String view;

    @SerializedName("add")
    public String add;

    @SerializedName("edit")
    public String edit;

    @SerializedName("delete")
    public String delete;

    @SerializedName("checkin_checkout")
    public String checkin_checkout;

    @SerializedName("checkin_checkout_for_other")
    public String checkin_checkout_for_other;

    /**
     * The only constructor takes a Parcel and reads each string in the same position writeToParcel
     * wrote it; a null that was written comes back null.
     */
    public PermissionsItems(Parcel in) {
        view = in.readString();
        viewGlobal = in.readString();
        add = in.readString();
        edit = in.readString();
        delete = in.readString();
        checkin_checkout = in.readString();
        checkin_checkout_for_other = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is view, viewGlobal, add, edit, delete, then the two check-in fields,
        // and the constructor above reads in that same order.
        dest.writeString(view);
        dest.writeString(viewGlobal);
        dest.writeString(add);
        dest.writeString(edit);
        dest.writeString(delete);
        dest.writeString(checkin_checkout);
        dest.writeString(checkin_checkout_for_other);
    }

    /**
     * The static CREATOR that Android looks up to rebuild these objects from a Parcel, including
     * when they are nested inside PermissionModel.
     */
    public static final Creator<PermissionsItems> CREATOR = new Creator<PermissionsItems>() {
        @Override
        public PermissionsItems createFromParcel(Parcel in) {
            return new PermissionsItems(in);
        }

        @Override
        public PermissionsItems[] newArray(int size) {
            return new PermissionsItems[size];
        }
    };

    public String getAdd() {
        return add;
    }

    public String getCheckin_checkout() {
        return checkin_checkout;
    }

    public String getCheckin_checkout_for_other() {
        return checkin_checkout_for_other;
    }

    public String getDelete() {
        return delete;
    }

    public String getEdit() {
        return edit;
    }

    public String getView() {
        return view;
    }

    public String getViewGlobal() {
        return viewGlobal;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setViewGlobal(String viewGlobal) {
        this.viewGlobal = viewGlobal;
    }
}
