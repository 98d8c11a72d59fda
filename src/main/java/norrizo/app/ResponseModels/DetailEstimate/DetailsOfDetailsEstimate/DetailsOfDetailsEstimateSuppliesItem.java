/*
 * Describes one supply line inside an estimate task: Gson maps fifteen JSON keys onto string
 * fields, and the same fifteen strings are flattened to and rebuilt from a Parcel so an item can
 * be handed between Android components. Prices, quantity and markup stay as text exactly as the
 * server sent them, so the caller must parse them before any arithmetic. A task item reads and
 * writes lists of these items through CREATOR.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailsOfDetailsEstimateSuppliesItem implements Parcelable{

	@SerializedName("supply_id")
	public String supplyId;

	@SerializedName("image")
	public String image;

	@SerializedName("category_name")
	public String categoryName;

	/**
	 * quantity, markup, price and supply_total_price are strings, not numbers; a value such as "2"
	 * or "12.50" must be parsed first, and no shown code derives supply_total_price from price and
	 * quantity.
	 */
	@SerializedName("quantity")
	public String quantity;

	@SerializedName("markup")
	public String markup;

	@SerializedName("image_url")
	public String imageUrl;

	@SerializedName("supply_type")
	public String supplyType;

	@SerializedName("tag_color")
	public String tagColor;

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

	@SerializedName("task_item_id")
	public String taskItemId;

	@SerializedName("supplier_name")
	public String supplierName;

	/**
	 * Reads the fifteen strings in exactly the order writeToParcel writes them; since every field
	 * is a string, a swapped pair would not fail but would silently put, say, the price into the
	 * uid field.
	 */
	public DetailsOfDetailsEstimateSuppliesItem(Parcel in) {
		supplyId = in.readString();
		image = in.readString();
		categoryName = in.readString();
		quantity = in.readString();
		markup = in.readString();
		imageUrl = in.readString();
		supplyType = in.readString();
		tagColor = in.readString();
		supplyTotalPrice = in.readString();
		uid = in.readString();
		price = in.readString();
		name = in.readString();
		tag = in.readString();
		taskItemId = in.readString();
		supplierName = in.readString();
	}

	/**
	 * Parcel.createTypedArrayList in the task item uses this to rebuild each element of its
	 * supplies list; newArray only sizes an empty array for the framework.
	 */
	public static final Creator<DetailsOfDetailsEstimateSuppliesItem> CREATOR = new Creator<DetailsOfDetailsEstimateSuppliesItem>() {
		@Override
		public DetailsOfDetailsEstimateSuppliesItem createFromParcel(Parcel in) {
			return new DetailsOfDetailsEstimateSuppliesItem(in);
		}

		@Override
		public DetailsOfDetailsEstimateSuppliesItem[] newArray(int size) {
			return new DetailsOfDetailsEstimateSuppliesItem[size];
		}
	};

	public String getCategoryName(){
		return categoryName;
	}

	public String getImage(){
		return image;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getMarkup(){
		return markup;
	}

	public String getName(){
		return name;
	}

	public String getPrice(){
		return price;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getSupplierName(){
		return supplierName;
	}

	public String getSupplyId(){
		return supplyId;
	}

	public String getSupplyTotalPrice(){
		return supplyTotalPrice;
	}

	public String getSupplyType(){
		return supplyType;
	}

	public String getTag(){
		return tag;
	}

	public String getTagColor(){
		return tagColor;
	}

	public String getTaskItemId(){
		return taskItemId;
	}

	public String getUid(){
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

	public void setMarkup(String markup) {
		this.markup = markup;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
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

	public void setTaskItemId(String taskItemId) {
		this.taskItemId = taskItemId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Labels each value with its JSON key rather than its field name, so log output lines up with
	 * the server payload; null fields print as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"SuppliesItem{" + 
			"supply_id = '" + supplyId + '\'' + 
			",image = '" + image + '\'' + 
			",category_name = '" + categoryName + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",markup = '" + markup + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",supply_type = '" + supplyType + '\'' + 
			",tag_color = '" + tagColor + '\'' + 
			",supply_total_price = '" + supplyTotalPrice + '\'' + 
			",uid = '" + uid + '\'' + 
			",price = '" + price + '\'' + 
			",name = '" + name + '\'' + 
			",tag = '" + tag + '\'' + 
			",task_item_id = '" + taskItemId + '\'' + 
			",supplier_name = '" + supplierName + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This order is the contract the Parcel constructor follows, so adding a field means inserting
	 * one writeString and one readString at the same position in both places. writeString accepts
	 * null, so absent JSON keys survive a round trip as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(supplyId);
		dest.writeString(image);
		dest.writeString(categoryName);
		dest.writeString(quantity);
		dest.writeString(markup);
		dest.writeString(imageUrl);
		dest.writeString(supplyType);
		dest.writeString(tagColor);
		dest.writeString(supplyTotalPrice);
		dest.writeString(uid);
		dest.writeString(price);
		dest.writeString(name);
		dest.writeString(tag);
		dest.writeString(taskItemId);
		dest.writeString(supplierName);
	}
}
