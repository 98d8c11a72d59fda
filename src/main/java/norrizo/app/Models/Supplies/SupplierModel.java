/*
 * Models a supplier from JSON: contact and address text, image fields, supply counts, and two
 * nested objects, a ProTagProp with button text and colours and a NavigatorData under the
 * link_navigation_data key. It is Parcelable, so a whole supplier, nested objects included, can be
 * written to a Parcel and rebuilt from one. writeToParcel emits sixteen strings followed by the
 * two nested Parcelables, and the Parcel constructor reads them back in exactly that order. Every
 * scalar value, the counts and show_upgrade_popup included, stays a String for the caller to
 * interpret.
 */
package norrizo.app.Models.Supplies;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class SupplierModel implements Parcelable {

	@SerializedName("id")
	public String id;

	@SerializedName("name")
	public String name;

	@SerializedName("image")
	public String image;

	@SerializedName("image_url")
	public String image_url;

	@SerializedName("email")
	public String email;

	@SerializedName("phone")
	public String phone;

	@SerializedName("street_1")
	public String street_1;

	@SerializedName("street_2")
	public String street_2;

	@SerializedName("city")
	public String city;

	@SerializedName("state")
	public String state;

	@SerializedName("zip")
	public String zip;

	@SerializedName("country")
	public String country;

	@SerializedName("country_name")
	public String country_name;

	/**
	 * supply_count and supply_count_text arrive as two separate strings; this class does not
	 * derive one from the other.
	 */
	@SerializedName("supply_count")
	public String supply_count;

	@SerializedName("supply_count_text")
	public String supply_count_text;
	/**
	 * Kept as a String rather than a boolean, so whatever value the JSON sends is stored
	 * unchanged.
	 */
	@SerializedName("show_upgrade_popup")
	public String show_upgrade_popup;

	@SerializedName("pro_tag_prop")
	public ProTagProp pro_tag_prop;

	/**
	 * The Java name differs from the JSON key, and only the annotation links them: renaming the
	 * field is harmless, but changing the annotation breaks the mapping.
	 */
	@SerializedName("link_navigation_data")
	public NavigatorData navigatorData;


	/**
	 * Leaves every field null, both nested objects included.
	 */
	public SupplierModel() {
	}

	/**
	 * Reads the sixteen strings first and then the two nested objects, mirroring writeToParcel.
	 * Each readParcelable gets the class loader of the type it expects so Android can create it,
	 * and where writeParcelable stored null it returns null, so a supplier with no pro_tag_prop or
	 * navigation data still round-trips with those fields null.
	 */
	public SupplierModel(Parcel in) {
		id = in.readString();
		name = in.readString();
		image = in.readString();
		image_url = in.readString();
		email = in.readString();
		phone = in.readString();
		street_1 = in.readString();
		street_2 = in.readString();
		city = in.readString();
		state = in.readString();
		zip = in.readString();
		country = in.readString();
		country_name = in.readString();
		supply_count = in.readString();
		supply_count_text = in.readString();
		show_upgrade_popup = in.readString();
		pro_tag_prop = in.readParcelable(ProTagProp.class.getClassLoader());
		navigatorData = in.readParcelable(NavigatorData.class.getClassLoader());
	}

	/**
	 * Android calls createFromParcel to rebuild a SupplierModel from a Parcel, and newArray to
	 * allocate an array of them.
	 */
	public static final Creator<SupplierModel> CREATOR = new Creator<SupplierModel>() {
		@Override
		public SupplierModel createFromParcel(Parcel in) {
			return new SupplierModel(in);
		}

		@Override
		public SupplierModel[] newArray(int size) {
			return new SupplierModel[size];
		}
	};

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getCountry_name() {
		return country_name;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getName() {
		return name;
	}

	public NavigatorData getNavigatorData() {
		return navigatorData;
	}

	public String getPhone() {
		return phone;
	}

	public ProTagProp getPro_tag_prop() {
		return pro_tag_prop;
	}

	public String getShow_upgrade_popup() {
		return show_upgrade_popup;
	}

	public String getState() {
		return state;
	}

	public String getStreet_1() {
		return street_1;
	}

	public String getStreet_2() {
		return street_2;
	}

	public String getSupply_count() {
		return supply_count;
	}

	public String getSupply_count_text() {
		return supply_count_text;
	}

	public String getZip() {
		return zip;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNavigatorData(NavigatorData navigatorData) {
		this.navigatorData = navigatorData;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setShow_upgrade_popup(String show_upgrade_popup) {
		this.show_upgrade_popup = show_upgrade_popup;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet_1(String street_1) {
		this.street_1 = street_1;
	}

	public void setStreet_2(String street_2) {
		this.street_2 = street_2;
	}

	public void setSupply_count(String supply_count) {
		this.supply_count = supply_count;
	}

	public void setSupply_count_text(String supply_count_text) {
		this.supply_count_text = supply_count_text;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 * Returns 0 because this class writes no file descriptors itself.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(image);
		parcel.writeString(image_url);
		parcel.writeString(email);
		parcel.writeString(phone);
		parcel.writeString(street_1);
		parcel.writeString(street_2);
		parcel.writeString(city);
		parcel.writeString(state);
		parcel.writeString(zip);
		parcel.writeString(country);
		parcel.writeString(country_name);
		parcel.writeString(supply_count);
		parcel.writeString(supply_count_text);
		parcel.writeString(show_upgrade_popup);
		parcel.writeParcelable(pro_tag_prop, i);
		parcel.writeParcelable(navigatorData, i);
	}
}
