/*
 * Carries one detail estimate: client, staff and address data, charge totals, discount, markup and
 * tax settings, contract terms, attachments, photos and a list of areas, with Gson tying each
 * field to the JSON key in its @SerializedName. It also implements Parcelable so an instance can
 * pass through a Parcel. writeToParcel writes every field in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Most values,
 * amounts and flags included, are held as strings; only the tenant, client and staff ids are ints.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.DetailEstimateRequestModel;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TaxModel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DetailEstimateResponse implements Parcelable{

	/**
	 * An int, so when the tenant_id key is absent Gson leaves it at 0, never null; clientId and
	 * staffId behave the same way.
	 */
	@SerializedName("tenant_id")
	public int tenantId;

	public String getAdjustment() {
		return adjustment;
	}

	@SerializedName("final_supply_charges")
	public String finalSupplyCharges;

	@SerializedName("city")
	public String city;

	@SerializedName("client_note")
	public String clientNote;

	@SerializedName("is_percent")
	public String isPercent;

	@SerializedName("fixed_value")
	public String fixedValue;

	@SerializedName("type")
	public String type;

	@SerializedName("client_id")
	public int clientId;

	/**
	 * Amounts such as total, subtotal, the final charges and the markup and discount values are
	 * kept as the text from JSON; no parsing or arithmetic happens in this class.
	 */
	@SerializedName("total")
	public String total;

	@SerializedName("staff_id")
	public int staffId;

	@SerializedName("state")
	public String state;

	@SerializedName("job_title")
	public String jobTitle;

	/**
	 * markupType is stored beside markupCharge as plain text; this class does not read it to
	 * decide how the charge applies.
	 */
	@SerializedName("markup_charge")
	public String markupCharge;

	@SerializedName("markup_type")
	public String markupType;

	@SerializedName("zip")
	public String zip;

	@SerializedName("final_labour_charges")
	public String finalLabourCharges;

	@SerializedName("admin_note")
	public String adminNote;

	@SerializedName("estimate_id")
	public String estimateId;

	@SerializedName("expiry_date")
	public String expiryDate;

	/**
	 * Gson matches this key exactly as written, so changing the spelling inside the annotation
	 * would stop the value from being read or written under dicount_amount.
	 */
	@SerializedName("dicount_amount")
	public String dicountAmount;

	@SerializedName("terms_condition")
	public String termsCondition;

	/**
	 * In a parcel this list is carried as JSON text and rebuilt by Gson, so the copy read back
	 * holds new AreaListItem objects, not the original instances.
	 */
	@SerializedName("area_list")
	public List<AreaListItem> areaList;

	@SerializedName("property_id")
	public String propertyId;

	@SerializedName("estimate_date")
	public String estimateDate;

	@SerializedName("percent_value")
	public String percentValue;

	@SerializedName("street_1")
	public String street1;

	@SerializedName("subtotal")
	public String subtotal;

	@SerializedName("street_2")
	public String street2;

	@SerializedName("adjustment")
	public String adjustment;

	@SerializedName("country_id")
	public String countryId;

	/**
	 * Written with writeStringList and read with createStringArrayList, so a null list comes back
	 * null and an empty one comes back empty; photo_ids is handled the same way.
	 */
	@SerializedName("attachment_ids")
	public ArrayList<String> attachment_ids;

	@SerializedName("photo_ids")
	public ArrayList<String> photo_ids;

	/**
	 * Parcelled as a typed list through TaxModel.CREATOR, so each TaxModel writes and reads
	 * itself; its own read and write order must agree for this list to survive.
	 */
	@SerializedName("global_tax")
	public ArrayList<TaxModel> globalTax;

	@SerializedName("term_contracts_id")
	public String term_contracts_id;

	@SerializedName("term_contracts_title")
	public String term_contracts_title;

	@SerializedName("term_contracts_description")
	public String term_contracts_description;

	/**
	 * Kept as strings rather than booleans, so whatever values the JSON carries pass through
	 * unchanged.
	 */
	@SerializedName("show_authorize_signature")
	public String show_authorize_signature;

	@SerializedName("show_client_signature")
	public String show_client_signature;

	@SerializedName("tax_type")
	public String taxType;

	/**
	 * Has a setter, setDiscountType, but no getter, so readers use the public field; total_tax is
	 * handled the same way through setTotalTax.
	 */
	@SerializedName("discount_type")
	public String discount_type;

	/**
	 * The field name differs from its JSON key global_tax_for; Gson goes by the annotation, so
	 * renaming the field leaves the JSON mapping unchanged.
	 */
	@SerializedName("global_tax_for")
	public String taxOn;

	@SerializedName("total_tax")
	public String total_tax;

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public ArrayList<TaxModel> getGlobalTax() {
		return globalTax;
	}

	public void setGlobalTax(ArrayList<TaxModel> globalTax) {
		this.globalTax = globalTax;
	}

	public String getTerm_contracts_id() {
		return term_contracts_id;
	}

	public void setTerm_contracts_id(String term_contracts_id) {
		this.term_contracts_id = term_contracts_id;
	}

	public String getTerm_contracts_title() {
		return term_contracts_title;
	}

	public void setTerm_contracts_title(String term_contracts_title) {
		this.term_contracts_title = term_contracts_title;
	}

	public String getTerm_contracts_description() {
		return term_contracts_description;
	}

	public void setTerm_contracts_description(String term_contracts_description) {
		this.term_contracts_description = term_contracts_description;
	}

	public String getShow_authorize_signature() {
		return show_authorize_signature;
	}

	public void setShow_authorize_signature(String show_authorize_signature) {
		this.show_authorize_signature = show_authorize_signature;
	}

	public String getShow_client_signature() {
		return show_client_signature;
	}

	public void setShow_client_signature(String show_client_signature) {
		this.show_client_signature = show_client_signature;
	}

	public void setAdjustment(String adjustment) {
		this.adjustment = adjustment;
	}

	/**
	 * Leaves every field null or 0; Gson can build instances through this constructor before
	 * filling the fields that appear in the JSON.
	 */
	public DetailEstimateResponse() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a Parcel holds no field names,
	 * so adding, removing or moving one read without the matching write shifts every later value
	 * into the wrong field, or misreads an int as a string.
	 */
	public DetailEstimateResponse(Parcel in) {
		tenantId = in.readInt();
		finalSupplyCharges = in.readString();
		city = in.readString();
		clientNote = in.readString();
		isPercent = in.readString();
		fixedValue = in.readString();
		type = in.readString();
		clientId = in.readInt();
		total = in.readString();
		staffId = in.readInt();
		state = in.readString();
		jobTitle = in.readString();
		markupCharge = in.readString();
		markupType = in.readString();
		zip = in.readString();
		finalLabourCharges = in.readString();
		adminNote = in.readString();
		estimateId = in.readString();
		expiryDate = in.readString();
		dicountAmount = in.readString();
		termsCondition = in.readString();
		propertyId = in.readString();
		estimateDate = in.readString();
		percentValue = in.readString();
		street1 = in.readString();
		subtotal = in.readString();
		street2 = in.readString();
		adjustment = in.readString();
		countryId = in.readString();
		// createStringArrayList returns null when the writer recorded a null list, so these fields
		// can still be null after unparcelling.
		attachment_ids = in.createStringArrayList();
		photo_ids = in.createStringArrayList();
		term_contracts_id = in.readString();
		term_contracts_title = in.readString();
		term_contracts_description = in.readString();
		show_authorize_signature = in.readString();
		show_client_signature = in.readString();
		// globalTax sits after the two signature strings both here and in writeToParcel; the two
		// positions must move together.
		globalTax = in.createTypedArrayList(TaxModel.CREATOR);
		taxType = in.readString();
		discount_type = in.readString();
		taxOn = in.readString();
		total_tax = in.readString();
		// AreaListItem is not Parcelable, so the area list travels as its JSON.
		areaList = new Gson().fromJson(in.readString(), new TypeToken<List<AreaListItem>>(){}.getType());
	}

	/**
	 * Android finds this static field by name to rebuild instances from a Parcel; createFromParcel
	 * delegates to the Parcel constructor, and newArray supplies typed arrays for bulk reads.
	 */
	public static final Creator<DetailEstimateResponse> CREATOR = new Creator<DetailEstimateResponse>() {
		@Override
		public DetailEstimateResponse createFromParcel(Parcel in) {
			return new DetailEstimateResponse(in);
		}

		@Override
		public DetailEstimateResponse[] newArray(int size) {
			return new DetailEstimateResponse[size];
		}
	};

	public int getTenantId(){
		return tenantId;
	}

	public String getFinalSupplyCharges(){
		return finalSupplyCharges;
	}

	public String getCity(){
		return city;
	}

	public String getClientNote(){
		return clientNote;
	}

	public String getIsPercent(){
		return isPercent;
	}

	public String getFixedValue(){
		return fixedValue;
	}

	public String getType(){
		return type;
	}

	public int getClientId(){
		return clientId;
	}

	public String getTotal(){
		return total;
	}

	public int getStaffId(){
		return staffId;
	}

	public String getState(){
		return state;
	}

	public String getJobTitle(){
		return jobTitle;
	}

	public String getMarkupCharge(){
		return markupCharge;
	}

	public String getMarkupType(){
		return markupType;
	}

	public String getZip(){
		return zip;
	}

	public String getFinalLabourCharges(){
		return finalLabourCharges;
	}

	public String getAdminNote(){
		return adminNote;
	}

	public String getEstimateId(){
		return estimateId;
	}

	public String getExpiryDate(){
		return expiryDate;
	}

	public String getDicountAmount(){
		return dicountAmount;
	}

	public String getTermsCondition(){
		return termsCondition;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object and
	 * in any JSON or parcel written from it later.
	 */
	public List<AreaListItem> getAreaList(){
		return areaList;
	}

	public String getPropertyId(){
		return propertyId;
	}

	public String getEstimateDate(){
		return estimateDate;
	}

	public String getPercentValue(){
		return percentValue;
	}

	public String getStreet1(){
		return street1;
	}

	public String getSubtotal(){
		return subtotal;
	}

	public String getStreet2(){
		return street2;
	}

	public String getCountryId(){
		return countryId;
	}

	public ArrayList<String> getAttachment_ids() {
		return attachment_ids;
	}

	public void setAttachment_ids(ArrayList<String> attachment_ids) {
		this.attachment_ids = attachment_ids;
	}

	public ArrayList<String> getPhoto_ids() {
		return photo_ids;
	}

	public void setPhoto_ids(ArrayList<String> photo_ids) {
		this.photo_ids = photo_ids;
	}

	public String getTaxOn() {
		return taxOn;
	}

	public void setTaxOn(String taxOn) {
		this.taxOn = taxOn;
	}

	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}

	public void setFinalSupplyCharges(String finalSupplyCharges) {
		this.finalSupplyCharges = finalSupplyCharges;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClientNote(String clientNote) {
		this.clientNote = clientNote;
	}

	public void setIsPercent(String isPercent) {
		this.isPercent = isPercent;
	}

	public void setFixedValue(String fixedValue) {
		this.fixedValue = fixedValue;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setStaffId(int staffId) {
		this.staffId = staffId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setMarkupCharge(String markupCharge) {
		this.markupCharge = markupCharge;
	}

	public void setMarkupType(String markupType) {
		this.markupType = markupType;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public void setFinalLabourCharges(String finalLabourCharges) {
		this.finalLabourCharges = finalLabourCharges;
	}

	public void setAdminNote(String adminNote) {
		this.adminNote = adminNote;
	}

	public void setEstimateId(String estimateId) {
		this.estimateId = estimateId;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setDicountAmount(String dicountAmount) {
		this.dicountAmount = dicountAmount;
	}

	public void setTermsCondition(String termsCondition) {
		this.termsCondition = termsCondition;
	}

	public void setAreaList(List<AreaListItem> areaList) {
		this.areaList = areaList;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}

	public void setEstimateDate(String estimateDate) {
		this.estimateDate = estimateDate;
	}

	public void setPercentValue(String percentValue) {
		this.percentValue = percentValue;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public void setDiscountType(String discount_type) {
		this.discount_type = discount_type;
	}

	public void setTotalTax(String total_tax){
		this.total_tax = total_tax;
	}

	/**
	 * Lists fields only up to show_client_signature; globalTax, taxType, discount_type, taxOn and
	 * total_tax are left out, and areaList prints through each AreaListItem's toString, or as
	 * null.
	 */
	@Override
	public String toString(){
		return 
			"DetailEstimateResponse{" + 
			"tenantId=" + tenantId +
			", finalSupplyCharges='" + finalSupplyCharges + '\'' +
			", city='" + city + '\'' +
			", clientNote='" + clientNote + '\'' +
			", isPercent='" + isPercent + '\'' +
			", fixedValue='" + fixedValue + '\'' +
			", type='" + type + '\'' +
			", clientId=" + clientId +
			", total='" + total + '\'' +
			", staffId=" + staffId +
			", state='" + state + '\'' +
			", jobTitle='" + jobTitle + '\'' +
			", markupCharge='" + markupCharge + '\'' +
			", markupType='" + markupType + '\'' +
			", zip='" + zip + '\'' +
			", finalLabourCharges='" + finalLabourCharges + '\'' +
			", adminNote='" + adminNote + '\'' +
			", estimateId='" + estimateId + '\'' +
			", expiryDate='" + expiryDate + '\'' +
			", dicountAmount='" + dicountAmount + '\'' +
			", termsCondition='" + termsCondition + '\'' +
			", areaList=" + areaList +
			", propertyId='" + propertyId + '\'' +
			", estimateDate='" + estimateDate + '\'' +
			", percentValue='" + percentValue + '\'' +
			", street1='" + street1 + '\'' +
			", subtotal='" + subtotal + '\'' +
			", street2='" + street2 + '\'' +
			", adjustment='" + adjustment + '\'' +
			", countryId='" + countryId + '\'' +
			", attachment_ids=" + attachment_ids +
			", photo_ids=" + photo_ids +
			", term_contracts_id='" + term_contracts_id + '\'' +
			", term_contracts_title='" + term_contracts_title + '\'' +
			", term_contracts_description='" + term_contracts_description + '\'' +
			", show_authorize_signature='" + show_authorize_signature + '\'' +
			", show_client_signature='" + show_client_signature + '\'' +
			'}';
		}

	/**
	 * Returns 0 because no field holds a file descriptor, which is what the returned flags would
	 * report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is not used; each write below pairs with the read at the same position in
	 * the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ints and strings are interleaved, so each slot's type matters as much as its order;
		// tenantId, clientId and staffId are the only ints.
		dest.writeInt(tenantId);
		dest.writeString(finalSupplyCharges);
		dest.writeString(city);
		dest.writeString(clientNote);
		dest.writeString(isPercent);
		dest.writeString(fixedValue);
		dest.writeString(type);
		dest.writeInt(clientId);
		dest.writeString(total);
		dest.writeInt(staffId);
		dest.writeString(state);
		dest.writeString(jobTitle);
		dest.writeString(markupCharge);
		dest.writeString(markupType);
		dest.writeString(zip);
		dest.writeString(finalLabourCharges);
		dest.writeString(adminNote);
		dest.writeString(estimateId);
		dest.writeString(expiryDate);
		dest.writeString(dicountAmount);
		dest.writeString(termsCondition);
		dest.writeString(propertyId);
		dest.writeString(estimateDate);
		dest.writeString(percentValue);
		dest.writeString(street1);
		dest.writeString(subtotal);
		dest.writeString(street2);
		dest.writeString(adjustment);
		dest.writeString(countryId);
		// writeStringList records a null list with its own marker, which createStringArrayList
		// turns back into null.
		dest.writeStringList(attachment_ids);
		dest.writeStringList(photo_ids);
		dest.writeString(term_contracts_id);
		dest.writeString(term_contracts_title);
		dest.writeString(term_contracts_description);
		dest.writeString(show_authorize_signature);
		dest.writeString(show_client_signature);
		// writeTypedList calls writeToParcel on each TaxModel in turn; a null globalTax is written
		// as a marker and read back as null.
		dest.writeTypedList(globalTax);
		dest.writeString(taxType);
		dest.writeString(discount_type);
		dest.writeString(taxOn);
		dest.writeString(total_tax);
		// Written last, after total_tax, to match the final read in the constructor. A new Gson
		// instance is built on each call; a null areaList becomes the text null, which fromJson
		// turns back into null.
		dest.writeString(new Gson().toJson(areaList));
	}
}
