/*
 * Holds one visit's details as Gson reads them from the JSON keys named in the SerializedName
 * annotations, and lets the object pass between Android components as a Parcel. The Parcel
 * constructor, reached through CREATOR, reads the fields in exactly the sequence that
 * writeToParcel writes them, so the two must change together. A field added to one but not the
 * other shifts every later read onto the wrong value. Most values stay as raw strings, including
 * flag-like ones, while the status tag, clock data and assignee list are handled by their own
 * Parcelable code. The getters and setters only read and replace fields, with no checks.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every field is public, so code may read or write them directly as well as through the accessors;
 * the accessors add no copying or validation.
 */
public class VisitDetailsResponseModel implements Parcelable {

    @SerializedName("job_id")
    public String jobId;
    @SerializedName("job_visit_id")
    public String jobVisitId;
    @SerializedName("job_number")
    public String jobNumber;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public String status;
    @SerializedName("status_code")
    public String statusCode;
    /**
     * This nested object is rebuilt through TagProps's own Parcelable code. It may be null, and a
     * null survives a Parcel round trip because writeParcelable records a null marker and
     * readParcelable returns null for it.
     */
    @SerializedName("status_tag_prop")
    public TagProps statusTagProp;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("client_phonenumber")
    public String clientPhonenumber;
    @SerializedName("client_email")
    public String clientEmail;
    @SerializedName("property_street")
    public String propertyStreet;
    @SerializedName("property_street_2")
    public String propertyStreet2;
    @SerializedName("property_city")
    public String propertyCity;
    @SerializedName("property_state")
    public String propertyState;
    @SerializedName("property_state_id")
    public String propertyStateId;
    @SerializedName("property_zip")
    public String propertyZip;
    @SerializedName("property_country")
    public String propertyCountry;
    @SerializedName("invoice_reminder")
    public String invoiceReminder;
    @SerializedName("invoice_reminder_code")
    public String invoiceReminderCode;
    /**
     * Flag-like values such as this one, is_any_time and is_invoice_created are kept as the
     * strings the JSON carries rather than parsed to booleans, so callers have to compare the text
     * themselves.
     */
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
    /**
     * Unlike the string flags, this is a real boolean and is false when the JSON omits it; in the
     * Parcel it takes one byte, 1 for true and 0 for false.
     */
    @SerializedName("show_clock_in_out")
    public boolean showClockInOut;
    @SerializedName("clock_in_out_data")
    public ClockInOutData clockInOutData;
    /**
     * This list may stay null if the JSON omits the key, and the Parcel keeps that distinction:
     * writeTypedList stores a null list as a negative length, and createTypedArrayList turns that
     * back into null rather than an empty list.
     */
    @SerializedName("assigned_team_members")
    public ArrayList<TaskDetailsAssigneesItem> assignedTeamMembers = null;

    /**
     * This is a nullable Integer rather than an int so that an absent value stays distinct from
     * zero; writeToParcel and the Parcel constructor encode that with a presence byte before the
     * number.
     */
    @SerializedName("is_reward_animation_to_show")
    public Integer isRewardAnimationToShow;



    /**
     * Rebuilds the object from a Parcel written by writeToParcel, consuming values in the same
     * order; reading them in any other order would pair bytes with the wrong fields or make the
     * typed list and Parcelable reads fail.
     */
    public VisitDetailsResponseModel(Parcel in) {
        jobId = in.readString();
        jobVisitId = in.readString();
        jobNumber = in.readString();
        title = in.readString();
        description = in.readString();
        status = in.readString();
        statusCode = in.readString();
        // The class loader lets the Parcel locate the TagProps class when it instantiates the
        // nested object.
        statusTagProp = in.readParcelable(TagProps.class.getClassLoader());
        clientId = in.readString();
        clientName = in.readString();
        clientPhonenumber = in.readString();
        clientEmail = in.readString();
        propertyStreet = in.readString();
        propertyStreet2 = in.readString();
        propertyCity = in.readString();
        propertyState = in.readString();
        propertyStateId = in.readString();
        propertyZip = in.readString();
        propertyCountry = in.readString();
        invoiceReminder = in.readString();
        invoiceReminderCode = in.readString();
        isScheduleLater = in.readString();
        scheduleDate = in.readString();
        isAnyTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        isInvoiceCreated = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes for
        // showClockInOut.
        showClockInOut = in.readByte() != 0;
        clockInOutData = in.readParcelable(ClockInOutData.class.getClassLoader());
        // The assignee CREATOR is needed to build each element, and this call returns null when
        // the writer stored a null list.
        assignedTeamMembers = in.createTypedArrayList(TaskDetailsAssigneesItem.CREATOR);
        // This is the presence byte. A 0 means the writer had null and no int follows, so reading
        // an int here would consume bytes that belong to nothing. For example, a stored value of 3
        // arrives as byte 1 followed by int 3.
        if (in.readByte() == 0) {
            isRewardAnimationToShow = null;
        } else {
            isRewardAnimationToShow = in.readInt();
        }

    }

