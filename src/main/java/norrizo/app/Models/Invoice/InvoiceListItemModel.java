/*
 * Holds one invoice entry in summary form: identifiers, client name, total, status, a
 * currencySymbol, timeAgo and a single street_address string, plus nested tag, client, contract
 * and qbDetails objects. Gson fills it from the keys in @SerializedName, and it travels between
 * Android components as a Parcelable. The Parcel constructor reads exactly what writeToParcel
 * writes, in the same order, and CREATOR routes incoming parcels to that constructor. The
 * accessors only read or replace the public fields.
 */
package norrizo.app.Models.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ContractDetailsModel;
import norrizo.app.Models.EstimateModels.TagProps;
import norrizo.app.Models.QbDetails;

import com.google.gson.annotations.SerializedName;

public class InvoiceListItemModel implements Parcelable {

    /**
     * Android requires this public static field named CREATOR to unparcel the type, including
     * inside typed lists of it. newArray only allocates an array of nulls.
     */
    public static final Creator<InvoiceListItemModel> CREATOR = new Creator<InvoiceListItemModel>() {
        @Override
        public InvoiceListItemModel createFromParcel(Parcel source) {
            return new InvoiceListItemModel(source);
        }

        @Override
        public InvoiceListItemModel[] newArray(int size) {
            return new InvoiceListItemModel[size];
        }
    };

    /**
     * Key strings must match the list response exactly. A key Gson does not find leaves its field
     * null, and the accessors and parcel code pass that null on unchanged.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("invoice_no")
    public String invoiceNo;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("total")
    public String total;
    @SerializedName("time_ago")
    public String timeAgo;
    @SerializedName("invoice_date")
    public String invoiceDate;
    @SerializedName("invoice_status")
    public String invoiceStatus;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("tag_props")
    public TagProps tagProps;
    @SerializedName("street_address")
    public String street_address;
    @SerializedName("client_details")
    public ClientListModel clientDetails;
    @SerializedName("contract_details")
    public ContractDetailsModel contractDetails;
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    public InvoiceListItemModel() {}

    /**
     * Reads in the order writeToParcel writes: ten strings, then tagProps, street_address and the
     * three nested objects. Any change must be mirrored there, or later fields are read from the
     * wrong position.
     */
    public InvoiceListItemModel(Parcel in) {

        id = in.readString();
        invoiceNo = in.readString();
        tenantId = in.readString();
        clientName = in.readString();
        createdBy = in.readString();
        total = in.readString();
        timeAgo = in.readString();
        invoiceDate = in.readString();
        invoiceStatus = in.readString();
        currencySymbol = in.readString();
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        street_address = in.readString();
        // Each nested object is read with its own class loader so the class name stored in the
        // parcel resolves. A null that was written comes back as null.
        clientDetails = in.readParcelable(ClientListModel.class.getClassLoader());
        contractDetails = in.readParcelable(ContractDetailsModel.class.getClassLoader());
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public String getStreet_address() {
        return street_address;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public ClientListModel getClientDetails() {
        return clientDetails;
    }

    public void setClientDetails(ClientListModel clientDetails) {
        this.clientDetails = clientDetails;
    }

    public ContractDetailsModel getContractDetails() {
        return contractDetails;
    }

    public void setContractDetails(ContractDetailsModel contractDetails) {
        this.contractDetails = contractDetails;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    public void setQbDetails(QbDetails qbDetails) {
        this.qbDetails = qbDetails;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcelled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields with no presence flags, since writeString and writeParcelable both
     * encode null themselves. flags is handed on to each nested object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(invoiceNo);
        dest.writeString(tenantId);
        dest.writeString(clientName);
        dest.writeString(createdBy);
        dest.writeString(total);
        dest.writeString(timeAgo);
        dest.writeString(invoiceDate);
        dest.writeString(invoiceStatus);
        dest.writeString(currencySymbol);
        dest.writeParcelable(tagProps, flags);
        dest.writeString(street_address);
        dest.writeParcelable(clientDetails, flags);
        dest.writeParcelable(contractDetails, flags);
        dest.writeParcelable(qbDetails, flags);
    }
}
