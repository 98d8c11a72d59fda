/*
 * Holds one item from a shopping list's details. Gson fills it from JSON through the
 * @SerializedName keys, and it can be flattened into an Android Parcel and rebuilt from one; it
 * also implements Serializable for Java serialization. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fifteen fields in exactly the same
 * order, and CREATOR is how Android reaches that constructor. Every value stays a String,
 * including quantity and both prices, so any parsing or arithmetic is left to the caller.
 */
package norrizo.app.Models.ShoppingList.ShoppingListDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields are public and also have getters and setters, so callers may write them either way;
 * no assignment is checked or converted.
 */
public class ShoppingListDetailsItemsItem implements Parcelable, Serializable {

	@SerializedName("supply_id")
	public String supplyId;

	@SerializedName("image")
	public String image;

	@SerializedName("category_name")
	public String categoryName;

	@SerializedName("quantity")
	public String quantity;

	@SerializedName("image_url")
	public String imageUrl;

	@SerializedName("purchase_status")
	public String purchaseStatus;

	@SerializedName("supply_type")
	public String supplyType;

	@SerializedName("tag_color")
	public String tagColor;

	/**
	 * Stored as text next to price and quantity; nothing in this class computes it from them, so
	 * the three can disagree if only one is changed.
	 */
	@SerializedName("supply_total_price")
	public String supplyTotalPrice;

	@SerializedName("uid")
	public String uid;

	@SerializedName("price")
	public String price;

	@SerializedName("name")
	public String name;

	@SerializedName("tag")
	public String tag;

	@SerializedName("supplier_name")
	public String supplierName;

	@SerializedName("shopping_list_item_id")
	public String shoppingListItemId;

	/**
	 * Rebuilds an item by reading fifteen strings in the order writeToParcel wrote them. Moving
	 * one read shifts every later field: swapping the reads of image and categoryName would put
	 * the category text into image without any error. A null that was written comes back as null,
	 * so absent values survive the round trip.
	 */
	public ShoppingListDetailsItemsItem(Parcel in) {
		supplyId = in.readString();
		image = in.readString();
		categoryName = in.readString();
		quantity = in.readString();
		imageUrl = in.readString();
		purchaseStatus = in.readString();
		supplyType = in.readString();
		tagColor = in.readString();
		supplyTotalPrice = in.readString();
		uid = in.readString();
		price = in.readString();
		name = in.readString();
		tag = in.readString();
		supplierName = in.readString();
		shoppingListItemId = in.readString();
	}

	/**
	 * Android calls createFromParcel when unparcelling this type, and newArray when it needs a
	 * typed array for a list of items.
	 */
	public static final Creator<ShoppingListDetailsItemsItem> CREATOR = new Creator<ShoppingListDetailsItemsItem>() {
		@Override
		public ShoppingListDetailsItemsItem createFromParcel(Parcel in) {
			return new ShoppingListDetailsItemsItem(in);
		}

		@Override
		public ShoppingListDetailsItemsItem[] newArray(int size) {
			return new ShoppingListDetailsItemsItem[size];
		}
	};

	public String getCategoryName() {
		return categoryName;
	}

	public String getImage() {
		return image;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getPurchaseStatus() {
		return purchaseStatus;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getShoppingListItemId() {
		return shoppingListItemId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getSupplyId() {
		return supplyId;
	}

	public String getSupplyTotalPrice() {
		return supplyTotalPrice;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public String getTag() {
		return tag;
	}

	public String getTagColor() {
		return tagColor;
	}

	public String getUid() {
		return uid;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPurchaseStatus(String purchaseStatus) {
		this.purchaseStatus = purchaseStatus;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setShoppingListItemId(String shoppingListItemId) {
		this.shoppingListItemId = shoppingListItemId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setSupplyId(String supplyId) {
		this.supplyId = supplyId;
	}

	public void setSupplyTotalPrice(String supplyTotalPrice) {
		this.supplyTotalPrice = supplyTotalPrice;
	}

	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTagColor(String tagColor) {
		this.tagColor = tagColor;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Labels each value with its JSON key rather than the Java field name, and a null field prints
	 * as the text null inside the quotes.
	 */
	@Override
	public String toString(){
		return 
			"ItemsItem{" +
			"supply_id = '" + supplyId + '\'' + 
			",image = '" + image + '\'' + 
			",category_name = '" + categoryName + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",purchase_status = '" + purchaseStatus + '\'' + 
			",supply_type = '" + supplyType + '\'' + 
			",tag_color = '" + tagColor + '\'' + 
			",supply_total_price = '" + supplyTotalPrice + '\'' + 
			",uid = '" + uid + '\'' + 
			",price = '" + price + '\'' + 
			",name = '" + name + '\'' + 
			",tag = '" + tag + '\'' + 
			",supplier_name = '" + supplierName + '\'' + 
			",shopping_list_item_id = '" + shoppingListItemId + '\'' + 
			"}";
		}

	/**
	 * Zero means the flattened form contains no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(supplyId);
		parcel.writeString(image);
		parcel.writeString(categoryName);
		parcel.writeString(quantity);
		parcel.writeString(imageUrl);
		parcel.writeString(purchaseStatus);
		parcel.writeString(supplyType);
		parcel.writeString(tagColor);
		parcel.writeString(supplyTotalPrice);
		parcel.writeString(uid);
		parcel.writeString(price);
		parcel.writeString(name);
		parcel.writeString(tag);
		parcel.writeString(supplierName);
		parcel.writeString(shoppingListItemId);
	}
}