    /**
     * Parcel readers look up this static field to rebuild the object. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<VisitDetailsResponseModel> CREATOR = new Creator<VisitDetailsResponseModel>() {
        @Override
        public VisitDetailsResponseModel createFromParcel(Parcel in) {
            return new VisitDetailsResponseModel(in);
        }

        @Override
        public VisitDetailsResponseModel[] newArray(int size) {
            return new VisitDetailsResponseModel[size];
        }
    };

    /**
     * Returns the field's own list, not a copy, so changes the caller makes to it alter this
     * model.
     */
    public ArrayList<TaskDetailsAssigneesItem> getAssignedTeamMembers() {
        return assignedTeamMembers;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientPhonenumber() {
        return clientPhonenumber;
    }

    public ClockInOutData getClockInOutData() {
        return clockInOutData;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInvoiceReminder() {
        return invoiceReminder;
    }

    public String getInvoiceReminderCode() {
        return invoiceReminderCode;
    }

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getIsInvoiceCreated() {
        return isInvoiceCreated;
    }

    public Integer getIsRewardAnimationToShow() {
        return isRewardAnimationToShow;
    }

    public String getIsScheduleLater() {
        return isScheduleLater;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getJobVisitId() {
        return jobVisitId;
    }

    public String getPropertyCity() {
        return propertyCity;
    }

    public String getPropertyCountry() {
        return propertyCountry;
    }

    public String getPropertyState() {
        return propertyState;
    }

    public String getPropertyStateId() {
        return propertyStateId;
    }

    public String getPropertyStreet() {
        return propertyStreet;
    }

    public String getPropertyStreet2() {
        return propertyStreet2;
    }

    public String getPropertyZip() {
        return propertyZip;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public TagProps getStatusTagProp() {
        return statusTagProp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowClockInOut() {
        return showClockInOut;
    }

    /**
     * Stores the given list reference as it is; a null argument is accepted and is later written
     * by writeToParcel as a null list.
     */
    public void setAssignedTeamMembers(ArrayList<TaskDetailsAssigneesItem> assignedTeamMembers) {
        this.assignedTeamMembers = assignedTeamMembers;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientPhonenumber(String clientPhonenumber) {
        this.clientPhonenumber = clientPhonenumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvoiceReminder(String invoiceReminder) {
        this.invoiceReminder = invoiceReminder;
    }

    public void setInvoiceReminderCode(String invoiceReminderCode) {
        this.invoiceReminderCode = invoiceReminderCode;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setIsInvoiceCreated(String isInvoiceCreated) {
        this.isInvoiceCreated = isInvoiceCreated;
    }

    public void setIsRewardAnimationToShow(Integer isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setIsScheduleLater(String isScheduleLater) {
        this.isScheduleLater = isScheduleLater;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setJobVisitId(String jobVisitId) {
        this.jobVisitId = jobVisitId;
    }

    public void setPropertyCity(String propertyCity) {
        this.propertyCity = propertyCity;
    }

    public void setPropertyCountry(String propertyCountry) {
        this.propertyCountry = propertyCountry;
    }

    public void setPropertyState(String propertyState) {
        this.propertyState = propertyState;
    }

    public void setPropertyStateId(String propertyStateId) {
        this.propertyStateId = propertyStateId;
    }

    public void setPropertyStreet(String propertyStreet) {
        this.propertyStreet = propertyStreet;
    }

    public void setPropertyStreet2(String propertyStreet2) {
        this.propertyStreet2 = propertyStreet2;
    }

    public void setPropertyZip(String propertyZip) {
        this.propertyZip = propertyZip;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusTagProp(TagProps statusTagProp) {
        this.statusTagProp = statusTagProp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes every field in the fixed sequence the Parcel constructor expects; flags are only
     * passed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeString(jobVisitId);
        dest.writeString(jobNumber);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(statusCode);
        dest.writeParcelable(statusTagProp, flags);
        dest.writeString(clientId);
        dest.writeString(clientName);
        dest.writeString(clientPhonenumber);
        dest.writeString(clientEmail);
        dest.writeString(propertyStreet);
        dest.writeString(propertyStreet2);
        dest.writeString(propertyCity);
        dest.writeString(propertyState);
        dest.writeString(propertyStateId);
        dest.writeString(propertyZip);
        dest.writeString(propertyCountry);
        dest.writeString(invoiceReminder);
        dest.writeString(invoiceReminderCode);
        dest.writeString(isScheduleLater);
        dest.writeString(scheduleDate);
        dest.writeString(isAnyTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(isInvoiceCreated);
        dest.writeByte((byte) (showClockInOut ? 1 : 0));
        dest.writeParcelable(clockInOutData, flags);
        // A null list is written as a negative length, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(assignedTeamMembers);
        // Writes a single 0 byte for null, or a 1 byte followed by the int. For example, a value
        // of 2 becomes byte 1 then int 2, and unboxing happens only in the non-null branch.
        if (isRewardAnimationToShow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRewardAnimationToShow);
        }
    }

    /**
     * Returns 0, meaning the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
