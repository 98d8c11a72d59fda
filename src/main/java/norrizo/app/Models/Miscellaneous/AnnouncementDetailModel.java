package norrizo.app.Models.Miscellaneous;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnnouncementDetailModel implements Parcelable {

    /**
     * Lets Android rebuild announcements from a Parcel and allocate typed arrays of them, for
     * example when a list is read with createTypedArrayList.
     */
    public static final Creator<AnnouncementDetailModel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new AnnouncementDetailModel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new AnnouncementDetailModel[i];
        }
    };
    
    /**
     * timeAgo and date arrive as ready-made text; nothing in this class parses or computes them.
     */
    @SerializedName("time_ago")
    public String timeAgo;
    /**
     * The show flags stay raw strings, so callers compare text values rather than booleans.
     */
    @SerializedName("showtousers")
    public String showtousers;
    @SerializedName("id")
    public String id;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("showtostaff")
    public String showtostaff;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("showname")
    public String showname;
    @SerializedName("message")
    public String message;
    @SerializedName("date")
    public String date;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("name")
    public String name;

    /**
     * Reads the eleven strings back in writeToParcel's order; a field written as null reads back
     * as null.
     */
    public AnnouncementDetailModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.message = in.readString();
        this.staffId = in.readString();
        this.tenantId = in.readString();
        this.showtostaff = in.readString();
        this.showname = in.readString();
        this.showtousers = in.readString();
        this.timeAgo = in.readString();
        this.date = in.readString();
        this.createdBy = in.readString();
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getDate() {
        return this.date;
    }

    public String getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public String getShowname() {
        return this.showname;
    }

    public String getShowtostaff() {
        return this.showtostaff;
    }

    public String getShowtousers() {
        return this.showtousers;
    }

    public String getStaffId() {
        return this.staffId;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setShowtostaff(String showtostaff) {
        this.showtostaff = showtostaff;
    }

    public void setShowtousers(String showtousers) {
        this.showtousers = showtousers;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * Zero tells Android the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor; for example, moving date ahead of
     * timeAgo here without the same move there would make each value land in the other's field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.message);
        parcel.writeString(this.staffId);
        parcel.writeString(this.tenantId);
        parcel.writeString(this.showtostaff);
        parcel.writeString(this.showname);
        parcel.writeString(this.showtousers);
        parcel.writeString(this.timeAgo);
        parcel.writeString(this.date);
        parcel.writeString(this.createdBy);
    }
}
