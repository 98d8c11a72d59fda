/*
 * Collects what an invoice save request carries for Gson to write as JSON under each
 * @SerializedName key: parties, address, amounts, discount and tax settings, notes, contract terms
 * and linked ids. Money values and flags are plain strings, so the caller formats them, and the
 * class does no arithmetic or checking. Line items and global taxes are nested model lists that
 * Gson serializes with their own field mappings. The accessors only read and write the public
 * fields, which callers may also set directly.
 */
package norrizo.app.Models.Invoice;

import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddInvoiceRequest {

    @SerializedName("invoice_id")
    public String invoiceId;
    @SerializedName("type")
    public String type;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("tenant_id")
    public String tenantId;
    /**
     * client_id and property_id are independent strings passed through as given, and the class
     * does not relate one to the other.
     */
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("property_id")
    public String propertyId;
    @SerializedName("subtotal")
    public String subtotal;
    /**
     * Both the field and the key read dicount_amount as written. Renaming the Java field leaves
     * the payload unchanged, but editing the annotation string changes the key that is sent.
     */
    @SerializedName("dicount_amount")
    public String dicountAmount;
    /**
     * fixedValue, percentValue, discountType and isPercent are stored independently. Which of the
     * two values counts is left to the code that fills and reads them.
     */
    @SerializedName("fixed_value")
    public String fixedValue;
    @SerializedName("percent_value")
    public String percentValue;
    /**
     * total is a string supplied by the caller and is not computed here from subtotal, discount
     * and adjustment.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("adjustment")
    public String adjustment;
    @SerializedName("admin_note")
    public String adminNote;
    @SerializedName("client_note")
    public String clientNote;
    @SerializedName("terms_condition")
    public String termsCondition;
    /**
     * invoice_date and due_date are strings in whatever format the caller chooses. The class
     * neither parses them nor checks that the due date follows the invoice date.
     */
    @SerializedName("invoice_date")
    public String invoiceDate;
    @SerializedName("due_date")
    public String dueDate;
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("po_number")
    public String poNumber;
    /**
     * The snake_case field name matches its key. Like the other flags, it is a string whose
     * accepted values are decided by the caller.
     */
    @SerializedName("show_client_signature")
    public String show_client_signature;
    @SerializedName("show_authorize_signature")
    public String show_authorize_signature;
    /**
     * The address fields from street_1 through country_id are sent as separate keys. Country is an
     * id, while city, state and zip are free text.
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
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("is_percent")
    public String isPercent;
    @SerializedName("tax_type")
    public String taxType;
    /**
     * Serialized as an array of ProductServiceLineItem objects. When left null, Gson's default
     * settings drop item_list from the output entirely rather than sending an empty array.
     */
    @SerializedName("item_list")
    public ArrayList<ProductServiceLineItem> itemList = null;
    /**
     * Has the same null default as itemList, so global_tax is absent unless a list is set.
     */
    @SerializedName("global_tax")
    public ArrayList<TaxModel> globalTax = null;
    /**
     * The three term_contracts fields carry a contract's id, title and description side by side.
     * They are separate strings, so keeping them consistent is up to the caller.
     */
    @SerializedName("term_contracts_id")
    public String term_contracts_id;
    @SerializedName("term_contracts_title")
    public String term_contracts_title;
    @SerializedName("term_contracts_description")
    public String term_contracts_description;
    /**
     * attachment_ids and photo_ids hold ids, not file contents. Each stays null, and is therefore
     * left out by default Gson serialization, until a setter or direct assignment supplies a list.
     */
    @SerializedName("attachment_ids")
    public ArrayList<String> attachment_ids = null;
    @SerializedName("photo_ids")
    public ArrayList<String> photo_ids = null;
    /**
     * Follows the same null rule and carries job visit ids as plain strings.
     */
    @SerializedName("job_visit_ids")
    public ArrayList<String> jobVisitIds = null;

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

    public String getDueDate() {
        return dueDate;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public ArrayList<TaxModel> getGlobalTax() {
        return globalTax;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getIsPercent() {
        return isPercent;
    }

    public ArrayList<ProductServiceLineItem> getItemList() {
        return itemList;
    }

    public String getJobId() {
        return jobId;
    }

    public ArrayList<String> getJobVisitIds() {
        return jobVisitIds;
    }

    public String getPercentValue() {
        return percentValue;
    }

    public ArrayList<String> getPhoto_ids() {
        return photo_ids;
    }

    public String getPoNumber() {
        return poNumber;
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

    public String getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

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

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    /**
     * Stores the caller's list reference, so changes made to that list later still appear when the
     * request is serialized.
     */
    public void setGlobalTax(ArrayList<TaxModel> globalTax) {
        this.globalTax = globalTax;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setIsPercent(String isPercent) {
        this.isPercent = isPercent;
    }

    /**
     * Keeps the caller's list itself, not a copy. Adding or removing items after this call changes
     * what item_list contains at serialization time.
     */
    public void setItemList(ArrayList<ProductServiceLineItem> itemList) {
        this.itemList = itemList;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobVisitIds(ArrayList<String> jobVisitIds) {
        this.jobVisitIds = jobVisitIds;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public void setPhoto_ids(ArrayList<String> photo_ids) {
        this.photo_ids = photo_ids;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
