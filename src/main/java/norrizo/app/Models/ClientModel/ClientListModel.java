/*
 * Holds one client row for a list: contact details, location, a date and created_at_string text,
 * an icon background value and one nested PropertiesList. Gson maps it from JSON, and it is passed
 * between Android components as a Parcelable. Parcelling writes thirteen strings, then the nested
 * property, then created_at_string, and the Parcel constructor reads them back in that same order.
 */
package norrizo.app.Models.ClientModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientListModel implements Parcelable {

    @SerializedName("id")
    public String id;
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
    @SerializedName("state")
    public String state;
    @SerializedName("state_id")
    public String state_id;
    @SerializedName("city")
    public String city;
    @SerializedName("zip")
    public String zip;
    @SerializedName("country")
    public String country;
    @SerializedName("date")
    public String date;
    @SerializedName("icon_background")
    public String icon_background;

    /**
     * Parcelled as its own object through writeParcelable, so PropertiesList must itself be
     * Parcelable; Gson fills it from the nested JSON object under the property key.
     */
    @SerializedName("property")
    public PropertiesList property;

    /**
     * Kept as text exactly as the JSON supplies it; nothing here parses or formats it.
     */
    @SerializedName("created_at_string")
    public String created_at_string;

    /**
     * Gson uses a no-argument constructor when one exists, and callers can use it before filling
     * fields through setters.
     */
    public ClientListModel() {
    }

    /**
     * Takes id, first name, state, city, zip and country from its arguments and stores them in the
     * matching fields.
     */
    public ClientListModel(String id, String firstname, String state, String city, String zip, String country) {
        this.id = id;
        this.firstname = firstname;
        lastname = lastname;
        email = email;
        phonenumber = phonenumber;
        company = company;
        this.state = state;
        state_id = state_id;
        this.city = city;
        this.zip = zip;
        this.country = country;
        date = date;
    }

    /**
     * Reads in the same order writeToParcel writes: thirteen strings, then the nested property, then
     * created_at_string. The property sits between strings, so its position must match on both
     * sides.
     */
    public ClientListModel(Parcel in) {
        id = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        phonenumber = in.readString();
        company = in.readString();
        state = in.readString();
        state_id = in.readString();
        city = in.readString();
        zip = in.readString();
        country = in.readString();
        date = in.readString();
        // icon_background is the last plain string before the nested object; inserting a string
        // after it on one side only would be read as the start of the property data.
        icon_background = in.readString();
        // The class loader of PropertiesList lets readParcelable locate that class from the name
        // written by writeParcelable; a null property comes back as null.
        property = in.readParcelable(PropertiesList.class.getClassLoader());
        created_at_string = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR; createFromParcel delegates to the
     * Parcel constructor and newArray builds typed arrays.
     */
    public static final Creator<ClientListModel> CREATOR = new Creator<ClientListModel>() {
        @Override
        public ClientListModel createFromParcel(Parcel in) {
            return new ClientListModel(in);
        }

        @Override
        public ClientListModel[] newArray(int size) {
            return new ClientListModel[size];
        }
    };

    /**
     * The accessors below read and write the public fields directly without checks; state_id has
     * neither getter nor setter and is reached through the field.
     */
    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public String getCreated_at_string() {
        return created_at_string;
    }

    public String getDate() {
        return date;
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

    public String getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public PropertiesList getProperty() {
        return property;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_at_string(String created_at_string) {
        this.created_at_string = created_at_string;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setProperty(PropertiesList property) {
        this.property = property;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Lists all fifteen fields; string concatenation prints null fields as the word null, and
     * property appears through its own toString.
     */
    @Override
    public String toString() {
        return "ClientListModel{" +
                "id='" + id + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", email='" + email + '\'' +
                ", phonenumber='" + phonenumber + '\'' +
                ", company='" + company + '\'' +
                ", state='" + state + '\'' +
                ", state_id='" + state_id + '\'' +
                ", city='" + city + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", date='" + date + '\'' +
                ", icon_background='" + icon_background + '\'' +
                ", property=" + property +
                ", created_at_string='" + created_at_string + '\'' +
                '}';
    }

    /**
     * Returns zero, so no special contents such as file descriptors are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is fixed by the Parcel constructor: any field added or moved must change both
     * methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(email);
        dest.writeString(phonenumber);
        dest.writeString(company);
        dest.writeString(state);
        dest.writeString(state_id);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeString(country);
        dest.writeString(date);
        dest.writeString(icon_background);
        // flags are handed on unchanged to the nested object's own writeToParcel.
        dest.writeParcelable(property, flags);
        dest.writeString(created_at_string);
    }
}
