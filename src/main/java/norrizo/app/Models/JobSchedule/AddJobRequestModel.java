/*
 * Request body for creating a job, filled by callers and serialized by Gson into a flat JSON
 * object whose keys come from the @SerializedName values. Every scalar, including flags such as
 * is_schedule_later and is_any_time, is a String, so the exact text the caller sets is what goes
 * out. The two list fields become JSON arrays of strings. The class is not Parcelable and performs
 * no checks, so any rule that ties fields together is not enforced here.
 */
package norrizo.app.Models.JobSchedule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddJobRequestModel {
    @SerializedName("tenant_id")
    public String tenantId;
    /**
     * rel_id and rel_type are sent side by side as raw strings, and nothing in this class checks
     * either value.
     */
    @SerializedName("rel_id")
    public String relId;
    @SerializedName("rel_type")
    public String relType;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("invoice_reminder")
    public String invoiceReminder;
    @SerializedName("staff_id")
    public String staffId;
    /**
     * This flag is carried as a String, not a boolean, so Gson emits it as a JSON string exactly
     * as set. Under Gson's default settings, a null value leaves the key out.
     */
    @SerializedName("is_schedule_later")
    public String isScheduleLater;
    @SerializedName("schedule_start_time")
    public String scheduleStartTime;
    @SerializedName("schedule_end_time")
    public String scheduleEndTime;
    @SerializedName("is_any_time")
    public String isAnyTime;
    /**
     * Starts as null, not as an empty list, so under Gson's default null handling the key is
     * omitted unless the caller sets it. The getter can therefore return null.
     */
    @SerializedName("scheduled_dates")
    public ArrayList<String> scheduledDates = null;
    /**
     * Like scheduledDates, this starts as null. The setter stores the caller's list itself, not a
     * copy.
     */
    @SerializedName("assigned_team_members")
    public ArrayList<String> assignedTeamMembers = null;
    /**
     * The Java name differs from its key: this value is sent as post_inspection_staff_id, so
     * searching the code for the key will not find this field name.
     */
    @SerializedName("post_inspection_staff_id")
    public String torraBexStaffId;
    /**
     * The three repeat fields are independent strings, and no relation between frequency, value
     * and value type is checked here.
     */
    @SerializedName("repeat_job_frequency")
    public String repeatJobFrequency;
    @SerializedName("repeat_value")
    public String repeatValue;
    @SerializedName("repeat_value_type")
    public String repeatValueType;
    /**
     * The term contract id, title and description are sent as separate strings, so a title can go
     * out without an id or the reverse.
     */
    @SerializedName("term_contracts_id")
    public String termContractsId;
    @SerializedName("term_contracts_title")
    public String termContractsTitle;
    @SerializedName("term_contracts_description")
    public String termContractsDescription;
    @SerializedName("existing_estimate_invoice")
    public String existingEstimateInvoice;
    /**
     * propertyId and the address fields after it are sent as separate keys. Whichever subset the
     * caller sets is exactly what appears in the JSON.
     */
    @SerializedName("property_id")
    public String propertyId;
    @SerializedName("property_street")
    public String propertyStreet;
    @SerializedName("property_street_2")
    public String propertyStreet2;
    @SerializedName("property_city")
    public String propertyCity;
    @SerializedName("property_state")
    public String propertyState;
    @SerializedName("property_country")
    public String propertyCountry;
    @SerializedName("property_zip")
    public String propertyZip;

    /**
     * Returns the stored list itself, so a caller that edits the returned list changes what will
     * be serialized.
     */
    public ArrayList<String> getAssignedTeamMembers() {
        return assignedTeamMembers;
    }

    public String getClientId() {
        return clientId;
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

    public String getIsAnyTime() {
        return isAnyTime;
    }

    public String getIsScheduleLater() {
        return isScheduleLater;
    }

    /**
     * Reads the value that Gson maps to post_inspection_staff_id.
     */
    public String getTorraBexStaffId() {
        return torraBexStaffId;
    }

    public String getPropertyCity() {
        return propertyCity;
    }

    public String getPropertyCountry() {
        return propertyCountry;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyState() {
        return propertyState;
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

    public String getRepeatJobFrequency() {
        return repeatJobFrequency;
    }

    public String getRepeatValue() {
        return repeatValue;
    }

    public String getRepeatValueType() {
        return repeatValueType;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    /**
     * Returns the live list, or null if it was never set.
     */
    public ArrayList<String> getScheduledDates() {
        return scheduledDates;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTermContractsDescription() {
        return termContractsDescription;
    }

    public String getTermContractsId() {
        return termContractsId;
    }

    public String getTermContractsTitle() {
        return termContractsTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list appear in the request.
     */
    public void setAssignedTeamMembers(ArrayList<String> assignedTeamMembers) {
        this.assignedTeamMembers = assignedTeamMembers;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExistingEstimateInvoice(String existingEstimateInvoice) {
        this.existingEstimateInvoice = existingEstimateInvoice;
    }

    public void setInvoiceReminder(String invoiceReminder) {
        this.invoiceReminder = invoiceReminder;
    }

    public void setIsAnyTime(String isAnyTime) {
        this.isAnyTime = isAnyTime;
    }

    public void setIsScheduleLater(String isScheduleLater) {
        this.isScheduleLater = isScheduleLater;
    }

    /**
     * Sets the value that is sent under post_inspection_staff_id.
     */
    public void setTorraBexStaffId(String torraBexStaffId) {
        this.torraBexStaffId = torraBexStaffId;
    }

    public void setPropertyCity(String propertyCity) {
        this.propertyCity = propertyCity;
    }

    public void setPropertyCountry(String propertyCountry) {
        this.propertyCountry = propertyCountry;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyState(String propertyState) {
        this.propertyState = propertyState;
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

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    public void setRepeatJobFrequency(String repeatJobFrequency) {
        this.repeatJobFrequency = repeatJobFrequency;
    }

    public void setRepeatValue(String repeatValue) {
        this.repeatValue = repeatValue;
    }

    public void setRepeatValueType(String repeatValueType) {
        this.repeatValueType = repeatValueType;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    /**
     * Stores the caller's list by reference; each string becomes one element of the
     * scheduled_dates array.
     */
    public void setScheduledDates(ArrayList<String> scheduledDates) {
        this.scheduledDates = scheduledDates;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTermContractsDescription(String termContractsDescription) {
        this.termContractsDescription = termContractsDescription;
    }

    public void setTermContractsId(String termContractsId) {
        this.termContractsId = termContractsId;
    }

    public void setTermContractsTitle(String termContractsTitle) {
        this.termContractsTitle = termContractsTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
