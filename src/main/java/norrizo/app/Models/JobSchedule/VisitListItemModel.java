/*
 * Holds one entry of a visit list as Gson reads it from the JSON keys in the SerializedName
 * annotations, plus an is_selected flag that callers can toggle through setSelected. The object
 * can pass between Android components as a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The accessors only read and replace fields.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class VisitListItemModel implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("is_schedule_later")
    public String isScheduleLater;
    @SerializedName("schedule_date")
    public String scheduleDate;
    @SerializedName("is_any_time")
    public String isAnyTime;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("is_invoice_created")
    public String isInvoiceCreated;
    @SerializedName("is_invoice_created_label")
    public String isInvoiceCreatedLabel;
    /**
     * The JSON key is is_invoice_created_tag_prop but the Java name is tagProps, so Gson maps it
     * by the annotation, not by the field name; renaming the field is harmless, while changing the
     * annotation breaks parsing.
     */
    @SerializedName("is_invoice_created_tag_prop")
    public TagProps tagProps;
    @SerializedName("status_updated_on")
    public String statusUpdatedOn;
    @SerializedName("status_code")
    public String statusCode;
    /**
     * This flag is parcelled as one byte, 1 or 0, so the selected state survives passing the
     * object between components; it is false when the JSON omits it.
     */
    @SerializedName("is_selected")
    public boolean isSelected;


    /**
     * Leaves every String and TagProps field null and isSelected false, to be filled through the
     * public fields or the setters.
     */
    public VisitListItemModel() {
    }

    /**
     * Sets only the id and the display name. The schedule, invoice and status fields stay null and
     * isSelected stays false, so callers must tolerate nulls from the other getters.
     */
    public VisitListItemModel(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getIsInvoiceCreated() {
        return isInvoiceCreated;
    }

    public String getIsInvoiceCreatedLabel() {
        return isInvoiceCreatedLabel;
    }

    public String getIsScheduleLater() {
        return isScheduleLater;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusUpdatedOn() {
        return statusUpdatedOn;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setIsInvoiceCreated(String isInvoiceCreated) {
        this.isInvoiceCreated = isInvoiceCreated;
    }

    public void setIsInvoiceCreatedLabel(String isInvoiceCreatedLabel) {
        this.isInvoiceCreatedLabel = isInvoiceCreatedLabel;
    }

    public void setIsScheduleLater(String isScheduleLater) {
        this.isScheduleLater = isScheduleLater;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusUpdatedOn(String statusUpdatedOn) {
        this.statusUpdatedOn = statusUpdatedOn;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    /**
     * The field order here must exactly match the Parcel constructor below; a null tagProps is
     * written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(isScheduleLater);
        dest.writeString(scheduleDate);
        dest.writeString(isAnyTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(isInvoiceCreated);
        dest.writeString(isInvoiceCreatedLabel);
        dest.writeParcelable(tagProps, flags);
        dest.writeString(statusUpdatedOn);
        dest.writeString(statusCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Reads values in the order writeToParcel wrote them; any nonzero final byte restores
     * isSelected as true.
     */
    public VisitListItemModel(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        isScheduleLater = in.readString();
        scheduleDate = in.readString();
        isAnyTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        isInvoiceCreated = in.readString();
        isInvoiceCreatedLabel = in.readString();
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        statusUpdatedOn = in.readString();
        statusCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Parcel readers find this static field to rebuild items; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<VisitListItemModel> CREATOR = new Creator<VisitListItemModel>() {
        @Override
        public VisitListItemModel createFromParcel(Parcel in) {
            return new VisitListItemModel(in);
        }

        @Override
        public VisitListItemModel[] newArray(int size) {
            return new VisitListItemModel[size];
        }
    };

    /**
     * Returns 0, meaning the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
