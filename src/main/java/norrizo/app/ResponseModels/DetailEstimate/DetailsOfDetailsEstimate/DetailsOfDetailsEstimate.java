/*
 * Carries the full record of one estimate as Gson maps it from JSON keys, and lets it pass between
 * Android components as a Parcelable. Amounts, dates and ids stay as the strings received, with no
 * parsing done here. Areas, attachments, photos, change requests and taxes are lists of their own
 * Parcelable types, and tag props, signature details and qb details are single nested Parcelables.
 * The Parcel constructor and writeToParcel must handle the fields in exactly the same order and
 * with the same types, because a Parcel holds no field names. CREATOR is how a Parcel rebuilds an
 * instance, for example when DetailsOfDetailsEstimateData unparcels the estimate it wraps.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.EstimateModels.ChangeRequestObj;
import norrizo.app.Models.QbDetails;
import norrizo.app.Models.SignatureDetails;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class , gives the Whole Details of an Estimate
 */
public class DetailsOfDetailsEstimate implements Parcelable {

    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("final_supply_charges")
    public String finalSupplyCharges;
    @SerializedName("city")
    public String city;
    @SerializedName("client_note")
    public String clientNote;
    /**
     * This is the only primitive among the scalar fields, so a missing key yields 0. Every other
     * scalar is a String that stays null when its key is absent.
     */
    @SerializedName("is_percent")
    public int isPercent;
    @SerializedName("fixed_value")
    public String fixedValue;
    /**
     * Declared as a List, but after unparceling it holds the ArrayList built by
     * createTypedArrayList. Each item carries its own list of tasks.
     */
    @SerializedName("areas")
    public List<DetailsOfDetailsEstimateAreasItem> areas;
    @SerializedName("type")
    public String type;
    @SerializedName("estimate_no")
    public String estimateNo;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("estimate_status")
    public String estimateStatus;
    @SerializedName("total")
    public String total;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("currency")
    public String currency;
    @SerializedName("state")
    public String state;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("job_title")
    public String jobTitle;
    @SerializedName("zip")
    public String zip;
    @SerializedName("final_labour_charges")
    public String finalLabourCharges;
    @SerializedName("estimate_type")
    public String estimateType;
    @SerializedName("admin_note")
    public String adminNote;
    @SerializedName("estimate_id")
    public String estimateId;
    @SerializedName("expiry_date")
    public String expiryDate;
    /**
     * Gson matches the key "dicount_amount" character for character, so the quoted string must
     * stay identical to the key the JSON sends.
     */
    @SerializedName("dicount_amount")
    public String dicountAmount;
    @SerializedName("terms_condition")
    public String termsCondition;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("property_id")
    public String propertyId;
    /**
     * Dates stay as the raw strings from the JSON. No date type or format is applied in this
     * class.
     */
    @SerializedName("estimate_date")
    public String estimateDate;
    @SerializedName("percent_value")
    public String percentValue;
    @SerializedName("street_1")
    public String street1;
    @SerializedName("street_2")
    public String street2;
    @SerializedName("subtotal")
    public String subtotal;
    /**
     * A single nested object, parceled with writeParcelable so that its class name travels with
     * its contents.
     */
    @SerializedName("tag_props")
    public DetailsOfDetailsEstimateTagProps tagProps;

    /**
     * The explicit null is the same as the default. A response without this key leaves the list
     * null rather than empty, so callers must check for null before iterating.
     */
    @SerializedName("attachments")
    public ArrayList<CommonAttachmentModel> attachments = null;

    /**
     * Uses the same attachment type as attachments and follows the same null rule when the key is
     * absent.
     */
    @SerializedName("photos")
    public ArrayList<CommonAttachmentModel> photos = null;

    @SerializedName("adjustment")
    public String adjustment;

    @SerializedName("country_id")
    public String countryId;

    /**
     * Keeps the snake_case spelling of its key, as do the invoice, term-contract and discount_type
     * fields. Their getters and setters repeat that spelling, except for getDiscountType and
     * setDiscountType.
     */
    @SerializedName("pdf_download")
    public String pdf_download;

