/*
 * Holds the header of one shopping list: ids, title, client, address fields, totals kept as
 * strings, status, tag properties, a PDF download value and the list of items. Gson fills it from
 * the annotated JSON keys. It can be passed in a Parcel, where writeToParcel and the Parcel
 * constructor use an order of their own that differs from the declaration order. It is also marked
 * Serializable, and Java serialization then also needs the TagProps object and the runtime list
 * with its items to be serializable.
 */
package norrizo.app.Models.ShoppingList.ShoppingListDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShoppingListDetails implements Parcelable, Serializable {

    @SerializedName("tenant_id")
    public String tenantId;

    @SerializedName("zip")
    public String zip;

    @SerializedName("country")
    public String country;

    @SerializedName("total_price")
    public String totalPrice;

    @SerializedName("state")
    public String state;

    @SerializedName("time_ago")
    public String timeAgo;

    @SerializedName("shopping_list_id")
    public String shoppingListId;

    @SerializedName("datecreated")
    public String datecreated;

    @SerializedName("title")
    public String title;

    @SerializedName("client_id")
    public String clientId;

    @SerializedName("country_name")
    public String countryName;

    @SerializedName("street_2")
    public String street2;

    @SerializedName("street_1")
    public String street1;

    @SerializedName("client_name")
    public String clientName;

    @SerializedName("total_quantity")
    public String totalQuantity;

    @SerializedName("shop_for")
    public String shopFor;

    @SerializedName("tag_props")
    public TagProps tagProps;

    @SerializedName("city")
    public String city;

    /**
     * The blank line below does not detach the annotation; it still maps the items key to the
     * field under it.
     */
    @SerializedName("items")

    public List<ShoppingListDetailsItemsItem> items;

    @SerializedName("status")
    public String status;

    @SerializedName("pdf_download")
    public String pdfDownload;


    /**
     * Reads in writeToParcel's order, not the declaration order: seventeen strings come first, for
     * example with city fifth right after totalPrice, then the item list, status, tagProps and
     * pdfDownload. Any field moved in one method must move in the other, or later fields receive
     * the wrong values.
     */
    public ShoppingListDetails(Parcel in) {
        tenantId = in.readString();
        zip = in.readString();
        country = in.readString();
        totalPrice = in.readString();
        city = in.readString();
        timeAgo = in.readString();
        shoppingListId = in.readString();
        datecreated = in.readString();
        title = in.readString();
        clientId = in.readString();
        shopFor = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        countryName = in.readString();
        totalQuantity = in.readString();
        state = in.readString();
        clientName = in.readString();
        // Uses ShoppingListDetailsItemsItem.CREATOR for each element; a list written as null is
        // read back as null.
        items = in.createTypedArrayList(ShoppingListDetailsItemsItem.CREATOR);
        status = in.readString();
        // The TagProps class loader lets the Parcel find that type's CREATOR; a null written by
        // writeToParcel comes back as null.
        tagProps=in.readParcelable(TagProps.class.getClassLoader());
        pdfDownload=in.readString();
    }

    /**
     * Found by name when a Parcel rebuilds this type, including through readParcelable in
     * ShoppingListDetailsData.
     */
    public static final Creator<ShoppingListDetails> CREATOR = new Creator<ShoppingListDetails>() {
        @Override
        public ShoppingListDetails createFromParcel(Parcel in) {
            return new ShoppingListDetails(in);
        }

        @Override
        public ShoppingListDetails[] newArray(int size) {
            return new ShoppingListDetails[size];
        }
    };

    public String getPdfDownload() {
        return pdfDownload;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getState() {
        return state;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public String getTitle() {
        return title;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStreet2() {
        return street2;
    }

    public String getStreet1() {
        return street1;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getShopFor() {
        return shopFor;
    }

    public String getCity() {
        return city;
    }

    public List<ShoppingListDetailsItemsItem> getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setShopFor(String shopFor) {
        this.shopFor = shopFor;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setItems(List<ShoppingListDetailsItemsItem> items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
        dest.writeString(zip);
        dest.writeString(country);
        dest.writeString(totalPrice);
        dest.writeString(city);
        dest.writeString(timeAgo);
        dest.writeString(shoppingListId);
        dest.writeString(datecreated);
        dest.writeString(title);
        dest.writeString(clientId);
        dest.writeString(shopFor);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(countryName);
        dest.writeString(totalQuantity);
        dest.writeString(state);
        dest.writeString(clientName);
        dest.writeTypedList(items);
        dest.writeString(status);
        // Passes the write flags on to TagProps's own writeToParcel.
        dest.writeParcelable(tagProps,flags);
        dest.writeString(pdfDownload);
    }
}
