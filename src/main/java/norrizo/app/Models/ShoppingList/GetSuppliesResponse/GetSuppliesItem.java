/*
 * Describes one supply item: identifiers, names, category, image, price, tag, supplier, type and
 * quantity, all as strings, plus a numeric total. Gson fills it from the annotated JSON keys, and
 * the two field-taking constructors build items in code. The item can also be passed in a Parcel:
 * writeToParcel and the Parcel constructor handle the same fifteen fields in the same order, and
 * CREATOR is what Android and GetSuppliesData use to rebuild items from that stream.
 */
package norrizo.app.Models.ShoppingList.GetSuppliesResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetSuppliesItem implements Parcelable {

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("supply_id")
    public String supplyId;

    @SerializedName("image")
    public String image;

    @SerializedName("uid")
    public String uid;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("price")
    public String price;

    @SerializedName("supply_type")
    public String supplyType;

    @SerializedName("type")
    public String type;

    @SerializedName("tag_color")
    public String tagColor;

    @SerializedName("name")
    public String name;

    @SerializedName("tag")
    public String tag;

    @SerializedName("supplier_name")
    public String supplierName;

    @SerializedName("supply_total_price")
    public double total;

    @SerializedName("shopping_list_item_id")
    public String StringShoppingListItmId;

    /**
     * Builds an item without quantity, image or tag, which stay null. In the argument list, type
     * comes after total rather than next to supplyType, so positional calls must keep that order.
     */
    public GetSuppliesItem(String supplyId, String uid, String categoryName, String imageUrl, String price, String supplyType, String tagColor, String name, String supplierName, double total, String type, String StringShoppingListItmId) {
        this.supplyId = supplyId;
        this.uid = uid;
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.price = price;
        this.supplyType = supplyType;
        this.tagColor = tagColor;
        this.name = name;
        this.supplierName = supplierName;
        this.total = total;
        this.type = type;
        this.StringShoppingListItmId = StringShoppingListItmId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getType() {
        return type;
    }

    public String getTagColor() {
        return tagColor;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotal() {
        return total;
    }

    public String getStringShoppingListItmId() {
        return StringShoppingListItmId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setStringShoppingListItmId(String StringShoppingListItmId) {
        this.StringShoppingListItmId = StringShoppingListItmId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads thirteen strings, then total as a double, then the shopping list item id, which is
     * exactly the order writeToParcel writes them. If one read falls out of step, every later
     * value lands in the wrong field or the double is read from string bytes.
     */
    public GetSuppliesItem(Parcel in) {
        quantity = in.readString();
        supplyId = in.readString();
        image = in.readString();
        uid = in.readString();
        categoryName = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        supplyType = in.readString();
        type = in.readString();
        tagColor = in.readString();
        name = in.readString();
        tag = in.readString();
        supplierName = in.readString();
        // The one non-string value sits between strings; moving it here without moving it in
        // writeToParcel corrupts the rest of the stream.
        total = in.readDouble();
        StringShoppingListItmId=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quantity);
        dest.writeString(supplyId);
        dest.writeString(image);
        dest.writeString(uid);
        dest.writeString(categoryName);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(supplyType);
        dest.writeString(type);
        dest.writeString(tagColor);
        dest.writeString(name);
        dest.writeString(tag);
        dest.writeString(supplierName);
        dest.writeDouble(total);
        dest.writeString(StringShoppingListItmId);
    }

    /**
     * Android finds this static field by name to rebuild items; GetSuppliesData passes it to
     * createTypedArrayList.
     */
    public static final Creator<GetSuppliesItem> CREATOR = new Creator<GetSuppliesItem>() {
        @Override
        public GetSuppliesItem createFromParcel(Parcel in) {
            return new GetSuppliesItem(in);
        }

        @Override
        public GetSuppliesItem[] newArray(int size) {
            return new GetSuppliesItem[size];
        }
    };

    /**
     * Same as the twelve-argument constructor, with quantity added as the last argument; image and
     * tag still stay null.
     */
    public GetSuppliesItem(String supplyId, String uid, String categoryName, String imageUrl, String price, String supplyType, String tagColor, String name, String supplierName, double total, String type, String StringShoppingListItmId,String quantity) {
        this.supplyId = supplyId;
        this.uid = uid;
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.price = price;
        this.supplyType = supplyType;
        this.tagColor = tagColor;
        this.name = name;
        this.supplierName = supplierName;
        this.total = total;
        this.type = type;
        this.StringShoppingListItmId = StringShoppingListItmId;
        this.quantity=quantity;
    }

    @Override
    public String toString() {
        return "quantity=" + quantity +
               ", shopping_list_item_id='" + supplyId +'\''+
                ", type='" + supplyType +'\''+
                ", total=" + total +
                ", uid=" + uid ;
    }
}
