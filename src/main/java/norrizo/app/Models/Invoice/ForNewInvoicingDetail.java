/*
 * Holds client, property, job, contract and line-item data that Gson reads from the annotated keys
 * and that Android components can pass around as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: the writer emits fields in one fixed sequence, and the constructor
 * reads them back in that same sequence. The visit id list, the nested ContractDetails and the
 * typed ProductServiceLineItem list each use their own Parcel calls. Getters and setters just wrap
 * the public fields.
 */
package norrizo.app.Models.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ContractDetails;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForNewInvoicingDetail  implements Parcelable {

    @SerializedName("client_id")
    public String clientId;
    @SerializedName("client_name")
    public String clientName;
    @SerializedName("property_street")
    public String propertyStreet;
    @SerializedName("property_street_2")
    public String propertyStreet2;
    @SerializedName("property_city")
    public String propertyCity;
    /**
     * State and country each arrive as a name and an id in separate fields. They are stored
     * independently and are not cross-checked.
     */
    @SerializedName("property_state")
    public String propertyState;
    @SerializedName("property_state_id")
    public String propertyStateId;
    @SerializedName("property_zip")
    public String propertyZip;
    @SerializedName("property_country")
    public String propertyCountry;
    @SerializedName("property_country_id")
    public String propertyCountryId;
    @SerializedName("property_id")
    public String propertyId;
    @SerializedName("job_visit_ids")
    public ArrayList<String> jobVisitIds = null;
    @SerializedName("job_id")
    public String jobId;
    @SerializedName("job_display_name")
    public String job_display_name;
    @SerializedName("contract_details")
    public ContractDetails contractDetails;
    @SerializedName("line_item_details")
    public ArrayList<ProductServiceLineItem> lineItemDetails = null;

    /**
     * Must read in exactly the order writeToParcel writes: job_display_name first, then the client
     * and property strings, the visit id list, jobId, contractDetails and finally the line items.
     * Adding or moving a field on only one side shifts every later read.
     */
    public ForNewInvoicingDetail(Parcel in) {
        job_display_name = in.readString();
        clientId = in.readString();
        clientName = in.readString();
        propertyStreet = in.readString();
        propertyStreet2 = in.readString();
        propertyCity = in.readString();
        propertyState = in.readString();
        propertyStateId = in.readString();
        propertyZip = in.readString();
        propertyCountry = in.readString();
        propertyCountryId = in.readString();
        propertyId = in.readString();
        // createStringArrayList returns null when a null list was written, so a null jobVisitIds
        // survives the round trip as null, not as an empty list.
        jobVisitIds = in.createStringArrayList();
        jobId = in.readString();
        // Passes ContractDetails's own class loader so the nested Parcelable's class can be
        // resolved when it is read back. If null was written, this returns null.
        contractDetails = in.readParcelable(ContractDetails.class.getClassLoader());
        // Relies on ProductServiceLineItem exposing a CREATOR, which rebuilds each element. A null
        // list written by writeTypedList comes back as null.
        lineItemDetails = in.createTypedArrayList(ProductServiceLineItem.CREATOR);
    }

    /**
     * The platform uses this factory to rebuild instances from a Parcel and to allocate arrays of
     * them. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ForNewInvoicingDetail> CREATOR = new Creator<ForNewInvoicingDetail>() {
        @Override
        public ForNewInvoicingDetail createFromParcel(Parcel in) {
            return new ForNewInvoicingDetail(in);
        }

        @Override
        public ForNewInvoicingDetail[] newArray(int size) {
            return new ForNewInvoicingDetail[size];
        }
    };

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public ContractDetails getContractDetails() {
        return contractDetails;
    }

    public String getJobId() {
        return jobId;
    }

    public ArrayList<String> getJobVisitIds() {
        return jobVisitIds;
    }

    public String getJob_display_name() {
        return job_display_name;
    }

    public ArrayList<ProductServiceLineItem> getLineItemDetails() {
        return lineItemDetails;
    }

    public String getPropertyCity() {
        return propertyCity;
    }

    public String getPropertyCountry() {
        return propertyCountry;
    }

    public String getPropertyCountryId() {
        return propertyCountryId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyState() {
        return propertyState;
    }

    public String getPropertyStateId() {
        return propertyStateId;
    }

    public String getPropertyStreet() {
        return propertyStreet;
    }

    public String getPropertyStreet2() {
        return propertyStreet2;
    }

    public String getPropertyZip() {
        return propertyZip;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }


    public void setContractDetails(ContractDetails contractDetails) {
        this.contractDetails = contractDetails;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobVisitIds(ArrayList<String> jobVisitIds) {
        this.jobVisitIds = jobVisitIds;
    }

    public void setJob_display_name(String job_display_name) {
        this.job_display_name = job_display_name;
    }

    public void setLineItemDetails(ArrayList<ProductServiceLineItem> lineItemDetails) {
        this.lineItemDetails = lineItemDetails;
    }

    public void setPropertyCity(String propertyCity) {
        this.propertyCity = propertyCity;
    }

    public void setPropertyCountry(String propertyCountry) {
        this.propertyCountry = propertyCountry;
    }

    public void setPropertyCountryId(String propertyCountryId) {
        this.propertyCountryId = propertyCountryId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyState(String propertyState) {
        this.propertyState = propertyState;
    }

    public void setPropertyStateId(String propertyStateId) {
        this.propertyStateId = propertyStateId;
    }

    public void setPropertyStreet(String propertyStreet) {
        this.propertyStreet = propertyStreet;
    }

    public void setPropertyStreet2(String propertyStreet2) {
        this.propertyStreet2 = propertyStreet2;
    }

    public void setPropertyZip(String propertyZip) {
        this.propertyZip = propertyZip;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special objects such as file descriptors in the flattened
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order mirrors the Parcel constructor. job_display_name goes first even though
        // it is declared later in the class.
        parcel.writeString(job_display_name);
        parcel.writeString(clientId);
        parcel.writeString(clientName);
        parcel.writeString(propertyStreet);
        parcel.writeString(propertyStreet2);
        parcel.writeString(propertyCity);
        parcel.writeString(propertyState);
        parcel.writeString(propertyStateId);
        parcel.writeString(propertyZip);
        parcel.writeString(propertyCountry);
        parcel.writeString(propertyCountryId);
        parcel.writeString(propertyId);
        parcel.writeStringList(jobVisitIds);
        parcel.writeString(jobId);
        // Passes the same flags on to ContractDetails. writeParcelable stores the class name ahead
        // of the data, which is why the reading side supplies a class loader.
        parcel.writeParcelable(contractDetails, i);
        parcel.writeTypedList(lineItemDetails);
    }
}
