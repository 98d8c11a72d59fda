/*
 * Holds one job entry as a flat record of strings plus a status tag. Gson fills it from JSON
 * through the SerializedName keys, and it moves between Android components as a Parcelable.
 * writeToParcel writes twenty-four fields and the Parcel constructor reads them back in the same
 * order, which is what lets CREATOR rebuild an equal object from a Parcel. The getters and setters
 * only read or replace a single field, with no checks or conversion.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class JobListItemModel implements Parcelable {
    /**
     * Each SerializedName gives the exact JSON key that Gson maps to the field below it. Renaming
     * the Java field leaves the mapping intact, but changing the key string changes which JSON
     * value lands here.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("display_name")
    public String displayName;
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
     * This is the only field that is not a String. It is a nested object that is parceled as its
     * own Parcelable rather than flattened into strings.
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
    /**
     * The schedule dates and the visit count stay as the raw strings received. Nothing here parses
     * or validates them, so code that needs a date or a number must convert and handle bad input
     * itself.
     */
    @SerializedName("schedule_start_date")
    public String scheduleStartDate;
    @SerializedName("schedule_end_date")
    public String scheduleEndDate;
    @SerializedName("count_of_visits")
    public String countOfVisits;
    @SerializedName("time_ago")
    public String timeAgo;
    @SerializedName("created_by")
    public String createdBy;

    /**
     * Leaves every field null until it is set through a setter or by direct field access.
     */
    public JobListItemModel(){

    }

    /**
     * Sets only id and displayName. The other twenty-two fields stay null, so code reading them
     * from an object built this way gets null.
     */
    public JobListItemModel(String id,String displayName){
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel values carry no field
     * names, so adding, removing or reordering a line on one side only shifts every later value
     * into the wrong field.
     */
    public JobListItemModel(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        jobNumber = in.readString();
        title = in.readString();
        description = in.readString();
        status = in.readString();
        statusCode = in.readString();
        // The TagProps class loader is passed so the nested object can be resolved while
        // unparceling. A null tag written on the other side comes back as null.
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
        scheduleStartDate = in.readString();
        scheduleEndDate = in.readString();
        countOfVisits = in.readString();
        timeAgo = in.readString();
        createdBy = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size with null slots.
     */
    public static final Creator<JobListItemModel> CREATOR = new Creator<JobListItemModel>() {
        @Override
        public JobListItemModel createFromParcel(Parcel in) {
            return new JobListItemModel(in);
        }

        @Override
        public JobListItemModel[] newArray(int size) {
            return new JobListItemModel[size];
        }
    };

    /**
     * The accessors below mirror the public fields one to one. Because the fields are public as
     * well, values can also change without passing through these methods.
     */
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

    public String getCountOfVisits() {
        return countOfVisits;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getJobNumber() {
        return jobNumber;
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

    public String getScheduleEndDate() {
        return scheduleEndDate;
    }

    public String getScheduleStartDate() {
        return scheduleStartDate;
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

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getTitle() {
        return title;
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

    public void setCountOfVisits(String countOfVisits) {
        this.countOfVisits = countOfVisits;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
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

    public void setScheduleEndDate(String scheduleEndDate) {
        this.scheduleEndDate = scheduleEndDate;
    }

    public void setScheduleStartDate(String scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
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

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0, so no special-contents flags are reported for this object's parceled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them back. A null string
     * is written as null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(jobNumber);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(statusCode);
        // flags is forwarded so the nested TagProps writes itself under the same conditions as
        // this object.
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
        dest.writeString(scheduleStartDate);
        dest.writeString(scheduleEndDate);
        dest.writeString(countOfVisits);
        dest.writeString(timeAgo);
        dest.writeString(createdBy);
    }
}
