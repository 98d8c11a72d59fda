/*
 * Carries a smaller set of post-inspection data parsed from JSON by Gson: estimate, staff, client,
 * property address, notes and the AreaRequestModel items. It uses the same JSON keys that
 * PostInspDetailsResponseModel uses for these fields. It is Parcelable: writeToParcel emits 14
 * strings and then the item list, and the Parcel constructor reads them back in that order, so
 * both sides must change together. No no-arg constructor is declared, so Java code can only
 * construct an instance from a Parcel.
 */
package norrizo.app.Models.TorraBex;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TorraBex.Request.AreaRequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostInspViaDetailData implements Parcelable
{

    /**
     * Comes first in the Parcel; unlike the detail model, this class has no post_inspection_*
     * fields, no project fields, no property_street_2, no pdf link, no tag_props and no
     * request_changes.
     */
    @SerializedName("estimate_id")
    public String estimateId;

    @SerializedName("staff_id")
    public String staffId;

    @SerializedName("staff_name")
    public String staffName;

    @SerializedName("clientid")
    public String clientid;

    @SerializedName("client_name")
    public String clientName;


    /**
     * The address is held as separate street, city, state, zip and country parts with no second
     * street line; nothing in this class joins them together.
     */
    @SerializedName("property_street")
    public String propertyStreet;

    @SerializedName("property_city")
    public String propertyCity;

    @SerializedName("property_state")
    public String propertyState;

    @SerializedName("property_zip")
    public String propertyZip;

    @SerializedName("property_country_id")
    public String propertyCountryId;

    @SerializedName("country_short_name")
    public String countryShortName;

    @SerializedName("country_iso_two")
    public String countryIsoTwo;

    @SerializedName("adminnote")
    public String adminnote;

    @SerializedName("clientnote")
    public String clientnote;

    /**
     * Stays null unless Gson finds an items key or setItems is called; a null list survives the
     * Parcel round trip as null.
     */
    @SerializedName("items")
    public ArrayList<AreaRequestModel> items = null;

    public String getAdminnote() {
        return adminnote;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientid() {
        return clientid;
    }

    public String getClientnote() {
        return clientnote;
    }

    public String getCountryIsoTwo() {
        return countryIsoTwo;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getEstimateId() {
        return estimateId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object.
     */
    public ArrayList<AreaRequestModel> getItems() {
        return items;
    }

    public String getPropertyCity() {
        return propertyCity;
    }

    public String getPropertyCountryId() {
        return propertyCountryId;
    }

    public String getPropertyState() {
        return propertyState;
    }

    public String getPropertyStreet() {
        return propertyStreet;
    }

    public String getPropertyZip() {
        return propertyZip;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setAdminnote(String adminnote) {
        this.adminnote = adminnote;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public void setClientnote(String clientnote) {
        this.clientnote = clientnote;
    }

    public void setCountryIsoTwo(String countryIsoTwo) {
        this.countryIsoTwo = countryIsoTwo;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setItems(ArrayList<AreaRequestModel> items) {
        this.items = items;
    }

    public void setPropertyCity(String propertyCity) {
        this.propertyCity = propertyCity;
    }

    public void setPropertyCountryId(String propertyCountryId) {
        this.propertyCountryId = propertyCountryId;
    }

    public void setPropertyState(String propertyState) {
        this.propertyState = propertyState;
    }

    public void setPropertyStreet(String propertyStreet) {
        this.propertyStreet = propertyStreet;
    }

    public void setPropertyZip(String propertyZip) {
        this.propertyZip = propertyZip;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 strings and then items; the Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(estimateId);
        dest.writeString(staffId);
        dest.writeString(staffName);
        dest.writeString(clientid);
        dest.writeString(clientName);
        dest.writeString(propertyStreet);
        dest.writeString(propertyCity);
        dest.writeString(propertyState);
        dest.writeString(propertyZip);
        dest.writeString(propertyCountryId);
        dest.writeString(countryShortName);
        dest.writeString(countryIsoTwo);
        dest.writeString(adminnote);
        dest.writeString(clientnote);
        // writeTypedList records -1 for a null list; otherwise it records the size, followed by
        // each AreaRequestModel written through its own writeToParcel.
        dest.writeTypedList(items);
    }

    /**
     * This is the only constructor declared, and it mirrors writeToParcel value for value; reading
     * out of order would put strings into the wrong fields and hand the list reader the wrong
     * bytes.
     */
    public PostInspViaDetailData(Parcel in) {

        estimateId = in.readString();
        staffId = in.readString();
        staffName = in.readString();
        clientid = in.readString();
        clientName= in.readString();
        propertyStreet = in.readString();
        propertyCity = in.readString();
        propertyState = in.readString();
        propertyZip= in.readString();
        propertyCountryId= in.readString();
        countryShortName= in.readString();
        countryIsoTwo= in.readString();
        adminnote= in.readString();
        clientnote= in.readString();
        // Passing AreaRequestModel.CREATOR lets the list be rebuilt element by element, and a -1
        // count gives null rather than an empty list.
        items = in.createTypedArrayList(AreaRequestModel.CREATOR);

    }

    /**
     * Android reaches the Parcel constructor only through this static CREATOR; newArray returns an
     * array of null slots.
     */
    public static final Creator<PostInspViaDetailData> CREATOR = new Creator<PostInspViaDetailData>() {
        public PostInspViaDetailData createFromParcel(Parcel in) {
            return new PostInspViaDetailData(in);
        }

        public PostInspViaDetailData[] newArray(int size) {
            return new PostInspViaDetailData[size];
        }
    };
}
