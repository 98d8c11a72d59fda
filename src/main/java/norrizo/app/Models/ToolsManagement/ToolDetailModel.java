/*
 * Carries the full detail of one tool as Gson-mapped fields, including its list of
 * ToolSetItemModel entries and a TagProps object, and passes it between Android components as a
 * Parcelable. writeToParcel flattens the sixteen values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. The nested list and
 * TagProps are handled by their own Parcelable code. Getters and setters just expose the public
 * fields.
 */
package norrizo.app.Models.ToolsManagement;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ToolDetailModel  implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("tool_number")
    public String toolNumber;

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

    /**
     * Null when the JSON has no tool_set_items key, or when the detail came from a Parcel whose
     * list was null, so iterating without a null check can throw.
     */
    @SerializedName("tool_set_items")
    public ArrayList<ToolSetItemModel> toolSetItems = null;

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

    @SerializedName("in_use_with_staff_id")
    public String in_use_with_staff_id;

    @SerializedName("in_use_since")
    public String inUseSince;

    /**
     * Field order here must mirror writeToParcel, which differs from declaration order:
     * in_use_with_staff_id is read before inUseWith. Reading them the other way round would swap
     * the two strings without any error.
     */
    public ToolDetailModel(Parcel in) {
        id = in.readString();
        toolNumber = in.readString();
        name = in.readString();
        photo = in.readString();
        price = in.readString();
        tagCode = in.readString();
        toolType = in.readString();
        // createTypedArrayList rebuilds each element with ToolSetItemModel.CREATOR and returns
        // null when writeTypedList was given a null list, so a null toolSetItems survives the
        // round trip.
        toolSetItems = in.createTypedArrayList(ToolSetItemModel.CREATOR);
        note = in.readString();
        availabilityStatusCode = in.readString();
        availabilityStatus = in.readString();
        // TagProps is read with its own class loader. writeParcelable stores the class name first,
        // so a null tagProps comes back null.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        taggedStatus = in.readString();
        in_use_with_staff_id = in.readString();
        inUseWith = in.readString();
        inUseSince = in.readString();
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
     * Exposes the snake_case field under a camelCase getter name; no matching setter exists in
     * this class.
     */
    public String getInUseWithStaffId() {
        return in_use_with_staff_id;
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

    public String getToolNumber() {
        return toolNumber;
    }

    public ArrayList<ToolSetItemModel> getToolSetItems() {
        return toolSetItems;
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

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public void setTaggedStatus(String taggedStatus) {
        this.taggedStatus = taggedStatus;
    }

    public void setToolSetItems(ArrayList<ToolSetItemModel> toolSetItems) {
        this.toolSetItems = toolSetItems;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    /**
     * Android uses this to rebuild a detail from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<ToolDetailModel> CREATOR = new Creator<ToolDetailModel>() {
        @Override
        public ToolDetailModel createFromParcel(Parcel in) {
            return new ToolDetailModel(in);
        }

        @Override
        public ToolDetailModel[] newArray(int size) {
            return new ToolDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.toolNumber);
        parcel.writeString(this.name);
        parcel.writeString(this.photo);
        parcel.writeString(this.price);
        parcel.writeString(this.tagCode);
        parcel.writeString(this.toolType);
        // Writes the list size followed by each item's own writeToParcel output, so
        // ToolSetItemModel's field order becomes part of this parcel's layout.
        parcel.writeTypedList(this.toolSetItems);
        parcel.writeString(this.note);
        parcel.writeString(this.availabilityStatusCode);
        parcel.writeString(this.availabilityStatus);
        parcel.writeParcelable(this.tagProps, i);
        parcel.writeString(this.taggedStatus);
        parcel.writeString(this.in_use_with_staff_id);
        parcel.writeString(this.inUseWith);
        parcel.writeString(this.inUseSince);
    }
}
