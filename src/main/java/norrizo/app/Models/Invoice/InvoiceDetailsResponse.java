/*
 * Holds the full detail of one invoice as received in a JSON response, and lets it travel between
 * Android components as a Parcelable. Gson fills the public fields by matching each
 * @SerializedName key and leaves a field null when its key is absent. The getters and setters only
 * read or replace those same fields. The Parcel constructor and writeToParcel are a pair that must
 * walk the fields in exactly the same order with the same kind of read or write, since a Parcel
 * carries no field names. CREATOR hands incoming parcels to that constructor, and nested objects
 * and lists are flattened by their own Parcelable code.
 */
package norrizo.app.Models.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.EstimateModels.TagProps;
import norrizo.app.Models.QbDetails;
import norrizo.app.Models.SignatureDetails;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceDetailsResponse implements Parcelable {


    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling this type,
     * including elements of typed lists, so it must stay public static final. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<InvoiceDetailsResponse> CREATOR = new Creator<InvoiceDetailsResponse>() {
        @Override
        public InvoiceDetailsResponse createFromParcel(Parcel source) {
            return new InvoiceDetailsResponse(source);
        }

        @Override
        public InvoiceDetailsResponse[] newArray(int size) {
            return new InvoiceDetailsResponse[size];
        }
    };

    /**
     * Every key string below must match the response JSON character for character, because Gson
     * maps by the annotation value and not by the Java field name. Renaming a field is harmless,
     * but editing a key leaves that field null without any error.
     */
    @SerializedName("invoice_id")
    public String invoiceId;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("invoice_date")
    public String invoiceDate;
    @SerializedName("due_date")
    public String dueDate;
    @SerializedName("invoice_no")
    public String invoiceNo;
    @SerializedName("staff_id")
    public String staffId;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("property_id")
    public String propertyId;
    @SerializedName("street_1")
    public String street1;
    @SerializedName("street_2")
    public String street_2;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("zip")
    public String zip;
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("currency")
    public String currency;
    @SerializedName("admin_note")
    public String adminNote;
    @SerializedName("client_note")
    public String clientNote;
    @SerializedName("terms_condition")
    public String termsCondition;
    @SerializedName("subtotal")
    public String subtotal;
    /**
     * Declared as a boxed Integer so an absent or null JSON value stays null instead of becoming
     * 0. The parcel code keeps that distinction with a presence byte written ahead of the int.
     */
    @SerializedName("is_percent")
    public Integer isPercent;
    @SerializedName("percent_value")
    public String percentValue;
    @SerializedName("fixed_value")
    public String fixedValue;
    /**
     * Gson maps only this exact key spelling onto the field, so the annotation value must keep it
     * as written even though the Java name could change.
     */
    @SerializedName("dicount_amount")
    public String dicountAmount;
    @SerializedName("adjustment")
    public String adjustment;
    @SerializedName("total")
    public String total;
    @SerializedName("tax_type")
    public String taxType;
    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("po_number")
    public String poNumber;
    @SerializedName("total_left_to_pay")
    public String totalLeftToPay;
    @SerializedName("invoice_status")
    public String invoiceStatus;
    @SerializedName("pdf_download")
    public String pdf_download;
    @SerializedName("is_deleteable")
    public String is_deleteable;
    /**
     * Nested objects like this one are built by Gson as their own types and parcelled with
     * writeParcelable and readParcelable, so any of them may be null after either path.
     */
    @SerializedName("tag_props")
    public TagProps tagProps;
    @SerializedName("total_tax")
    public String totalTax;
    @SerializedName("invoice_status_id")
    public String invoice_status_id;
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("job_display_name")
    public String jobDisplayName;
    @SerializedName("billing_address")
    public PropertiesList billing_address;
    @SerializedName("term_contracts_id")
    public String term_contracts_id;
    @SerializedName("term_contracts_title")
    public String term_contracts_title;
    @SerializedName("term_contracts_description")
    public String term_contracts_description;
    /**
     * List fields start null and stay null when the response omits the key, so callers must
     * null-check before iterating. The parcel code keeps null apart from empty: writeTypedList
     * records a length of -1 for null, and createTypedArrayList turns that back into null.
     * Declaration order here does not set parcel order; only the constructor and writeToParcel do,
     * and they place globalTax right after total.
     */
    @SerializedName("global_tax")
    public ArrayList<TaxModel> globalTax = null;
    @SerializedName("item_list")
    public ArrayList<ProductServiceLineItem> itemList = null;
    @SerializedName("payments")
    public ArrayList<PaymentListItem> payments = null;
    @SerializedName("attachments")
    public ArrayList<CommonAttachmentModel> attachments = null;
    @SerializedName("photos")
    public ArrayList<CommonAttachmentModel> photos = null;
    @SerializedName("empty_data_details_for_line_items")
    public EmptyScreenData emptyScreenForLineItems;
    @SerializedName("empty_data_details_for_payments")
    public EmptyScreenData emptyScreenForLinePayments;
    @SerializedName("signature_details")
    public SignatureDetails signatureDetails;
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    /**
     * Gson can create the object through this no-arg constructor and then assign fields, so every
     * field starts null until a matching key is found.
     */
    public InvoiceDetailsResponse() {}

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading values strictly in the
     * order they were written. Adding, removing or reordering one read here without the same
     * change there shifts every later read onto the wrong bytes. That gives wrong strings or a
     * runtime exception.
     */
    public InvoiceDetailsResponse(Parcel in) {
        invoiceId = in.readString();
        tenantId = in.readString();
        clientId = in.readString();
        clientName = in.readString();
        invoiceDate = in.readString();
        dueDate = in.readString();
        invoiceNo = in.readString();
        staffId = in.readString();
        createdBy = in.readString();
        propertyId = in.readString();
        street1 = in.readString();
        street_2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        countryId = in.readString();
        countryName = in.readString();
        currency = in.readString();
        adminNote = in.readString();
        clientNote = in.readString();
        termsCondition = in.readString();
        subtotal = in.readString();
        // Reads the presence byte written for isPercent. A 0 means the value was null and no int
        // follows; any other value means the next int is the value. Example: isPercent = 1 was
        // written as byte 1 then int 1, so this branch reads 1. A null was written as byte 0
        // alone, so the next read is already percentValue's string.
        if (in.readByte() == 0) {
            isPercent = null;
        } else {
            isPercent = in.readInt();
        }
        percentValue = in.readString();
        fixedValue = in.readString();
        dicountAmount = in.readString();
        adjustment = in.readString();
        total = in.readString();
        // globalTax is read here, between total and taxType, to mirror writeToParcel. A list
        // written as null returns as null, and an empty list returns as an empty ArrayList.
        globalTax = in.createTypedArrayList(TaxModel.CREATOR);
        taxType = in.readString();
        discountType = in.readString();
        poNumber = in.readString();
        totalLeftToPay = in.readString();
        invoiceStatus = in.readString();
        pdf_download = in.readString();
        is_deleteable = in.readString();
        // Passing the type's class loader lets readParcelable resolve the concrete class name
        // stored in the parcel. A null written by writeParcelable comes back as null.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        totalTax = in.readString();
        itemList = in.createTypedArrayList(ProductServiceLineItem.CREATOR);
        payments = in.createTypedArrayList(PaymentListItem.CREATOR);
        // invoice_status_id is read between the payments and attachments lists, apart from
        // invoiceStatus, because that is where writeToParcel places it.
        invoice_status_id = in.readString();
        attachments = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        photos = in.createTypedArrayList(CommonAttachmentModel.CREATOR);
        jobId = in.readString();
        jobDisplayName = in.readString();
        // The two EmptyScreenData values come back in the order written, line items first and then
        // payments. Swapping these two lines would silently exchange them, since both have the
        // same type.
        emptyScreenForLineItems = in.readParcelable(EmptyScreenData.class.getClassLoader());
        emptyScreenForLinePayments = in.readParcelable(EmptyScreenData.class.getClassLoader());
        billing_address = in.readParcelable(PropertiesList.class.getClassLoader());
        term_contracts_id = in.readString();
        term_contracts_title = in.readString();
        term_contracts_description = in.readString();
        signatureDetails = in.readParcelable(SignatureDetails.class.getClassLoader());
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    /**
     * The accessors below read or replace the public fields directly, with no copying or
     * validation. A returned list is the very instance this object holds, so changes made through
     * it show up here.
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet_2() {
        return street_2;
    }

    public void setStreet_2(String street_2) {
        this.street_2 = street_2;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAdminNote() {
        return adminNote;
    }

    public void setAdminNote(String adminNote) {
        this.adminNote = adminNote;
    }

    public String getClientNote() {
        return clientNote;
    }

    public void setClientNote(String clientNote) {
        this.clientNote = clientNote;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * Returns null when the response carried no is_percent value, so unboxing the result into an
     * int without a null check throws NullPointerException.
     */
    public Integer getIsPercent() {
        return isPercent;
    }

    public void setIsPercent(Integer isPercent) {
        this.isPercent = isPercent;
    }

    public String getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String fixedValue) {
        this.fixedValue = fixedValue;
    }

    public String getDicountAmount() {
        return dicountAmount;
    }

    public void setDicountAmount(String dicountAmount) {
        this.dicountAmount = dicountAmount;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * globalTax, taxType, discountType, jobId, jobDisplayName and qbDetails have getters only.
     * They are filled by Gson, by the Parcel constructor or by direct field access.
     */
    public ArrayList<TaxModel> getGlobalTax() {
        return globalTax;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getTotalLeftToPay() {
        return totalLeftToPay;
    }

    public void setTotalLeftToPay(String totalLeftToPay) {
        this.totalLeftToPay = totalLeftToPay;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getPdf_download() {
        return pdf_download;
    }

    public void setPdf_download(String pdf_download) {
        this.pdf_download = pdf_download;
    }

    public String getIs_deleteable() {
        return is_deleteable;
    }

    public void setIs_deleteable(String is_deleteable) {
        this.is_deleteable = is_deleteable;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public ArrayList<ProductServiceLineItem> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ProductServiceLineItem> itemList) {
        this.itemList = itemList;
    }

    public ArrayList<PaymentListItem> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<PaymentListItem> payments) {
        this.payments = payments;
    }

    public String getInvoice_status_id() {
        return invoice_status_id;
    }

    public void setInvoice_status_id(String invoice_status_id) {
        this.invoice_status_id = invoice_status_id;
    }

    public ArrayList<CommonAttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<CommonAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<CommonAttachmentModel> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<CommonAttachmentModel> photos) {
        this.photos = photos;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobDisplayName() {
        return jobDisplayName;
    }

    public EmptyScreenData getEmptyScreenForLineItems() {
        return emptyScreenForLineItems;
    }

    public void setEmptyScreenForLineItems(EmptyScreenData emptyScreenForLineItems) {
        this.emptyScreenForLineItems = emptyScreenForLineItems;
    }

    public EmptyScreenData getEmptyScreenForLinePayments() {
        return emptyScreenForLinePayments;
    }

    public void setEmptyScreenForLinePayments(EmptyScreenData emptyScreenForLinePayments) {
        this.emptyScreenForLinePayments = emptyScreenForLinePayments;
    }

    public PropertiesList getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(PropertiesList billing_address) {
        this.billing_address = billing_address;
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

    public SignatureDetails getSignatureDetails() {
        return signatureDetails;
    }

    public void setSignatureDetails(SignatureDetails signatureDetails) {
        this.signatureDetails = signatureDetails;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in this object's parcelled
     * form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. Strings and nested
     * Parcelables may be null because writeString and writeParcelable encode null themselves.
     * writeTypedList stores elements without class names, so the reader must supply each element
     * type's CREATOR, as the constructor does.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceId);
        dest.writeString(tenantId);
        dest.writeString(clientId);
        dest.writeString(clientName);
        dest.writeString(invoiceDate);
        dest.writeString(dueDate);
        dest.writeString(invoiceNo);
        dest.writeString(staffId);
        dest.writeString(createdBy);
        dest.writeString(propertyId);
        dest.writeString(street1);
        dest.writeString(street_2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(currency);
        dest.writeString(adminNote);
        dest.writeString(clientNote);
        dest.writeString(termsCondition);
        dest.writeString(subtotal);
        // A presence byte goes first because a Parcel int cannot hold null: byte 0 alone for null,
        // or byte 1 followed by the int otherwise.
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
        dest.writeTypedList(globalTax);
        dest.writeString(taxType);
        dest.writeString(discountType);
        dest.writeString(poNumber);
        dest.writeString(totalLeftToPay);
        dest.writeString(invoiceStatus);
        dest.writeString(pdf_download);
        dest.writeString(is_deleteable);
        // flags is passed through so nested objects see the same write context, such as
        // PARCELABLE_WRITE_RETURN_VALUE, that this object received.
        dest.writeParcelable(tagProps, flags);
        dest.writeString(totalTax);
        dest.writeTypedList(itemList);
        dest.writeTypedList(payments);
        dest.writeString(invoice_status_id);
        dest.writeTypedList(attachments);
        dest.writeTypedList(photos);
        dest.writeString(jobId);
        dest.writeString(jobDisplayName);
        dest.writeParcelable(emptyScreenForLineItems, flags);
        dest.writeParcelable(emptyScreenForLinePayments, flags);
        dest.writeParcelable(billing_address, flags);
        dest.writeString(term_contracts_id);
        dest.writeString(term_contracts_title);
        dest.writeString(term_contracts_description);
        // signatureDetails and qbDetails are the last two values written. Any field appended after
        // them needs a matching read appended at the end of the constructor.
        dest.writeParcelable(signatureDetails, flags);
        dest.writeParcelable(qbDetails, flags);

    }
}
