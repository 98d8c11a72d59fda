/*
 * Holds the full detail of one post-inspection record as parsed from JSON, with Gson mapping the
 * server's post_inspection_* keys onto torraBex* fields and the other keys onto similarly named
 * ones. Besides flat strings for staff, client, project, estimate, property address and notes, it
 * nests a TagProps object, a list of AreaRequestModel items and a list of ChangeRequestObj
 * entries. It is Parcelable so it can be handed between Android components. writeToParcel emits 28
 * strings, then the TagProps, then the two lists, and the Parcel constructor reads them back in
 * exactly that order. Android reaches that constructor through the static CREATOR.
 */
package norrizo.app.Models.TorraBex;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.ChangeRequestObj;
import norrizo.app.Models.EstimateModels.TagProps;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostInspDetailsResponseModel implements Parcelable
{
    /**
     * JSON key post_inspection_id lands here, and this is the first value written to the Parcel.
     */
    @SerializedName("post_inspection_id")
    public String torraBexId;

    @SerializedName("staff_id")
    public String staffId;

    @SerializedName("staff_name")
    public String staffName;

    @SerializedName("clientid")
    public String clientid;

    @SerializedName("client_name")
    public String clientName;

    /**
     * The post_inspection_title, _number, _status, _type and _date keys fill the torraBex-named
     * fields; post_inspection_type_name keeps the key's own name as its field name.
     */
    @SerializedName("post_inspection_title")
    public String torraBexTitle;

    @SerializedName("post_inspection_number")
    public String torraBexNumber;

    @SerializedName("post_inspection_status")
    public String torraBexStatus;

    @SerializedName("post_inspection_type")
    public String torraBexType;

    @SerializedName("post_inspection_type_name")
    public String post_inspection_type_name;

    @SerializedName("post_inspection_date")
    public String torraBexDate;

    /**
     * Comes from a separate key from post_inspection_date and is kept as the raw string the server
     * sends; nothing in this class parses it.
     */
    @SerializedName("created_on")
    public String created_on;

    @SerializedName("project_id")
    public String projectId;

    @SerializedName("estimate_id")
    public String estimateId;

    /**
     * Filled from the estimate_number key; its getter and setter use the same spelling as the
     * field.
     */
    @SerializedName("estimate_number")
    public String estiamteNumber;

    @SerializedName("project_name")
    public String projectName;

    @SerializedName("property_id")
    public String propertyId;

    @SerializedName("property_street")
    public String propertyStreet;

    /**
     * property_street_2, created_on and requestChanges have getters but no setters, so they change
     * only through Gson, the Parcel constructor or direct access to the public field.
     */
    @SerializedName("property_street_2")
    public String property_street_2;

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
    @SerializedName("pdf_download")
    public String pdf_download;

    /**
     * Explicitly null: it stays null when the object comes from the no-arg constructor or when
     * Gson finds no items key, and a Parcel round trip keeps that null, so callers must check
     * before iterating.
     */
    @SerializedName("items")
    public ArrayList<AreaRequestModel> items = null;

      /**
       * Nested tag settings, written with writeParcelable, which records the class so
       * readParcelable can rebuild it; a null value survives the round trip as null.
       */
      @SerializedName("tag_props")
    public TagProps tagProps;

    /**
     * Follows the same null rule as items and is parcelled as a typed list rebuilt through
     * ChangeRequestObj.CREATOR.
     */
    @SerializedName("request_changes")
    public ArrayList<ChangeRequestObj> requestChanges = null;

    /**
     * Gson builds instances through this constructor, and every field starts null until it is set.
     */
    public PostInspDetailsResponseModel() {
    }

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

    public String getCreated_on() {
        return created_on;
    }

    public String getEstiamteNumber() {
        return estiamteNumber;
    }

    public String getEstimateId() {
        return estimateId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public ArrayList<AreaRequestModel> getItems() {
        return items;
    }

    public String getPdf_download() {
        return pdf_download;
    }

    public String getTorraBexDate() {
        return torraBexDate;
    }

    public String getTorraBexId() {
        return torraBexId;
    }

    public String getTorraBexNumber() {
        return torraBexNumber;
    }

    public String getTorraBexStatus() {
        return torraBexStatus;
    }

    public String getTorraBexTitle() {
        return torraBexTitle;
    }

    public String getTorraBexType() {
        return torraBexType;
    }

    public String getPost_inspection_type_name() {
        return post_inspection_type_name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPropertyCity() {
        return propertyCity;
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

    public String getPropertyStreet() {
        return propertyStreet;
    }

    public String getPropertyZip() {
        return propertyZip;
    }

    public String getProperty_street_2() {
        return property_street_2;
    }

    public ArrayList<ChangeRequestObj> getRequestChanges() {
        return requestChanges;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public TagProps getTagProps() {
        return tagProps;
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

    public void setEstiamteNumber(String estiamteNumber) {
        this.estiamteNumber = estiamteNumber;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setItems(ArrayList<AreaRequestModel> items) {
        this.items = items;
    }

    public void setPdf_download(String pdf_download) {
        this.pdf_download = pdf_download;
    }

    public void setTorraBexDate(String torraBexDate) {
        this.torraBexDate = torraBexDate;
    }

    public void setTorraBexId(String torraBexId) {
        this.torraBexId = torraBexId;
    }

    public void setTorraBexNumber(String torraBexNumber) {
        this.torraBexNumber = torraBexNumber;
    }

    public void setTorraBexStatus(String torraBexStatus) {
        this.torraBexStatus = torraBexStatus;
    }

    public void setTorraBexTitle(String torraBexTitle) {
        this.torraBexTitle = torraBexTitle;
    }

    public void setTorraBexType(String torraBexType) {
        this.torraBexType = torraBexType;
    }

    public void setPost_inspection_type_name(String post_inspection_type_name) {
        this.post_inspection_type_name = post_inspection_type_name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPropertyCity(String propertyCity) {
        this.propertyCity = propertyCity;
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

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    /**
     * Returning zero tells Android that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: 28 strings, then tagProps, then items, then
     * requestChanges. Inserting a field means inserting it at the same spot in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(torraBexId);
        dest.writeString(staffId);
        dest.writeString(staffName);
        dest.writeString(clientid);
        dest.writeString(clientName);
        dest.writeString(torraBexTitle);
        dest.writeString(torraBexNumber);
        dest.writeString(torraBexStatus);
        dest.writeString(torraBexType);
        dest.writeString(post_inspection_type_name);
        dest.writeString(torraBexDate);
        dest.writeString(created_on);
        dest.writeString(projectId);
        dest.writeString(estimateId);
        dest.writeString(estiamteNumber);
        dest.writeString(projectName);
        dest.writeString(propertyId);
        dest.writeString(propertyStreet);
        dest.writeString(property_street_2);
        dest.writeString(propertyCity);
        dest.writeString(propertyState);
        dest.writeString(propertyZip);
        dest.writeString(propertyCountryId);
        dest.writeString(countryShortName);
        dest.writeString(countryIsoTwo);
        dest.writeString(adminnote);
        dest.writeString(clientnote);
        dest.writeString(pdf_download);
        // The flags are passed on so that TagProps is written with the same flags as this object.
        dest.writeParcelable(tagProps, flags);
        // A null list is written as a count of -1 and read back as null; otherwise each element is
        // written through its own writeToParcel.
        dest.writeTypedList(items);
        dest.writeTypedList(requestChanges);
    }

    /**
     * Reads each value back in writeToParcel order; if the two orders drift apart, strings land in
     * the wrong fields and the nested reads at the end consume the wrong bytes.
     */
    public PostInspDetailsResponseModel(Parcel in) {

        torraBexId = in.readString();
        staffId = in.readString();
        staffName = in.readString();
        clientid = in.readString();
        clientName= in.readString();
        torraBexTitle = in.readString();
        torraBexNumber = in.readString();
        torraBexStatus = in.readString();
        torraBexType= in.readString();
        post_inspection_type_name= in.readString();
        torraBexDate = in.readString();
        created_on = in.readString();
        projectId= in.readString();
        estimateId= in.readString();
        estiamteNumber= in.readString();
        projectName= in.readString();
        propertyId= in.readString();
        propertyStreet = in.readString();
        property_street_2 = in.readString();
        propertyCity = in.readString();
        propertyState = in.readString();
        propertyZip= in.readString();
        propertyCountryId= in.readString();
        countryShortName= in.readString();
        countryIsoTwo= in.readString();
        adminnote= in.readString();
        clientnote= in.readString();
        pdf_download= in.readString();
        // Passing TagProps' class loader lets readParcelable find the class whose name was
        // recorded in the Parcel.
        tagProps =  in.readParcelable(TagProps.class.getClassLoader());
        // AreaRequestModel.CREATOR rebuilds each element, and a -1 count yields null instead of an
        // empty list.
        items = in.createTypedArrayList(AreaRequestModel.CREATOR);
        requestChanges= in.createTypedArrayList(ChangeRequestObj.CREATOR);
    }

    /**
     * Android finds this static field by name to unparcel the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<PostInspDetailsResponseModel> CREATOR = new Creator<PostInspDetailsResponseModel>() {
        public PostInspDetailsResponseModel createFromParcel(Parcel in) {
            return new PostInspDetailsResponseModel(in);
        }

        public PostInspDetailsResponseModel[] newArray(int size) {
            return new PostInspDetailsResponseModel[size];
        }
    };
}
