/*
 * Gson request body for an inspection record: address fields, ids linking it to a client, tenant,
 * staff member, estimate and project, notes, and a list of AreaRequestModel areas under item_list.
 * Unlike the area model it is neither Parcelable nor Serializable, so it is only built and read as
 * plain Java or JSON. Several Java names differ from their JSON keys, so the SerializedName
 * values, not the field names, decide what the server sees.
 */
package norrizo.app.Models.TorraBex.Request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TorraBexRequest {
    /**
     * The torraBex prefix on this and the date, type, status and title fields maps to
     * post_inspection keys in JSON; renaming the Java field does not change the key.
     */
    @SerializedName("post_inspection_id")
    public String torraBexId;
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;
    /**
     * country_id is held as a String like the other ids, not as a number.
     */
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("zip")
    public String zip;
    @SerializedName("post_inspection_date")
    public String torraBexDate;
    /**
     * clientnote and adminnote keep their JSON spelling as Java names, so their accessors are
     * getClientnote, getAdminnote and the matching setters.
     */
    @SerializedName("clientnote")
    public String clientnote;
    @SerializedName("post_inspection_type")
    public String torraBexType;
    @SerializedName("adminnote")
    public String adminnote;
    @SerializedName("estimate_id")
    public String estimateId;
    @SerializedName("project_id")
    public String projectId;
    /**
     * Starts null; under Gson's default settings a null field is left out of the serialized JSON,
     * so a request with no items sends no item_list key at all.
     */
    @SerializedName("item_list")
    public ArrayList<AreaRequestModel> itemList = null;
    @SerializedName("post_inspection_status")
    public String torraBexStatus;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("post_inspection_title")
    public String torraBexTitle;
    /**
     * Plain type key, separate from post_inspection_type held in torraBexType; AreaRequestModel
     * carries its own type key as well.
     */
    @SerializedName("type")
    public String type;
    /**
     * street_1 and street_2 map to street1 and street2; both are plain strings with no combined
     * address accessor.
     */
    @SerializedName("street_1")
    public String street1;
    @SerializedName("street_2")
    public String street2;
    @SerializedName("staff_id")
    public String staffId;

    /**
     * The accessors below only read or replace fields; none of them copies lists or checks values,
     * so setItemList stores the caller's list itself.
     */
    public String getAdminnote() {
        return adminnote;
    }

    public String getCity() {
        return city;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientnote() {
        return clientnote;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public ArrayList<AreaRequestModel> getItemList() {
        return itemList;
    }

    public String getTorraBexDate() {
        return torraBexDate;
    }

    public String getTorraBexId() {
        return torraBexId;
    }

    public String getTorraBexStatus() {
        return torraBexStatus;
    }

    public String getTorraBexTitle() {
        return torraBexTitle;
    }

    public String getTorraBexType() {
        return torraBexType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getState() {
        return state;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    public void setAdminnote(String adminnote) {
        this.adminnote = adminnote;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientnote(String clientnote) {
        this.clientnote = clientnote;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setItemList(ArrayList<AreaRequestModel> itemList) {
        this.itemList = itemList;
    }

    public void setTorraBexDate(String torraBexDate) {
        this.torraBexDate = torraBexDate;
    }

    public void setTorraBexId(String torraBexId) {
        this.torraBexId = torraBexId;
    }

    public void setTorraBexStatus(String torraBexStatus) {
        this.torraBexStatus = torraBexStatus;
    }

    public void setTorraBexTitle(String torraBexTitle) {
        this.torraBexTitle = torraBexTitle;
    }

    public void setTorraBexType(String torraBexType) {
        this.torraBexType = torraBexType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
