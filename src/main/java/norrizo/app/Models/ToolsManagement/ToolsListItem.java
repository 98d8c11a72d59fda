/*
 * Holds the summary of one tool as Gson-mapped fields plus a localStatus string, and moves it
 * between Android components as a Parcelable, including when nested inside FinalizedBlTool.
 * writeToParcel writes twelve strings, then tagProps, then localStatus, and the Parcel constructor
 * reads them back in that same order through CREATOR. Getters and setters only expose the public
 * fields.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class ToolsListItem implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("photo")
    public String photo;

    @SerializedName("price")
    public String price;

    @SerializedName("tag_code")
    public String tagCode;

    @SerializedName("tool_type")
    public String toolType;

    @SerializedName("note")
    public String note;

    @SerializedName("availability_status_code")
    public String availabilityStatusCode;

    @SerializedName("availability_status")
    public String availabilityStatus;

    @SerializedName("tag_props")
    public TagProps tagProps;

    @SerializedName("tagged_status")
    public String taggedStatus;

    @SerializedName("in_use_with")
    public String inUseWith;

    @SerializedName("in_use_since")
    public String inUseSince;

    /**
     * Starts as an empty string; the Parcel constructor overwrites it with the parcelled value,
     * which can be null.
     */
    @SerializedName("local_status")
    public String localStatus = "";

    /**
     * Reads in write order, not declaration order: tagProps comes after inUseSince here, even
     * though it is declared before taggedStatus. Moving it to its declared position would make
     * every later read see the wrong bytes.
     */
    public ToolsListItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        photo = in.readString();
        price = in.readString();
        tagCode = in.readString();
        toolType = in.readString();
        note = in.readString();
        availabilityStatusCode = in.readString();
        availabilityStatus = in.readString();
        taggedStatus = in.readString();
        inUseWith = in.readString();
        inUseSince = in.readString();
        // Uses TagProps's class loader so the nested class can be resolved; a null tagProps
        // written by writeParcelable reads back as null.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        localStatus = in.readString();
    }

    public String getAvailabilityStatus() {
        return availabilityStatus;
    }

    public String getAvailabilityStatusCode() {
        return availabilityStatusCode;
    }

    public String getId() {
        return id;
    }

    public String getInUseSince() {
        return inUseSince;
    }

    public String getInUseWith() {
        return inUseWith;
    }

    /**
     * Returns localStatus as stored; nothing in this class ties it to availabilityStatus or
     * availabilityStatusCode.
     */
    public String getLocalStatus() {
        return localStatus;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getTagCode() {
        return tagCode;
    }
    public TagProps getTagProps() {
        return tagProps;
    }

    public String getTaggedStatus() {
        return taggedStatus;
    }

    public String getToolType() {
        return toolType;
    }

    public void setAvailabilityStatus(String availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }

    public void setAvailabilityStatusCode(String availabilityStatusCode) {
        this.availabilityStatusCode = availabilityStatusCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInUseSince(String inUseSince) {
        this.inUseSince = inUseSince;
    }

    public void setInUseWith(String inUseWith) {
        this.inUseWith = inUseWith;
    }

    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTaggedStatus(String taggedStatus) {
        this.taggedStatus = taggedStatus;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    /**
     * Android calls createFromParcel for each parcelled item, including the one FinalizedBlTool
     * reads through readParcelable; newArray returns an array of nulls.
     */
    public static final Creator<ToolsListItem> CREATOR = new Creator<ToolsListItem>() {
        @Override
        public ToolsListItem createFromParcel(Parcel in) {
            return new ToolsListItem(in);
        }

        @Override
        public ToolsListItem[] newArray(int size) {
            return new ToolsListItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Field order here defines the layout that the Parcel constructor and any FinalizedBlTool
     * parcel depend on, so new fields must go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.photo);
        parcel.writeString(this.price);
        parcel.writeString(this.tagCode);
        parcel.writeString(this.toolType);
        parcel.writeString(this.note);
        parcel.writeString(this.availabilityStatusCode);
        parcel.writeString(this.availabilityStatus);
        parcel.writeString(this.taggedStatus);
        parcel.writeString(this.inUseWith);
        parcel.writeString(this.inUseSince);
        // writeParcelable writes the class name before the TagProps content, which is how a null
        // value is told apart on the read side.
        parcel.writeParcelable(this.tagProps, i);
        parcel.writeString(this.localStatus);
    }
}
