/*
 * Holds one task's details as decoded from JSON by Gson, with each field tied to its JSON key
 * through @SerializedName, and lets the object travel between Android components as a Parcelable.
 * Nearly every value, including ids, dates, times and flag-like fields, is kept as a raw string,
 * so callers parse or compare them themselves. writeToParcel flattens the fields into a Parcel,
 * and the Parcel constructor, reached through CREATOR, reads them back. Because a Parcel carries
 * no field names, those two methods must walk the same fields in the same order.
 */
package norrizo.app.Models.TaksModels.TaskDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskDetailsTask implements Parcelable {

    @SerializedName("tenant_id")
    public String tenantId;

    @SerializedName("city")
    public String city;

    @SerializedName("estm_type")
    public String estm_type;

    @SerializedName("description")
    public String description;

    /**
     * Unlike the string fields, this is a nested Parcelable object. It is written with
     * writeParcelable and read back with the EmptyScreenData class loader, and it is left null
     * when the JSON has no assignees_empty_data key.
     */
    @SerializedName("assignees_empty_data")
    public EmptyScreenData assigneesEmptyData;

    @SerializedName("client_id")
    public String clientId;

    @SerializedName("priority_id")
    public String priorityId;

    @SerializedName("client_phonenumber")
    public String clientPhonenumber;

    @SerializedName("staff_id")
    public String staffId;

    @SerializedName("rel_type_name")
    public String relTypeName;

    @SerializedName("country_name")
    public String countryName;

    /**
     * Held as text rather than a boolean, so any check on it has to compare strings instead of
     * testing a flag.
     */
    @SerializedName("is_anytime")
    public String isAnytime;

    @SerializedName("rel_data_name")
    public String relDataName;

    @SerializedName("id")
    public String id;

    @SerializedName("state")
    public String state;

    @SerializedName("client_name")
    public String clientName;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("zip")
    public String zip;

    @SerializedName("priority_name")
    public String priorityName;

    /**
     * Comes ready-made from the JSON; nothing in this class computes or refreshes it.
     */
    @SerializedName("time_ago")
    public String timeAgo;

    @SerializedName("client_email")
    public String clientEmail;

    @SerializedName("due_date")
    public String dueDate;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("created_by")
    public String createdBy;

    @SerializedName("property_id")
    public String propertyId;

    @SerializedName("rel_data_id")
    public String relDataId;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("street_1")
    public String street1;

    @SerializedName("name")
    public String name;

    @SerializedName("rel_type")
    public String relType;

    @SerializedName("country_id")
    public String countryId;

    @SerializedName("status")
    public String status;

    /**
     * The Java name keeps the snake_case JSON spelling, and so do its accessors getIs_mark_in and
     * setIs_mark_in.
     */
    @SerializedName("is_mark_in")
    public String is_mark_in;

    /**
     * Declared after is_mark_in, but both Parcel methods handle timer_id first; only that shared
     * order matters, not the declaration order.
     */
    @SerializedName("timer_id")
    public String timer_id;

    @SerializedName("tag_props")
    public TaskDetailsTagProps tagProps;

    /**
     * Left null when the JSON omits the key. getAssignees hands out this same list object, so a
     * caller that edits the returned list changes this task.
     */
    @SerializedName("assignees")
    public ArrayList<TaskDetailsAssigneesItem> assignees;

    /**
     * Rebuilds a task by reading values in exactly the order writeToParcel wrote them, and
     * readString gives back null wherever null was written. If one read is added, dropped or moved
     * here without the same change in writeToParcel, every later field picks up its neighbour's
     * value, for example a city landing in the estm_type field.
     */
    public TaskDetailsTask(Parcel in) {
        tenantId = in.readString();
        city = in.readString();
        estm_type = in.readString();
        description = in.readString();
        // readParcelable first reads the class name stored by writeParcelable and needs a class
        // loader that can resolve it. The loader of EmptyScreenData is used for that, and a null
        // that was written comes back as null.
        assigneesEmptyData = in.readParcelable(EmptyScreenData.class.getClassLoader());
        clientId = in.readString();
        priorityId = in.readString();
        clientPhonenumber = in.readString();
        staffId = in.readString();
        relTypeName = in.readString();
        countryName = in.readString();
        isAnytime = in.readString();
        relDataName = in.readString();
        id = in.readString();
        state = in.readString();
        clientName = in.readString();
        startDate = in.readString();
        zip = in.readString();
        priorityName = in.readString();
        timeAgo = in.readString();
        clientEmail = in.readString();
        dueDate = in.readString();
        endTime = in.readString();
        createdBy = in.readString();
        propertyId = in.readString();
        relDataId = in.readString();
        startTime = in.readString();
        street1 = in.readString();
        name = in.readString();
        relType = in.readString();
        countryId = in.readString();
        status = in.readString();
        // This read comes before is_mark_in to mirror the write order at the end of writeToParcel.
        timer_id = in.readString();
        is_mark_in = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel simply
     * delegates to the Parcel constructor, and newArray only allocates an array of the given size
     * whose slots are all null.
     */
    public static final Creator<TaskDetailsTask> CREATOR = new Creator<TaskDetailsTask>() {
        @Override
        public TaskDetailsTask createFromParcel(Parcel in) {
            return new TaskDetailsTask(in);
        }

        @Override
        public TaskDetailsTask[] newArray(int size) {
            return new TaskDetailsTask[size];
        }
    };

    /**
     * This accessor and those below read or replace the field directly, with no copying, trimming
     * or null checks. Since the fields are public, code can also set them without going through
     * these methods.
     */
    public String getTenantId(){
        return tenantId;
    }

    public void setTenantId(String tenantId){
        this.tenantId = tenantId;
    }

    public String getCity(){
        return city;
    }

    public void setCity(String city){
        this.city = city;
    }

    public String getEstm_type() {
        return estm_type;
    }

    public void setEstm_type(String estm_type) {
        this.estm_type = estm_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EmptyScreenData getAssigneesEmptyData() {
        return assigneesEmptyData;
    }

    public void setAssigneesEmptyData(EmptyScreenData assigneesEmptyData) {
        this.assigneesEmptyData = assigneesEmptyData;
    }

    public String getClientId(){
        return clientId;
    }

    public void setClientId(String clientId){
        this.clientId = clientId;
    }

    public String getPriorityId(){
        return priorityId;
    }

    public void setPriorityId(String priorityId){
        this.priorityId = priorityId;
    }

    public String getClientPhonenumber(){
        return clientPhonenumber;
    }

    public void setClientPhonenumber(String clientPhonenumber){
        this.clientPhonenumber = clientPhonenumber;
    }

    public String getStaffId(){
        return staffId;
    }

    public void setStaffId(String staffId){
        this.staffId = staffId;
    }

    public String getRelTypeName(){
        return relTypeName;
    }

    public void setRelTypeName(String relTypeName){
        this.relTypeName = relTypeName;
    }

    public String getCountryName(){
        return countryName;
    }

    public void setCountryName(String countryName){
        this.countryName = countryName;
    }

    public String getIsAnytime(){
        return isAnytime;
    }

    public void setIsAnytime(String isAnytime){
        this.isAnytime = isAnytime;
    }

    public String getRelDataName(){
        return relDataName;
    }

    public void setRelDataName(String relDataName){
        this.relDataName = relDataName;
    }

    public String getId(){
        return id;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getState(){
        return state;
    }

    public void setState(String state){
        this.state = state;
    }

    public String getClientName(){
        return clientName;
    }

    public void setClientName(String clientName){
        this.clientName = clientName;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public String getZip(){
        return zip;
    }

    public void setZip(String zip){
        this.zip = zip;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    public String getTimeAgo(){
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo){
        this.timeAgo = timeAgo;
    }

    public String getClientEmail(){
        return clientEmail;
    }

    public void setClientEmail(String clientEmail){
        this.clientEmail = clientEmail;
    }

    public String getDueDate(){
        return dueDate;
    }

    public void setDueDate(String dueDate){
        this.dueDate = dueDate;
    }

    public String getEndTime(){
        return endTime;
    }

    public void setEndTime(String endTime){
        this.endTime = endTime;
    }

    public String getCreatedBy(){
        return createdBy;
    }

    public void setCreatedBy(String createdBy){
        this.createdBy = createdBy;
    }

    public String getPropertyId(){
        return propertyId;
    }

    public void setPropertyId(String propertyId){
        this.propertyId = propertyId;
    }

    public String getRelDataId(){
        return relDataId;
    }

    public void setRelDataId(String relDataId){
        this.relDataId = relDataId;
    }

    public String getStartTime(){
        return startTime;
    }

    public void setStartTime(String startTime){
        this.startTime = startTime;
    }

    public String getStreet1(){
        return street1;
    }

    public void setStreet1(String street1){
        this.street1 = street1;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getRelType(){
        return relType;
    }

    public void setRelType(String relType){
        this.relType = relType;
    }

    public String getCountryId(){
        return countryId;
    }

    public void setCountryId(String countryId){
        this.countryId = countryId;
    }

    public String getStatus(){
        return status;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public TaskDetailsTagProps getTagProps() {
        return tagProps;
    }

    public void setTagProps(TaskDetailsTagProps tagProps) {
        this.tagProps = tagProps;
    }

    public ArrayList<TaskDetailsAssigneesItem> getAssignees() {
        return assignees;
    }

    public void setAssignees(ArrayList<TaskDetailsAssigneesItem> assignees) {
        this.assignees = assignees;
    }

    public String getIs_mark_in() {
        return is_mark_in;
    }

    public void setIs_mark_in(String is_mark_in) {
        this.is_mark_in = is_mark_in;
    }

    public String getTimer_id() {
        return timer_id;
    }

    public void setTimer_id(String timer_id) {
        this.timer_id = timer_id;
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor, which is the only
     * special content this flag describes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
        dest.writeString(city);
        dest.writeString(estm_type);
        dest.writeString(description);
        // writeParcelable stores the class name ahead of the object's data and accepts null, which
        // lets assigneesEmptyData be absent without breaking the field order.
        dest.writeParcelable(assigneesEmptyData, flags);
        dest.writeString(clientId);
        dest.writeString(priorityId);
        dest.writeString(clientPhonenumber);
        dest.writeString(staffId);
        dest.writeString(relTypeName);
        dest.writeString(countryName);
        dest.writeString(isAnytime);
        dest.writeString(relDataName);
        dest.writeString(id);
        dest.writeString(state);
        dest.writeString(clientName);
        dest.writeString(startDate);
        dest.writeString(zip);
        dest.writeString(priorityName);
        dest.writeString(timeAgo);
        dest.writeString(clientEmail);
        dest.writeString(dueDate);
        dest.writeString(endTime);
        dest.writeString(createdBy);
        dest.writeString(propertyId);
        dest.writeString(relDataId);
        dest.writeString(startTime);
        dest.writeString(street1);
        dest.writeString(name);
        dest.writeString(relType);
        dest.writeString(countryId);
        dest.writeString(status);
        // timer_id is written before is_mark_in; the constructor reads them in that same sequence.
        dest.writeString(timer_id);
        dest.writeString(is_mark_in);
    }

}
