/*
 * Carries one client's contact, company and billing address details, mapped from JSON by Gson
 * through the @SerializedName keys and passed between Android components as a Parcelable. All
 * values are kept as strings, including the id and creation date, and a nested QbDetails object is
 * carried as its own Parcelable. The Parcel constructor and writeToParcel handle the same eighteen
 * strings followed by the QbDetails value in one fixed order. Adding, removing or reordering a
 * field on one side only shifts every later read onto the wrong value.
 */
package norrizo.app.Models.ClientModel;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.QbDetails;

import com.google.gson.annotations.SerializedName;

public class ClientDetailsModel implements Parcelable {

    /**
     * Gson reads and writes only through these annotation keys, so renaming a field leaves the
     * JSON mapping unchanged, while changing an annotation value changes which JSON key is read.
     */
    @SerializedName("client_id")
    public String client_id;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("email")
    public String email;
    @SerializedName("phonenumber")
    public String phonenumber;
    @SerializedName("company")
    public String company;
    @SerializedName("website")
    public String website;
    @SerializedName("datecreated")
    public String datecreated;
    @SerializedName("billing_street")
    public String billing_street;
    @SerializedName("billing_street2")
    public String billing_street2;
    @SerializedName("billing_city")
    public String billing_city;
    @SerializedName("billing_state")
    public String billing_state;
    @SerializedName("billing_state_id")
    public String billing_state_id;
    @SerializedName("billing_zip")
    public String billing_zip;
    @SerializedName("billing_country")
    public String billing_country;
    @SerializedName("billing_country_name")
    public String billing_country_name;
    @SerializedName("icon_background")
    public String icon_background;
    /**
     * The JSON key qb_details maps to the camelCase field, and Gson builds the nested QbDetails
     * from that JSON object.
     */
    @SerializedName("qb_details")
    public QbDetails qbDetails;

    /**
     * Lets callers create an empty instance and fill it through setters; Gson also uses a
     * no-argument constructor when one exists.
     */
    public ClientDetailsModel() {
    }

    /**
     * Restores an instance from a Parcel in exactly the order writeToParcel wrote it; a null
     * string written on the other side comes back as null.
     */
    public ClientDetailsModel(Parcel in) {
        client_id = in.readString();
        tenant_id = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        phonenumber = in.readString();
        company = in.readString();
        website = in.readString();
        datecreated = in.readString();
        billing_street = in.readString();
        billing_street2 = in.readString();
        billing_city = in.readString();
        billing_state = in.readString();
        billing_state_id = in.readString();
        billing_zip = in.readString();
        billing_country = in.readString();
        billing_country_name = in.readString();
        icon_background = in.readString();
        // readParcelable needs a class loader that can see QbDetails to find its CREATOR; a null
        // qbDetails written by writeParcelable reads back as null.
        qbDetails = in.readParcelable(QbDetails.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, and newArray
     * gives typed arrays for parcelled arrays and lists.
     */
    public static final Creator<ClientDetailsModel> CREATOR = new Creator<ClientDetailsModel>() {
        @Override
        public ClientDetailsModel createFromParcel(Parcel in) {
            return new ClientDetailsModel(in);
        }

        @Override
        public ClientDetailsModel[] newArray(int size) {
            return new ClientDetailsModel[size];
        }
    };

    /**
     * The getters and setters below read and write the public fields directly, so callers may
     * equally touch the fields; nothing is validated, converted or trimmed.
     */
    public String getBilling_city() {
        return billing_city;
    }

    public String getBilling_country() {
        return billing_country;
    }

    public String getBilling_country_name() {
        return billing_country_name;
    }

    public String getBilling_state() {
        return billing_state;
    }

    public String getBilling_state_id() {
        return billing_state_id;
    }

    public String getBilling_street() {
        return billing_street;
    }

    public String getBilling_street2() {
        return billing_street2;
    }

    public String getBilling_zip() {
        return billing_zip;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCompany() {
        return company;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIcon_background() {
        return icon_background;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public QbDetails getQbDetails() {
        return qbDetails;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getWebsite() {
        return website;
    }

    public void setBilling_city(String billing_city) {
        this.billing_city = billing_city;
    }

    public void setBilling_country(String billing_country) {
        this.billing_country = billing_country;
    }

    public void setBilling_country_name(String billing_country_name) {
        this.billing_country_name = billing_country_name;
    }

    public void setBilling_state(String billing_state) {
        this.billing_state = billing_state;
    }

    public void setBilling_state_id(String billing_state_id) {
        this.billing_state_id = billing_state_id;
    }

    public void setBilling_street(String billing_street) {
        this.billing_street = billing_street;
    }

    public void setBilling_street2(String billing_street2) {
        this.billing_street2 = billing_street2;
    }

    public void setBilling_zip(String billing_zip) {
        this.billing_zip = billing_zip;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIcon_background(String icon_background) {
        this.icon_background = icon_background;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Returns zero, so no special contents such as file descriptors are reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen strings in declaration order, then the nested QbDetails, matching the
     * Parcel constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(client_id);
        dest.writeString(tenant_id);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(email);
        dest.writeString(phonenumber);
        dest.writeString(company);
        dest.writeString(website);
        dest.writeString(datecreated);
        dest.writeString(billing_street);
        dest.writeString(billing_street2);
        dest.writeString(billing_city);
        dest.writeString(billing_state);
        dest.writeString(billing_state_id);
        dest.writeString(billing_zip);
        dest.writeString(billing_country);
        dest.writeString(billing_country_name);
        dest.writeString(icon_background);
        // writeParcelable records the class name before the object's own data, which is why the
        // reading side supplies a class loader; flags are passed on unchanged to the nested
        // object.
        dest.writeParcelable(qbDetails, flags);
    }
}