    @SerializedName("invoice_id")
    public String invoice_id;

    @SerializedName("invoice_no")
    public String invoice_no;

    /**
     * Stays null when the response has no "request_changes" key.
     */
    @SerializedName("request_changes")
    public ArrayList<ChangeRequestObj> requestChanges = null;

    @SerializedName("term_contracts_id")
    public String term_contracts_id;
    @SerializedName("term_contracts_title")
    public String term_contracts_title;
    @SerializedName("term_contracts_description")
    public String term_contracts_description;
    /**
     * Stays null when the response has no "global_tax" key. Otherwise it holds TaxModel entries,
     * which are parceled as a typed list.
     */
    @SerializedName("global_tax")
    public ArrayList<TaxModel> globalTax = null;

    @SerializedName("tax_type")
    public String taxType;

    /**
     * A nested Parcelable that is written and read with the class loader of SignatureDetails.
     */
    @SerializedName("signature_details")
    public SignatureDetails signatureDetails;
    @SerializedName("total_tax")
    public String totalTax;
    /**
     * The field name differs from its key: the JSON key "global_tax_for" lands in taxOn. When
     * tracing this value from the JSON, search for the key string, not the field name.
     */
    @SerializedName("global_tax_for")
    public String taxOn;
    @SerializedName("discount_type")
    public String discount_type;
    /**
     * This is the last value in parcel order. A new field must be appended at the same position in
     * both the constructor and writeToParcel.
     */
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them. A
     * Parcel is a flat stream, so a reordered or skipped read shifts every later value into the
     * wrong field or fails. For example, reading city before finalSupplyCharges would silently
     * swap those two strings.
     */
    public DetailsOfDetailsEstimate(Parcel in) {
        tenantId = in.readString();
        finalSupplyCharges = in.readString();
        city = in.readString();
        clientNote = in.readString();
        // Must be readInt to match writeInt. Reading it as a string would consume the wrong bytes
        // and corrupt every read after it.
        isPercent = in.readInt();
        fixedValue = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null areas list
        // comes back as null rather than empty. It builds each element through the item class's
        // CREATOR.
        areas = in.createTypedArrayList(DetailsOfDetailsEstimateAreasItem.CREATOR);
        type = in.readString();
        estimateNo = in.readString();
        clientId = in.readString();
        estimateStatus = in.readString();
        total = in.readString();
        staffId = in.readString();
        countryName = in.readString();
        currency = in.readString();
        state = in.readString();
        clientName = in.readString();
        jobTitle = in.readString();
        zip = in.readString();
        finalLabourCharges = in.readString();
        estimateType = in.readString();
        adminNote = in.readString();
        estimateId = in.readString();
        expiryDate = in.readString();
        dicountAmount = in.readString();
        termsCondition = in.readString();
        createdBy = in.readString();
        propertyId = in.readString();
        estimateDate = in.readString();
        percentValue = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        subtotal = in.readString();
        // readParcelable resolves the class name stored by writeParcelable through the supplied
        // class loader, and returns null if null was written.
        tagProps = in.readParcelable(DetailsOfDetailsEstimateTagProps.class.getClassLoader());
        // Attachments and photos are read back to back with the same CREATOR, matching the order
        // in which they are written.
        attachments = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        photos = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        adjustment = in.readString();
        countryId = in.readString();
        pdf_download = in.readString();
        // The invoice id and number are read in pairs, in the same order as their writes.
        invoice_id = in.readString();
        invoice_no = in.readString();
        // The list of change requests is rebuilt with the CREATOR of ChangeRequestObj. A null list
        // stays null.
        requestChanges = in.createTypedArrayList(ChangeRequestObj.CREATOR);
        term_contracts_id = in.readString();
        term_contracts_title = in.readString();
        term_contracts_description = in.readString();
        // The tax list is rebuilt with the CREATOR of TaxModel, in the position where
        // writeToParcel placed it.
        globalTax = in.createTypedArrayList(TaxModel.CREATOR);
        taxType = in.readString();
        signatureDetails = in.readParcelable(SignatureDetails.class.getClassLoader());
        totalTax = in.readString();
        taxOn = in.readString();
        discount_type = in.readString();
        // This is the final read and must stay last to mirror writeToParcel.
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static field named CREATOR by reflection when unparceling.
     * Renaming it or making it non-static breaks readParcelable and createTypedArrayList for this
     * type.
     */
    public static final Creator<DetailsOfDetailsEstimate> CREATOR =
            new Creator<DetailsOfDetailsEstimate>() {
                @Override
                public DetailsOfDetailsEstimate createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which holds the read order.
                    return new DetailsOfDetailsEstimate(source);
                }

                @Override
                public DetailsOfDetailsEstimate[] newArray(int size) {
                    // Returns an array of the requested size whose slots start as null. It is used
                    // when an array of this type is unparceled.
                    return new DetailsOfDetailsEstimate[size];
                }
            };

