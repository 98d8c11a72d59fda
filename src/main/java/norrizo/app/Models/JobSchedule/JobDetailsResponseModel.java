/*
 * Holds the detail record of a job: identity and status, client contact, property address, invoice
 * reminder, schedule dates, times and repeat values, contract details, assigned team members, a
 * post-inspection staff member and related-record fields. Gson fills these from the annotated JSON
 * keys, and the record passes between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle every field in one shared order that follows the declarations, except
 * that assignedTeamMembers comes before isRewardAnimationToShow. Values such as isAnyTime and the
 * schedule dates stay raw strings, so any parsing is left to the code that reads them.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ContractDetails;
import norrizo.app.Models.EstimateModels.TagProps;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobDetailsResponseModel implements Parcelable {
    /**
     * Gson binds by the annotation value, so the Java field name can change freely but the key
     * string must match the JSON exactly.
     */
    @SerializedName("id")
    public String jobId;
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
     * A nested Parcelable written with writeParcelable, so a null value round-trips as null.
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
    @SerializedName("property_country_id")
    public String propertyCountryId;
    @SerializedName("property_id")

    public String propertyId;
    @SerializedName("invoice_reminder")
    public String invoiceReminder;
    @SerializedName("invoice_reminder_code")
    public String invoiceReminderCode;
    @SerializedName("schedule_start_date")
    public String scheduleDateStart;
    @SerializedName("schedule_end_date")
    public String scheduleDateEnd;
    @SerializedName("contract_details")
    public ContractDetails contractDetails;

    /**
     * Uses Integer rather than int so an absent JSON value stays null, which is why the parcel
     * code adds a presence byte for it.
     */
    @SerializedName("is_reward_animation_to_show")
    public Integer isRewardAnimationToShow;
    @SerializedName("assigned_team_members")
    public ArrayList<TaskDetailsAssigneesItem> assignedTeamMembers = null;


    /**
     * A primitive boolean, so it reads false whenever no value was set; the parcel stores it as a
     * single byte.
     */
    @SerializedName("is_recurring_job")
    public boolean recurringJob;

    @SerializedName("post_inspection_staff")
    public TaskDetailsAssigneesItem post_inspector;

    @SerializedName("schedule_end_time")
    public String schedule_end_time;

    @SerializedName("schedule_start_time")
    public String schedule_start_time;

    /**
     * Holds the date strings as received; no format is checked or imposed here.
     */
    @SerializedName("scheduled_dates")
    public ArrayList<String> scheduledDates = null;

    @SerializedName("repeat_job_frequency")
    public String repeatJobFrequency;

    @SerializedName("repeat_value")
    public String repeatValue;

    @SerializedName("repeat_value_type")
    public String repeatValueType;

    @SerializedName("is_any_time")
    public String isAnyTime;

    @SerializedName("is_schedule_later")
    public String isScheduleLater;
    @SerializedName("existing_estimate_invoice")
    public String existingEstimateInvoice;

    /**
     * relType, relId and rel_number have getters but no setters, so they change only through Gson,
     * the Parcel constructor or direct writes to the public fields.
     */
    @SerializedName("rel_type")
    public String relType;

    @SerializedName("rel_id")
    public String relId;

    @SerializedName("rel_number")
    public String rel_number;

    /**
     * Must read values in exactly the order writeToParcel writes them. The stream carries no field
     * tags, so one missing or swapped read misaligns every value after it; for example, jobNumber
     * would receive title's string.
     */
    public JobDetailsResponseModel(Parcel in) {
        jobId = in.readString();
        jobNumber = in.readString();
        title = in.readString();
        description = in.readString();
        status = in.readString();
        statusCode = in.readString();
        // The class loader lets the Parcel find the TagProps class named in the stream by
        // writeParcelable when rebuilding it.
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
        propertyCountryId = in.readString();
        propertyId = in.readString();
        invoiceReminder = in.readString();
        invoiceReminderCode = in.readString();
        scheduleDateStart = in.readString();
        scheduleDateEnd = in.readString();
        // Read with ContractDetails' class loader; a null written by writeParcelable comes back as
        // null.
        contractDetails = in.readParcelable(ContractDetails.class.getClassLoader());
        // Read here, before the reward flag, to mirror writeToParcel, even though the field is
        // declared after isRewardAnimationToShow.
        assignedTeamMembers = in.createTypedArrayList(TaskDetailsAssigneesItem.CREATOR);
        // A 0 byte means the Integer was null and no int follows. Otherwise the next int is the
        // value, so bytes 1 then 3 give 3.
        if (in.readByte() == 0) {
            isRewardAnimationToShow = null;
        } else {
            isRewardAnimationToShow = in.readInt();
        }
        // Any nonzero byte reads as true, but writeToParcel only writes 1 or 0.
        recurringJob = in.readByte() != 0;
        post_inspector = in.readParcelable(TaskDetailsAssigneesItem.class.getClassLoader());
        schedule_end_time = in.readString();
        schedule_start_time = in.readString();
        // A list written as null comes back as null, not as an empty list.
        scheduledDates = in.createStringArrayList();
        repeatJobFrequency = in.readString();
        repeatValue = in.readString();
        repeatValueType = in.readString();
        isAnyTime = in.readString();
        isScheduleLater = in.readString();
        existingEstimateInvoice = in.readString();
        relType = in.readString();
        relId = in.readString();
        rel_number = in.readString();
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model.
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

    public ContractDetails getContractDetails() {
        return contractDetails;
    }

    public String getDescription() {
        return description;
    }

    public String getExistingEstimateInvoice() {
        return existingEstimateInvoice;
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

    public TaskDetailsAssigneesItem getPostInspector() {
        return post_inspector;
    }

    public String getPropertyCity() {
        return propertyCity;
    }

    public String getPropertyCountry() {
        return propertyCountry;
    }

    public String getPropertyCountryId() {
        return propertyCountryId;
    }

    public String getPropertyId() {
        return propertyId;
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

    public String getRelId() {
        return relId;
    }

    public String getRelType() {
        return relType;
    }

    public String getRel_number() {
        return rel_number;
    }

    public String getRepeatJobFrequency() {
        return repeatJobFrequency;
    }

    public String getRepeatValue() {
        return repeatValue;
    }

    public String getRepeatValueType() {
        return repeatValueType;
    }

    public String getScheduleDateEnd() {
        return scheduleDateEnd;
    }

    public String getScheduleDateStart() {
        return scheduleDateStart;
    }

    public String getSchedule_end_time() {
        return schedule_end_time;
    }

    public String getSchedule_start_time() {
        return schedule_start_time;
    }

    public ArrayList<String> getScheduledDates() {
        return scheduledDates;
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

    public boolean isRecurringJob() {
        return recurringJob;
    }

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

    public void setContractDetails(ContractDetails contractDetails) {
        this.contractDetails = contractDetails;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceReminder(String invoiceReminder) {
        this.invoiceReminder = invoiceReminder;
    }

    public void setInvoiceReminderCode(String invoiceReminderCode) {
        this.invoiceReminderCode = invoiceReminderCode;
    }

    public void setIsRewardAnimationToShow(Integer isRewardAnimationToShow) {
        this.isRewardAnimationToShow = isRewardAnimationToShow;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setPost_inspector(TaskDetailsAssigneesItem post_inspector) {
        this.post_inspector = post_inspector;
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

    public void setRecurringJob(boolean is_recurring_job) {
        this.recurringJob = is_recurring_job;
    }

    public void setScheduleDateEnd(String scheduleDateEnd) {
        this.scheduleDateEnd = scheduleDateEnd;
    }

    public void setScheduleDateStart(String scheduleDateStart) {
        this.scheduleDateStart = scheduleDateStart;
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
     * Returns 0 because no written value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeString(jobNumber);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(statusCode);
        // The flags are passed through to each nested writeParcelable call, so TagProps and the
        // other nested objects see the same write flags as this model.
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
        dest.writeString(propertyCountryId);
        dest.writeString(propertyId);
        dest.writeString(invoiceReminder);
        dest.writeString(invoiceReminderCode);
        dest.writeString(scheduleDateStart);
        dest.writeString(scheduleDateEnd);
        dest.writeParcelable(contractDetails, flags);
        // Written right after contractDetails and before the reward flag; the Parcel constructor
        // reads in this same order.
        dest.writeTypedList(assignedTeamMembers);
        // A presence byte precedes the int so a null Integer is distinct from every real value,
        // including 0. Calling writeInt on a null Integer would unbox it and throw a
        // NullPointerException.
        if (isRewardAnimationToShow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRewardAnimationToShow);
        }
        // Stored as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (recurringJob ? 1 : 0));
        dest.writeParcelable(post_inspector, flags);
        dest.writeString(schedule_end_time);
        dest.writeString(schedule_start_time);
        // A null list is written as null and read back as null by createStringArrayList.
        dest.writeStringList(scheduledDates);
        dest.writeString(repeatJobFrequency);
        dest.writeString(repeatValue);
        dest.writeString(repeatValueType);
        dest.writeString(isAnyTime);
        dest.writeString(isScheduleLater);
        dest.writeString(existingEstimateInvoice);
        dest.writeString(relType);
        dest.writeString(relId);
        // This is the last value in the stream, so a new field must be appended here and at the
        // end of the Parcel constructor together.
        dest.writeString(rel_number);
    }

    /**
     * Android uses this to rebuild the model from a Parcel and to allocate arrays of it;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<JobDetailsResponseModel> CREATOR = new Creator<JobDetailsResponseModel>() {
        @Override
        public JobDetailsResponseModel createFromParcel(Parcel in) {
            return new JobDetailsResponseModel(in);
        }

        @Override
        public JobDetailsResponseModel[] newArray(int size) {
            return new JobDetailsResponseModel[size];
        }
    };
}
