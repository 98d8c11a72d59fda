/*
 * Gathers one request body: staff, tenant, client and project ids, an address, notes, and a list
 * of area estimates, each with its own tasks. Gson writes each field under the key in its
 * @SerializedName. The torraBex fields map to keys that begin with post_inspection_, so their Java
 * names do not match the wire names. Every value is a String except itemList, and the accessors
 * are plain reads and writes with no checks, so formats such as the date are left to the caller.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TorraBexRequest {

	@SerializedName("staff_id")
	public String staffId;

	@SerializedName("tenant_id")
	public String tenantId;

	@SerializedName("type")
	public String type;

	/**
	 * These values travel as post_inspection_status, post_inspection_title and
	 * post_inspection_type, so look for them under those keys in the JSON.
	 */
	@SerializedName("post_inspection_status")
	public String torraBexStatus;

	@SerializedName("post_inspection_title")
	public String torraBexTitle;

	@SerializedName("post_inspection_type")
	public String torraBexType;

	/**
	 * Both notes keep all-lowercase names and keys, and they are plain free text.
	 */
	@SerializedName("adminnote")
	public String adminnote;

	@SerializedName("clientnote")
	public String clientnote;

	@SerializedName("country_id")
	public String countryId;

	@SerializedName("project_id")
	public String projectId;

	@SerializedName("estimate_id")
	public String estimateId;

	/**
	 * The underscore appears only in the JSON keys street_1 and street_2, not in the field names.
	 */
	@SerializedName("street_1")
	public String street1;

	@SerializedName("street_2")
	public String street2;

	@SerializedName("city")
	public String city;

	@SerializedName("state")
	public String state;

	@SerializedName("zip")
	public String zip;

	@SerializedName("client_id")
	public String clientId;

	/**
	 * Sent as post_inspection_date. It is a plain string that nothing here parses or checks.
	 */
	@SerializedName("post_inspection_date")
	public String torraBexDate;

	@SerializedName("post_inspection_id")
	public String torraBexId;

	/**
	 * Null until set, unlike the tasks list inside each AreaEstimateRequestModel, which starts
	 * empty. A caller must set a list here before adding areas through getItemList.
	 */
	@SerializedName("item_list")
	public ArrayList<AreaEstimateRequestModel> itemList = null;



	public String getStaffId(){
		return staffId;
	}

	public String getTenantId(){
		return tenantId;
	}

	public String getType(){
		return type;
	}

	public String getTorraBexStatus(){
		return torraBexStatus;
	}

	public String getTorraBexTitle(){
		return torraBexTitle;
	}

	public String getTorraBexType(){
		return torraBexType;
	}

	public String getAdminnote(){
		return adminnote;
	}

	public String getClientnote(){
		return clientnote;
	}

	public String getCountryId(){
		return countryId;
	}

	public String getProjectId(){
		return projectId;
	}

	public String getEstimateId(){
		return estimateId;
	}

	public String getStreet1(){
		return street1;
	}

	public String getStreet2(){
		return street2;
	}

	public String getCity(){
		return city;
	}

	public String getState(){
		return state;
	}

	public String getZip(){
		return zip;
	}

	public String getClientId(){
		return clientId;
	}

	public String getTorraBexDate(){
		return torraBexDate;
	}

	public String getTorraBexId(){
		return torraBexId;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this request.
	 */
	public ArrayList<AreaEstimateRequestModel> getItemList(){
		return itemList;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public void setType(String type) {
		this.type = type;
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

	public void setAdminnote(String adminnote) {
		this.adminnote = adminnote;
	}

	public void setClientnote(String clientnote) {
		this.clientnote = clientnote;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setEstimateId(String estimateId) {
		this.estimateId = estimateId;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setTorraBexDate(String torraBexDate) {
		this.torraBexDate = torraBexDate;
	}

	public void setTorraBexId(String torraBexId) {
		this.torraBexId = torraBexId;
	}

	/**
	 * Stores the given list without copying it, so the caller's later edits still reach this
	 * request.
	 */
	public void setItemList(ArrayList<AreaEstimateRequestModel> itemList) {
		this.itemList = itemList;
	}
}
