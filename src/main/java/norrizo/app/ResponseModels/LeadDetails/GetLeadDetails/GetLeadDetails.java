/*
 * Holds a lead's full detail record, bound from JSON by Gson SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel flattens every field into a Parcel in
 * one fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in the
 * identical sequence, so the two lists must always change together. Six values (country, isPublic,
 * leadId, source, status, tenantId) are ints, the nested tagProps is parcelled as its own object,
 * and the rest are Strings. Getters and setters only read and write the public fields.
 */
package norrizo.app.ResponseModels.LeadDetails.GetLeadDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class GetLeadDetails implements Parcelable {

	@SerializedName("address")
	public String address;

	@SerializedName("address_2")
	public String address2;

	@SerializedName("assigned")
	public String assigned;

	@SerializedName("assigned_name")
	public String assignedName;
	
	@SerializedName("city")
	public String city;
	
	/**
	 * client_id keeps the raw JSON key as its field name and is read through getClientId.
	 */
	@SerializedName("client_id")
	public String client_id;

	@SerializedName("company")
	public String company;

	/**
	 * country, isPublic, leadId, source, status and tenantId are ints. When their key is absent
	 * from the JSON they stay at Java's default of 0, so 0 cannot be told apart from a missing
	 * value.
	 */
	@SerializedName("country")
	public int country;

	@SerializedName("country_name")
	public String countryName;

	@SerializedName("date")
	public String date;

	@SerializedName("datetime")
	public String datetime;

	@SerializedName("description")
	public String description;

	@SerializedName("email")
	public String email;

	@SerializedName("is_public")
	public int isPublic;

	@SerializedName("lead_id")
	public int leadId;

	@SerializedName("lead_number")
	public String leadNumber;

	@SerializedName("name")
	public String name;

	@SerializedName("phonenumber")
	public String phonenumber;

	@SerializedName("source")
	public int source;

	@SerializedName("source_name")
	public String sourceName;

	@SerializedName("state")
	public String state;

	@SerializedName("status")
	public int status;

	@SerializedName("status_color")
	public String statusColor;

	@SerializedName("status_name")
	public String statusName;

	/**
	 * tagProps is a nested object that travels through the Parcel as a Parcelable, so TagProps
	 * must implement Parcelable for writeParcelable below to compile.
	 */
	@SerializedName("tag_props")
	public TagProps tagProps;

	@SerializedName("tenant_id")
	public int tenantId;

	@SerializedName("title")
	public String title;

	@SerializedName("website")
	public String website;

	@SerializedName("zip")
	public String zip;

	@SerializedName("icon_background")
	public String icon_background;

	/**
	 * Rebuilds a lead from a Parcel by reading the values in exactly the order writeToParcel wrote
	 * them, using readInt and readString at the same positions. Parcel data carries no field
	 * names, so adding, dropping or swapping one read shifts every later value. For example,
	 * reading city before country would hand the int written for country to a string read and
	 * misalign everything after it.
	 */
	public GetLeadDetails(Parcel in) {
		tenantId = in.readInt();
		date = in.readString();
		country = in.readInt();
		city = in.readString();
		address2 = in.readString();
		phonenumber = in.readString();
		statusColor = in.readString();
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
		assignedName = in.readString();
		status = in.readInt();
		// Passes TagProps' class loader so the nested object can be created on the receiving side;
		// a tagProps written as null reads back as null.
		tagProps = in.readParcelable(TagProps.class.getClassLoader());
		icon_background = in.readString();
		client_id = in.readString();
	}

	/**
	 * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
	 * delegates to the Parcel constructor, and newArray builds typed arrays; for example,
	 * newArray(3) gives three null slots.
	 */
	public static final Creator<GetLeadDetails> CREATOR = new Creator<GetLeadDetails>() {
		@Override
		public GetLeadDetails createFromParcel(Parcel in) {
			return new GetLeadDetails(in);
		}

		@Override
		public GetLeadDetails[] newArray(int size) {
			return new GetLeadDetails[size];
		}
	};

	public String getAddress(){
		return address;
	}

	public String getAddress2(){
		return address2;
	}

	public String getAssigned(){
		return assigned;
	}

	public String getAssignedName(){
		return assignedName;
	}

	public String getCity(){
		return city;
	}

	public String getCompany(){
		return company;
	}

	public int getCountry(){
		return country;
	}

	public String getCountryName(){
		return countryName;
	}

	public String getDate(){
		return date;
	}

	public String getDatetime(){
		return datetime;
	}

	public String getDescription(){
		return description;
	}

	public String getEmail(){
		return email;
	}

	public int getIsPublic(){
		return isPublic;
	}

	public int getLeadId(){
		return leadId;
	}

	public String getLeadNumber(){
		return leadNumber;
	}

	public String getName(){
		return name;
	}

	public String getPhonenumber(){
		return phonenumber;
	}

	public int getSource(){
		return source;
	}

	public String getSourceName(){
		return sourceName;
	}

	public String getState(){
		return state;
	}

	public int getStatus(){
		return status;
	}

	public String getStatusColor(){
		return statusColor;
	}

	public String getStatusName(){
		return statusName;
	}

	public TagProps getTagProps(){
		return tagProps;
	}

	public int getTenantId(){
		return tenantId;
	}

	public String getTitle(){
		return title;
	}

	public String getWebsite(){
		return website;
	}

	public String getZip(){
		return zip;
	}

	public String getIcon_background() {
		return icon_background;
	}

	public String getClientId() {
		return client_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setAssigned(String assigned) {
		this.assigned = assigned;
	}

	public void setAssignedName(String assignedName) {
		this.assignedName = assignedName;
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

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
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

	public void setIcon_background(String icon_background) {
		this.icon_background = icon_background;
	}

	/**
	 * Returns 0 because the object holds no file descriptors or other special contents that the
	 * describeContents bitmask would flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in a fixed order that the Parcel constructor mirrors read for read,
	 * starting with tenantId as an int and ending with client_id as a String. Any change here must
	 * be made at the same position there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tenantId);
		dest.writeString(date);
		dest.writeInt(country);
		dest.writeString(city);
		dest.writeString(address2);
		dest.writeString(phonenumber);
		dest.writeString(statusColor);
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
		dest.writeString(assignedName);
		dest.writeInt(status);
		// Passes flags on so the nested TagProps is written with the same options as this object.
		dest.writeParcelable(tagProps, flags);
		dest.writeString(icon_background);
		dest.writeString(client_id);
	}
}
