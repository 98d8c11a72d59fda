/*
 * Carries one property's address, identifiers and access codes as plain strings. Gson fills it
 * from the JSON keys named in the annotations, or callers fill it through the shorter
 * constructors. It can move between Android components as a Parcelable or through Java
 * serialization. The Parcel constructor and writeToParcel share one fixed field order, so any
 * field added or moved must be changed in both.
 */
package norrizo.app.Models.ClientModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both interfaces are implemented, so an instance can go into a Bundle either as a Parcelable or
 * as a Serializable; every field is a String, so Java serialization needs no extra handling.
 */
public class PropertiesList implements Parcelable, Serializable {

    @SerializedName("property_id")
    public String property_id;
    @SerializedName("tenant_id")
    public String tenant_id;
    @SerializedName("client_id")
    public String client_id;
    /**
     * The Java name street1 differs from the JSON key street_1; Gson goes by the annotation, so
     * renaming the field does not change the JSON mapping.
     */
    @SerializedName("street_1")
    public String street1;
    @SerializedName("street_2")
    public String street_2;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("state_id")
    public String state_id;
    @SerializedName("zip")
    public String zip;
    @SerializedName("country_id")
    public String country_id;
    @SerializedName("country")
    public String country;
    @SerializedName("lockbox_code")
    public String lockbox_code;
    @SerializedName("gate_code")
    public String gate_code;

    /**
     * Gson instantiates through a no-argument constructor when one exists, so every field starts
     * as null until the parsed JSON sets it.
     */
    public PropertiesList()
    {

    }

    /**
     * Sets only the five address parts; property_id, tenant_id, client_id, state_id, country_id,
     * country and both codes stay null.
     */
    public PropertiesList(String street1,  String street_2, String city,String state, String zip) {
        this.street1 = street1;
        this.street_2 = street_2;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    public PropertiesList(String street1, String street_2, String city, String state, String zip, String country) {
        this.street1 = street1;
        this.street_2 = street_2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    /**
     * The gate code comes before the lockbox code in the parameter list, which is the reverse of
     * the field declaration order, so callers must pass them in this order.
     */
    public PropertiesList(String street1, String street_2, String city, String state, String zip, String country, String gate_code, String lockbox_code) {
        this.street1 = street1;
        this.street_2 = street_2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.gate_code = gate_code;
        this.lockbox_code = lockbox_code;

    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel writes them; a field out of
     * step in either method shifts every later value into the wrong field. A null that was written
     * comes back as null.
     */
    public PropertiesList(Parcel in) {
        property_id = in.readString();
        tenant_id = in.readString();
        client_id = in.readString();
        street1 = in.readString();
        street_2 = in.readString();
        city = in.readString();
        state = in.readString();
        state_id = in.readString();
        zip = in.readString();
        country_id = in.readString();
        country = in.readString();
        lockbox_code = in.readString();
        gate_code = in.readString();

    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<PropertiesList> CREATOR = new Creator<PropertiesList>() {
        @Override
        public PropertiesList createFromParcel(Parcel in) {
            return new PropertiesList(in);
        }

        @Override
        public PropertiesList[] newArray(int size) {
            return new PropertiesList[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getGate_code() {
        return gate_code;
    }

    public String getLockbox_code() {
        return lockbox_code;
    }

    public String getProperty_id() {
        return property_id;
    }

    public String getState() {
        return state;
    }

    public String getState_id() {
        return state_id;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet_2() {
        return street_2;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getZip() {
        return zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setGate_code(String gate_code) {
        this.gate_code = gate_code;
    }

    public void setLockbox_code(String lockbox_code) {
        this.lockbox_code = lockbox_code;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet_2(String street_2) {
        this.street_2 = street_2;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, because only strings are written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(property_id);
        parcel.writeString(tenant_id);
        parcel.writeString(client_id);
        parcel.writeString(street1);
        parcel.writeString(street_2);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(state_id);
        parcel.writeString(zip);
        parcel.writeString(country_id);
        parcel.writeString(country);
        parcel.writeString(lockbox_code);
        parcel.writeString(gate_code);

    }
}
