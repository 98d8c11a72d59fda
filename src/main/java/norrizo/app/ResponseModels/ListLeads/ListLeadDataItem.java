/*
 * Describes one lead in a list: contact details, address parts, status and source with both
 * numeric ids and display names, timing strings, and nested TagProps. Gson fills it from the JSON
 * keys in the annotations. It can also move through a Parcel as 29 values in a fixed order that
 * differs from the order the fields are declared. Because a Parcel stores only positions, the
 * constructor and writeToParcel must list the fields in identical order. Adding a field means
 * inserting its read and its write at the same position in both.
 */
package norrizo.app.ResponseModels.ListLeads;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class ListLeadDataItem implements Parcelable {
    @SerializedName("date")
    public String date;
    /**
     * country is a numeric id; the display text arrives separately in countryName.
     */
    @SerializedName("country")
    public int country;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_background")
    public String icon_background;
    /**
     * Kept as an int rather than a boolean, and parceled with writeInt; a value missing from the
     * JSON leaves it at 0.
     */
    @SerializedName("is_public")
    public int isPublic;
    /**
     * The JSON key is spelled phonenuber and is a separate field from phonenumber. Both are kept
     * and parceled at different positions: phonenumber seventh and phonenuber twenty-eighth.
     */
    @SerializedName("phonenuber")
    public String phonenuber;
    @SerializedName("assigned")
    public String assigned;
    @SerializedName("website")
    public String website;
    @SerializedName("zip")
    public String zip;
    @SerializedName("phonenumber")
    public String phonenumber;
    @SerializedName("address_2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("title")
    public String title;
    @SerializedName("source_name")
    public String sourceName;
    /**
     * Kept as the ready-made string from the server; nothing here computes it from date or
     * datetime.
     */
    @SerializedName("time_ago")
    public String time_ago;
    /**
     * Nested object written with writeParcelable, so TagProps must implement Parcelable. It is the
     * last value in the Parcel.
     */
    @SerializedName("tag_props")
    public TagProps tagProps;
    @SerializedName("datetime")
    public String datetime;
    @SerializedName("lead_number")
    public String leadNumber;
    @SerializedName("email")
    public String email;
    /**
     * Unlike the status and team-member items, where tenant_id is a string, this tenant id is an
     * int.
     */
    @SerializedName("tenant_id")
    public int tenantId;
    @SerializedName("source")
    public int source;
    @SerializedName("status_name")
    public String statusName;
    @SerializedName("lead_id")
    public int leadId;
    @SerializedName("country_name")
    public String countryName;
    @SerializedName("company")
    public String company;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    /**
     * Numeric status id; the matching text is statusName, and the two are not checked against each
     * other here.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("state")
    public String state;

    /**
     * Reads in this order: tenantId, date, time_ago, country, city, address2, phonenumber,
     * icon_background, description, source, title, datetime, countryName, company, state, leadId,
     * email, sourceName, zip, website, address, statusName, leadNumber, name, isPublic, assigned,
     * status, phonenuber, tagProps. The six ints (tenantId, country, source, leadId, isPublic,
     * status) must be read with readInt exactly where writeToParcel used writeInt. Reading one as
     * a string instead would misalign every later value.
     */
    public ListLeadDataItem(Parcel in) {
        tenantId = in.readInt();
        date = in.readString();
        time_ago = in.readString();
        country = in.readInt();
        city = in.readString();
        address2 = in.readString();
        phonenumber = in.readString();
        icon_background = in.readString();
        description = in.readString();
        source = in.readInt();
        title = in.readString();
        datetime = in.readString();
        countryName = in.readString();
        company = in.readString();
        state = in.readString();
        leadId = in.readInt();
        email = in.readString();
        sourceName = in.readString();
        zip = in.readString();
        website = in.readString();
        address = in.readString();
        statusName = in.readString();
        leadNumber = in.readString();
        name = in.readString();
        isPublic = in.readInt();
        assigned = in.readString();
        status = in.readInt();
        phonenuber = in.readString();
        // Needs TagProps's class loader because writeParcelable records the concrete class name; a
        // null tagProps reads back as null.
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
    }

    /**
     * LeadsData uses this through createTypedArrayList to rebuild each lead in its list.
     */
    public static final Creator<ListLeadDataItem> CREATOR = new Creator<ListLeadDataItem>() {
        @Override
        public ListLeadDataItem createFromParcel(Parcel in) {
            return new ListLeadDataItem(in);
        }

        @Override
        public ListLeadDataItem[] newArray(int size) {
            return new ListLeadDataItem[size];
        }
    };

    /**
     * The getters return fields as stored. An int key absent from the JSON reads as 0, and an
     * absent string key reads as null.
     */
    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAssigned() {
        return assigned;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public int getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon_background() {
        return icon_background;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getLeadId() {
        return leadId;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhonenuber() {
        return phonenuber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public int getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The setters change only this object; they do not touch any parceled copy already sent
     * elsewhere.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIcon_background(String icon_background) {
        this.icon_background = icon_background;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setLeadId(int leadId) {
        this.leadId = leadId;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenuber(String phonenuber) {
        this.phonenuber = phonenuber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same 29 values in exactly the constructor's order: 6 with writeInt, 22 with
        // writeString, and tagProps last with writeParcelable. Moving any line here without the
        // matching read line shifts every value after it into the wrong field.
        dest.writeInt(tenantId);
        dest.writeString(date);
        dest.writeString(time_ago);
        dest.writeInt(country);
        dest.writeString(city);
        dest.writeString(address2);
        dest.writeString(phonenumber);
        dest.writeString(icon_background);
        dest.writeString(description);
        dest.writeInt(source);
        dest.writeString(title);
        dest.writeString(datetime);
        dest.writeString(countryName);
        dest.writeString(company);
        dest.writeString(state);
        dest.writeInt(leadId);
        dest.writeString(email);
        dest.writeString(sourceName);
        dest.writeString(zip);
        dest.writeString(website);
        dest.writeString(address);
        dest.writeString(statusName);
        dest.writeString(leadNumber);
        dest.writeString(name);
        dest.writeInt(isPublic);
        dest.writeString(assigned);
        dest.writeInt(status);
        dest.writeString(phonenuber);
        // The flags argument is passed on so the nested TagProps is written under the same Parcel
        // flags as this item.
        dest.writeParcelable(tagProps, flags);
    }
}