    public String getAdjustment() {
        return adjustment;
    }

    public String getAdminNote() {
        return adminNote;
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes to it also changes this
     * estimate.
     */
    public List<DetailsOfDetailsEstimateAreasItem> getAreas() {
        return areas;
    }

    /**
     * Returns the same reference the field holds, which may be null when the JSON had no
     * attachments key.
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

    /**
     * Exposes the snake_case field discount_type under a camel-case name.
     */
    public String getDiscountType() {
        return discount_type;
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

    public String getFinalLabourCharges() {
        return finalLabourCharges;
    }

    public String getFinalSupplyCharges() {
        return finalSupplyCharges;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    /**
     * Returns the live tax list, which may be null.
     */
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
     * Returns 0 when the key was absent from the JSON.
     */
    public int getIsPercent() {
        return isPercent;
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

    /**
     * Returns the live list of change requests, which may be null.
     */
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

    public DetailsOfDetailsEstimateTagProps getTagProps() {
        return tagProps;
    }

    /**
     * Returns the value read from the JSON key "global_tax_for".
     */
    public String getTaxOn() {
        return taxOn;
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

    /**
     * Stores the given list itself, so later edits by the caller appear here and in the next
     * writeToParcel.
     */
    public void setAreas(List<DetailsOfDetailsEstimateAreasItem> areas) {
        this.areas = areas;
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

    /**
     * Sets discount_type, the field mapped to the JSON key "discount_type".
     */
    public void setDiscountType(String discount_type) {
        this.discount_type = discount_type;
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

    public void setFinalLabourCharges(String finalLabourCharges) {
        this.finalLabourCharges = finalLabourCharges;
    }

    public void setFinalSupplyCharges(String finalSupplyCharges) {
        this.finalSupplyCharges = finalSupplyCharges;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setGlobalTax(ArrayList<TaxModel> globalTax) {
        this.globalTax = globalTax;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setIsPercent(int isPercent) {
        this.isPercent = isPercent;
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

    public void setTagProps(DetailsOfDetailsEstimateTagProps tagProps) {
        this.tagProps = tagProps;
    }

    /**
     * Sets the field that is mapped to the key "global_tax_for".
     */
    public void setTaxOn(String taxOn) {
        this.taxOn = taxOn;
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

    @Override
    public String toString() {
        // Builds debug text by concatenation. Null fields print as "null", and lists and nested
        // objects print through their own toString, so the text grows with the number of areas,
        // tasks and attachments.
        return "DetailsOfDetailsEstimate{" +
                "tenantId='" + tenantId + '\'' +
                ", finalSupplyCharges='" + finalSupplyCharges + '\'' +
                ", city='" + city + '\'' +
                ", clientNote='" + clientNote + '\'' +
                ", isPercent=" + isPercent +
                ", fixedValue='" + fixedValue + '\'' +
                ", areas=" + areas +
                ", type='" + type + '\'' +
                ", estimateNo='" + estimateNo + '\'' +
                ", clientId='" + clientId + '\'' +
                ", estimateStatus='" + estimateStatus + '\'' +
                ", total='" + total + '\'' +
                ", staffId='" + staffId + '\'' +
                ", countryName='" + countryName + '\'' +
                ", currency='" + currency + '\'' +
                ", state='" + state + '\'' +
                ", clientName='" + clientName + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", zip='" + zip + '\'' +
                ", finalLabourCharges='" + finalLabourCharges + '\'' +
                ", estimateType='" + estimateType + '\'' +
                ", adminNote='" + adminNote + '\'' +
                ", estimateId='" + estimateId + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", dicountAmount='" + dicountAmount + '\'' +
                ", termsCondition='" + termsCondition + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", propertyId='" + propertyId + '\'' +
                ", estimateDate='" + estimateDate + '\'' +
                ", percentValue='" + percentValue + '\'' +
                ", street1='" + street1 + '\'' +
                ", street2='" + street2 + '\'' +
                ", subtotal='" + subtotal + '\'' +
                ", tagProps=" + tagProps +
                ", attachments=" + attachments +
                ", photos=" + photos +
                ", adjustment='" + adjustment + '\'' +
                ", countryId='" + countryId + '\'' +
                ", pdf_download='" + pdf_download + '\'' +
                ", invoice_id='" + invoice_id + '\'' +
                ", invoice_no='" + invoice_no + '\'' +
                ", requestChanges=" + requestChanges +
                ", term_contracts_id='" + term_contracts_id + '\'' +
                ", term_contracts_title='" + term_contracts_title + '\'' +
                ", term_contracts_description='" + term_contracts_description + '\'' +
                ", globalTax=" + globalTax +
                ", taxType='" + taxType + '\'' +
                ", signatureDetails=" + signatureDetails +
                ", totalTax='" + totalTax + '\'' +
                ", taxOn='" + taxOn + '\'' +
                ", discount_type='" + discount_type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back, so the two methods
        // must always change together.
        dest.writeString(tenantId);
        dest.writeString(finalSupplyCharges);
        dest.writeString(city);
        dest.writeString(clientNote);
        // writeInt pairs with readInt for the one primitive field.
        dest.writeInt(isPercent);
        dest.writeString(fixedValue);
        // writeTypedList writes a size and then each element through its own writeToParcel. A null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(areas);
        dest.writeString(type);
        dest.writeString(estimateNo);
        dest.writeString(clientId);
        dest.writeString(estimateStatus);
        dest.writeString(total);
        dest.writeString(staffId);
        dest.writeString(countryName);
        dest.writeString(currency);
        dest.writeString(state);
        dest.writeString(clientName);
        dest.writeString(jobTitle);
        dest.writeString(zip);
        dest.writeString(finalLabourCharges);
        dest.writeString(estimateType);
        dest.writeString(adminNote);
        dest.writeString(estimateId);
        dest.writeString(expiryDate);
        dest.writeString(dicountAmount);
        dest.writeString(termsCondition);
        dest.writeString(createdBy);
        dest.writeString(propertyId);
        dest.writeString(estimateDate);
        dest.writeString(percentValue);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(subtotal);
        // writeParcelable records the class name so that readParcelable can find the matching
        // CREATOR. Passing flags through gives the nested object the same write flags as this one.
        dest.writeParcelable(tagProps, flags);
        dest.writeTypedList(attachments);
        dest.writeTypedList(photos);
        dest.writeString(adjustment);
        dest.writeString(countryId);
        dest.writeString(pdf_download);
        dest.writeString(invoice_id);
        dest.writeString(invoice_no);
        dest.writeTypedList(requestChanges);
        dest.writeString(term_contracts_id);
        dest.writeString(term_contracts_title);
        dest.writeString(term_contracts_description);
        dest.writeTypedList(globalTax);
        dest.writeString(taxType);
        // The signature details are written at the same position where the constructor reads them,
        // between taxType and totalTax.
        dest.writeParcelable(signatureDetails, flags);
        dest.writeString(totalTax);
        dest.writeString(taxOn);
        dest.writeString(discount_type);
        // This is the last write. New fields go after it here and after the matching read in the
        // constructor.
        dest.writeParcelable(qbDetails, flags);
    }
}
