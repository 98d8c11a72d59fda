/*
 * Holds one summary row of an estimate as decoded by Gson, binding each field to a JSON key with
 * @SerializedName, along with the nested tag, client, contract and qb details objects. It can be
 * passed between Android components as a Parcelable. writeToParcel writes the thirteen strings and
 * then the four nested objects in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR is what the framework calls to rebuild an item.
 */
package norrizo.app.Models.EstimateModels;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ContractDetailsModel;
import norrizo.app.Models.QbDetails;

import com.google.gson.annotations.SerializedName;

public class EstimateListItem implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("estimate_no")
    public String estimateNo;
    @SerializedName("estimate_type")
    public String estimateType;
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
    @SerializedName("estimate_date")
    public String estimateDate;
    @SerializedName("estimate_status")
    public String estimateStatus;
    @SerializedName("currency_symbol")
    public String currency_symbol;
    @SerializedName("street_address")
    public String street_address;

    @SerializedName("tag_props")
    public TagProps tagProps;
    @SerializedName("client_details")
    public ClientListModel clientDetails;
    @SerializedName("contract_details")
    public ContractDetailsModel contractDetails;
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    /**
     * A no-argument constructor for Gson, which then fills the fields from the JSON keys.
     */
    public EstimateListItem() {}

    /**
     * Creates an item with only id set and every other field null, so code holding such an item
     * must not assume that title, total or the nested details are present.
     */
    public EstimateListItem(String id) {
        this.id = id;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getEstimateDate() {
        return estimateDate;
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

    public String getId() {
        return id;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    public String getStreet_address() {
        return street_address;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setQbDetails(QbDetails qbDetails) {
        this.qbDetails = qbDetails;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel holds values by
     * position only. For example, swapping the first two reads here but not in writeToParcel would
     * put the title into id and the id into title.
     */
    public EstimateListItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        estimateNo = in.readString();
        estimateType = in.readString();
        tenantId = in.readString();
        clientName = in.readString();
        createdBy = in.readString();
        total = in.readString();
        timeAgo = in.readString();
        estimateDate = in.readString();
        estimateStatus = in.readString();
        currency_symbol = in.readString();
        street_address = in.readString();
        // Each nested object is resolved through its own class loader and CREATOR; a null written
        // by writeParcelable reads back as null, so any of these four may be null after a round
        // trip.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        clientDetails = in.readParcelable(ClientListModel.class.getClassLoader());
        contractDetails = in.readParcelable(ContractDetailsModel.class.getClassLoader());
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    /**
     * Writes the strings first and then the nested objects, mirroring the constructor; flags is
     * forwarded so the nested writeToParcel calls receive the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(estimateNo);
        dest.writeString(estimateType);
        dest.writeString(tenantId);
        dest.writeString(clientName);
        dest.writeString(createdBy);
        dest.writeString(total);
        dest.writeString(timeAgo);
        dest.writeString(estimateDate);
        dest.writeString(estimateStatus);
        dest.writeString(currency_symbol);
        dest.writeString(street_address);
        dest.writeParcelable(tagProps, flags);
        dest.writeParcelable(clientDetails, flags);
        dest.writeParcelable(contractDetails, flags);
        dest.writeParcelable(qbDetails, flags);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored client object itself, not a copy, so changes made through the result
     * alter this item.
     */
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

    /**
     * The framework finds this field by name. createFromParcel calls the Parcel constructor, and
     * newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<EstimateListItem> CREATOR = new Creator<EstimateListItem>() {
        @Override
        public EstimateListItem createFromParcel(Parcel in) {
            return new EstimateListItem(in);
        }

        @Override
        public EstimateListItem[] newArray(int size) {
            return new EstimateListItem[size];
        }
    };

}
