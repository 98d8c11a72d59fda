/*
 * Holds the body of an estimate request as plain public fields, each tied by Gson's SerializedName
 * to the JSON key it is read from or written to. Callers fill it through the setters or the fields
 * directly and hand it to Gson. Nested values come from other models: line items are
 * ProductServiceLineItem objects and taxes are TaxModel objects, each serialized with its own
 * annotations. The class does no checking or arithmetic, so every amount, flag and id reaches the
 * JSON exactly as the caller set it.
 */
package norrizo.app.Models.EstimateModels;

import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NormalEstimateRequest {

    /**
     * The wire name is the annotation string, not the Java field name, so renaming a field leaves
     * the JSON unchanged while editing an annotation changes the key the server sees.
     */
    @SerializedName("type")
    public String type;
    /**
     * Each element becomes a nested JSON object built from ProductServiceLineItem's annotations.
     * The list starts null, so unless a caller sets it, a Gson instance that skips nulls (the
     * default) leaves the key out.
     */
    @SerializedName("item_list")
    public ArrayList<ProductServiceLineItem> itemList = null;
    @SerializedName("job_title")
    public String jobTitle;
    @SerializedName("estimate_id")
    public String estimateId;
    @SerializedName("estimate_date")
    public String estimateDate;
    @SerializedName("expiry_date")
    public String expiryDate;
    /**
     * Money values such as subtotal, total, totalTax and adjustment are Strings here, unlike the
     * doubles on each line item. The caller must format the numbers before setting them, and the
     * JSON carries exactly that text, e.g. "12.50" rather than 12.5.
     */
    @SerializedName("subtotal")
    public String subtotal;
    @SerializedName("admin_note")
    public String adminNote;
    @SerializedName("client_note")
    public String clientNote;
    @SerializedName("terms_condition")
    public String termsCondition;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("total")
    public String total;
    /**
     * Both signature flags are Strings stored as given, with no parsing, so the value the caller
     * picks is the value sent.
     */
    @SerializedName("show_authorize_signature")
    public String show_authorize_signature;
    @SerializedName("show_client_signature")
    public String show_client_signature;
    /**
     * The discount settings (type, isPercent, percentValue, fixedValue) are stored independently,
     * and nothing here checks that they agree, e.g. isPercent set while only fixedValue is filled.
     */
    @SerializedName("discount_type")
    public String discountType;

    @SerializedName("is_percent")
    public String isPercent;
    @SerializedName("percent_value")
    public String percentValue;
    @SerializedName("fixed_value")
    public String fixedValue;

    @SerializedName("adjustment")
    public String adjustment;
    /**
     * The key is used exactly as the annotation spells it, and the getter and setter follow the
     * same field name, so all three have to change together.
     */
    @SerializedName("dicount_amount")
    public String dicountAmount;
    @SerializedName("total_tax")
    public String totalTax;
    @SerializedName("tax_type")
    public String taxType;
    /**
     * Taxes for the whole estimate, held apart from the per-item taxes inside each
     * ProductServiceLineItem. Null until set.
     */
    @SerializedName("global_tax")
    public ArrayList<TaxModel> globalTax = null;
    @SerializedName("client_id")
    public String clientId;


    /**
     * Address fields are flat strings at the top level of the JSON, not grouped in a nested
     * object. countryId holds an id, not a country name.
     */
    @SerializedName("street_1")
    public String street1;
    @SerializedName("street_2")
    public String street2;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("zip")
    public String zip;
    /**
     * Both id lists keep their snake_case Java names, so here the field name and the JSON key
     * happen to match.
     */
    @SerializedName("attachment_ids")
    public ArrayList<String> attachment_ids=null;
    @SerializedName("photo_ids")
    public ArrayList<String> photo_ids=null;


    /**
     * The term contract's id, title and description are sent side by side, and nothing here ties
     * them to the termsCondition text above.
     */
    @SerializedName("term_contracts_description")
    public String term_contracts_description;
    @SerializedName("term_contracts_id")
    public String term_contracts_id;
    @SerializedName("term_contracts_title")
    public String term_contracts_title;

    @SerializedName("property_id")
    public String propertyId;


    /**
     * An empty constructor, so callers can build the request step by step. Every field starts as
     * null.
     */
    public NormalEstimateRequest() {

    }

    public String getAdjustment() {
        return adjustment;
    }

    public String getAdminNote() {
        return adminNote;
    }

    public ArrayList<String> getAttachment_ids() {
        return attachment_ids;
    }

    public String getCity() {
        return city;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientNote() {
        return clientNote;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDicountAmount() {
        return dicountAmount;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public ArrayList<TaxModel> getGlobalTax() {
        return globalTax;
    }

    public String getIsPercent() {
        return isPercent;
    }

    public ArrayList<ProductServiceLineItem> getItemList() {
        return itemList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getPercentValue() {
        return percentValue;
    }

    public ArrayList<String> getPhoto_ids() {
        return photo_ids;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getShow_authorize_signature() {
        return show_authorize_signature;
    }

    public String getShow_client_signature() {
        return show_client_signature;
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

    public String getSubtotal() {
        return subtotal;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTerm_contracts_description() {
        return term_contracts_description;
    }

    public String getTerm_contracts_id() {
        return term_contracts_id;
    }

    public String getTerm_contracts_title() {
        return term_contracts_title;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The setters store the given reference without copying. For list setters such as setItemList,
     * later changes to the caller's list still show up when the request is serialized.
     */
    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public void setAdminNote(String adminNote) {
        this.adminNote = adminNote;
    }

    public void setAttachment_ids(ArrayList<String> attachment_ids) {
        this.attachment_ids = attachment_ids;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientNote(String clientNote) {
        this.clientNote = clientNote;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDicountAmount(String dicountAmount) {
        this.dicountAmount = dicountAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setGlobalTax(ArrayList<TaxModel> globalTax) {
        this.globalTax = globalTax;
    }

    public void setIsPercent(String isPercent) {
        this.isPercent = isPercent;
    }

    public void setItemList(ArrayList<ProductServiceLineItem> itemList) {
        this.itemList = itemList;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public void setPhoto_ids(ArrayList<String> photo_ids) {
        this.photo_ids = photo_ids;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setShow_authorize_signature(String show_authorize_signature) {
        this.show_authorize_signature = show_authorize_signature;
    }

    public void setShow_client_signature(String show_client_signature) {
        this.show_client_signature = show_client_signature;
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

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTerm_contracts_description(String term_contracts_description) {
        this.term_contracts_description = term_contracts_description;
    }

    public void setTerm_contracts_id(String term_contracts_id) {
        this.term_contracts_id = term_contracts_id;
    }

    public void setTerm_contracts_title(String term_contracts_title) {
        this.term_contracts_title = term_contracts_title;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
