/*
 * Holds the full detail of one estimate as decoded by Gson from JSON, with each field bound to a
 * snake_case key by @SerializedName, and lets the same object be passed between Android components
 * as a Parcelable. Amounts such as totals, tax and discount are kept as strings exactly as
 * received, and only isPercent is numeric. writeToParcel and the Parcel constructor are a matched
 * pair: writeToParcel flattens every field in a fixed sequence and the constructor reads them back
 * in that same sequence. Nested line items, taxes, attachments and change requests are handed to
 * their own CREATOR objects. CREATOR is the entry point the framework uses to rebuild instances.
 */
package norrizo.app.Models.EstimateModels;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.QbDetails;
import norrizo.app.Models.SignatureDetails;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EstimateDetailsResponse implements Parcelable {

    /**
     * Attachments and photos share the CommonAttachmentModel type but are parceled as two separate
     * typed lists, so they stay distinct after a round trip.
     */
    @SerializedName("attachments")
    public ArrayList<CommonAttachmentModel> attachments;
    /**
     * A boxed Integer rather than an int, so a missing or null JSON value stays null; the parcel
     * code writes an extra presence byte for it because Parcel has no nullable int.
     */
    @SerializedName("is_percent")
    public Integer isPercent;
    @SerializedName("client_name")
    public String clientName;

    @SerializedName("subtotal")
    public String subtotal;
    @SerializedName("state")
    public String state;
    @SerializedName("currency")
    public String currency;
    @SerializedName("property_id")
    public String propertyId;
    @SerializedName("total")
    public String total;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("adjustment")
    public String adjustment;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("estimate_status")
    public String estimateStatus;
    @SerializedName("percent_value")
    public String percentValue;
    @SerializedName("type")
    public String type;
    @SerializedName("client_note")
    public String clientNote;
    @SerializedName("zip")
    public String zip;
    @SerializedName("estimate_date")
    public String estimateDate;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("job_title")
    public String jobTitle;
    @SerializedName("expiry_date")
    public String expiryDate;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("tax_type")
    public String taxType;
    @SerializedName("photos")
    public ArrayList<CommonAttachmentModel> photos;
    @SerializedName("item_list")
    public ArrayList<ProductServiceLineItem> itemList;
    @SerializedName("city")
    public String city;
    @SerializedName("pdf_download")
    public String pdf_download;
    @SerializedName("fixed_value")
    public String fixedValue;
    @SerializedName("estimate_type")
    public String estimateType;
    @SerializedName("total_tax")
    public String totalTax;
    /**
     * A nested object that Gson decodes from tag_props; writeParcelable stores its class name
     * along with its data so it can be recreated later.
     */
    @SerializedName("tag_props")
    public TagProps tagProps;
    /**
     * Explicitly null, which is also the default, so when the JSON has no global_tax key the field
     * stays null rather than becoming an empty list; callers must check for null before iterating.
     */
    @SerializedName("global_tax")
    public ArrayList<TaxModel> globalTax = null;
    @SerializedName("admin_note")
    public String adminNote;
    @SerializedName("estimate_no")
    public String estimateNo;
    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("terms_condition")
    public String termsCondition;
    @SerializedName("estimate_id")
    public String estimateId;
    /**
     * Bound to the key dicount_amount exactly as it appears in the JSON; changing that string
     * would stop Gson filling this field.
     */
    @SerializedName("dicount_amount")
    public String dicountAmount;
    @SerializedName("invoice_id")
    public String invoice_id;
    @SerializedName("invoice_no")
    public String invoice_no;
    @SerializedName("street_2")
    public String street2;
    @SerializedName("street_1")
    public String street1;
    /**
     * Like globalTax, this starts null and stays null when the key is absent from the JSON.
     */
    @SerializedName("request_changes")
    public ArrayList<ChangeRequestObj> requestChanges = null;
    @SerializedName("term_contracts_id")
    public String term_contracts_id;
    @SerializedName("term_contracts_title")
    public String term_contracts_title;
    @SerializedName("term_contracts_description")
    public String term_contracts_description;
    @SerializedName("signature_details")
    public SignatureDetails signatureDetails;
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    /**
     * Gson uses this no-argument constructor to create instances, so the null initializers above
     * are applied before any JSON values are assigned.
     */
    public EstimateDetailsResponse() {}

    public String getAdjustment() {
        return adjustment;
    }

    public String getAdminNote() {
        return adminNote;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object; the other list getters behave the same way.
     */
    public ArrayList<CommonAttachmentModel> getAttachments() {
        return attachments;
    }

    public String getCity() {
        return city;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientNote() {
        return clientNote;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDicountAmount() {
        return dicountAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public String getEstimateNo() {
        return estimateNo;
    }

    public String getEstimateStatus() {
        return estimateStatus;
    }

    public String getEstimateType() {
        return estimateType;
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

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    /**
     * May return null when the JSON had no is_percent value or the parcel carried the absent
     * marker; unboxing the result into an int without a check would throw NullPointerException.
     */
    public Integer getIsPercent() {
        return isPercent;
    }

    public ArrayList<ProductServiceLineItem> getItemList() {
        return itemList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getPdf_download() {
        return pdf_download;
    }

    public String getPercentValue() {
        return percentValue;
    }

    public ArrayList<CommonAttachmentModel> getPhotos() {
        return photos;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    public ArrayList<ChangeRequestObj> getRequestChanges() {
        return requestChanges;
    }

    public SignatureDetails getSignatureDetails() {
        return signatureDetails;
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

    public TagProps getTagProps() {
        return tagProps;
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

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public void setAdminNote(String adminNote) {
        this.adminNote = adminNote;
    }

    public void setAttachments(ArrayList<CommonAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientNote(String clientNote) {
        this.clientNote = clientNote;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDicountAmount(String dicountAmount) {
        this.dicountAmount = dicountAmount;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setEstimateNo(String estimateNo) {
        this.estimateNo = estimateNo;
    }

    public void setEstimateStatus(String estimateStatus) {
        this.estimateStatus = estimateStatus;
    }

    public void setEstimateType(String estimateType) {
        this.estimateType = estimateType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setIsPercent(Integer isPercent) {
        this.isPercent = isPercent;
    }

    public void setItemList(ArrayList<ProductServiceLineItem> itemList) {
        this.itemList = itemList;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setPdf_download(String pdf_download) {
        this.pdf_download = pdf_download;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public void setPhotos(ArrayList<CommonAttachmentModel> photos) {
        this.photos = photos;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setSignatureDetails(SignatureDetails signatureDetails) {
        this.signatureDetails = signatureDetails;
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

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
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

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel values carry no field
     * names, so each read must sit in exactly the position of its matching write. For example,
     * dropping the tenantId read would put the client id string into tenantId and leave every
     * later field one slot off.
     */
    public EstimateDetailsResponse(Parcel in) {
        estimateId = in.readString();
        tenantId = in.readString();
        clientId = in.readString();
        clientName = in.readString();
        estimateDate = in.readString();
        expiryDate = in.readString();
        jobTitle = in.readString();
        staffId = in.readString();
        createdBy = in.readString();
        propertyId = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        city = in.readString();
        estimateType = in.readString();
        estimateNo = in.readString();
        state = in.readString();
        zip = in.readString();
        countryId = in.readString();
        countryName = in.readString();
        currency = in.readString();
        adminNote = in.readString();
        clientNote = in.readString();
        termsCondition = in.readString();
        subtotal = in.readString();
        // A presence flag written by writeToParcel: 0 means isPercent was null and no int follows,
        // and any other value means the next int is its value.
        byte tmpIsPercent = in.readByte();
        // Reading the int only when the flag is set keeps the position aligned. For null only the
        // flag was written, so an unconditional readInt would consume the data written for
        // percentValue.
        isPercent = tmpIsPercent == 0 ? null : in.readInt();
        percentValue = in.readString();
        fixedValue = in.readString();
        dicountAmount = in.readString();
        adjustment = in.readString();
        total = in.readString();
        totalTax = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null
        // globalTax comes back as null rather than as an empty list.
        globalTax = in.createTypedArrayList(TaxModel.CREATOR);
        taxType = in.readString();
        discountType = in.readString();
        estimateStatus = in.readString();
        type = in.readString();
        pdf_download = in.readString();
        invoice_id = in.readString();
        invoice_no = in.readString();
        // readParcelable uses the given class loader to resolve the class name that
        // writeParcelable stored, and that class's CREATOR then builds the object; a null tagProps
        // reads back as null.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        attachments = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        photos = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        // Line items are rebuilt through ProductServiceLineItem.CREATOR, so that class's own read
        // order must likewise match its writeToParcel.
        itemList = in.createTypedArrayList(ProductServiceLineItem.CREATOR);
        requestChanges = in.createTypedArrayList(ChangeRequestObj.CREATOR);
        term_contracts_id = in.readString();
        term_contracts_title = in.readString();
        term_contracts_description = in.readString();
        signatureDetails = in.readParcelable(SignatureDetails.class.getClassLoader());
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; flags is passed on to
     * the nested writeParcelable calls so nested objects receive the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(estimateId);
        dest.writeString(tenantId);
        dest.writeString(clientId);
        dest.writeString(clientName);
        dest.writeString(estimateDate);
        dest.writeString(expiryDate);
        dest.writeString(jobTitle);
        dest.writeString(staffId);
        dest.writeString(createdBy);
        dest.writeString(propertyId);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(city);
        dest.writeString(estimateType);
        dest.writeString(estimateNo);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(currency);
        dest.writeString(adminNote);
        dest.writeString(clientNote);
        dest.writeString(termsCondition);
        dest.writeString(subtotal);
        // Parcel has no nullable int, so a marker byte comes before the value: null writes only 0,
        // while a value such as 1 writes byte 1 followed by int 1.
        if (isPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPercent);
        }
        dest.writeString(percentValue);
        dest.writeString(fixedValue);
        dest.writeString(dicountAmount);
        dest.writeString(adjustment);
        dest.writeString(total);
        dest.writeString(totalTax);
        // A null list is written as a null marker and an empty list as a zero count, and
        // createTypedArrayList on the reading side tells the two apart.
        dest.writeTypedList(globalTax);
        dest.writeString(taxType);
        dest.writeString(discountType);
        dest.writeString(estimateStatus);
        dest.writeString(type);
        dest.writeString(pdf_download);
        dest.writeString(invoice_id);
        dest.writeString(invoice_no);
        dest.writeParcelable(tagProps, flags);
        dest.writeTypedList(attachments);
        dest.writeTypedList(photos);
        dest.writeTypedList(itemList);
        dest.writeTypedList(requestChanges);
        dest.writeString(term_contracts_id);
        dest.writeString(term_contracts_title);
        dest.writeString(term_contracts_description);
        dest.writeParcelable(signatureDetails, flags);
        // qbDetails is the last value written; a new field can be appended after it as long as the
        // constructor reads it in the same final position.
        dest.writeParcelable(qbDetails, flags);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<EstimateDetailsResponse> CREATOR = new Creator<EstimateDetailsResponse>() {
        @Override
        public EstimateDetailsResponse createFromParcel(Parcel in) {
            return new EstimateDetailsResponse(in);
        }

        @Override
        public EstimateDetailsResponse[] newArray(int size) {
            return new EstimateDetailsResponse[size];
        }
    };
}
