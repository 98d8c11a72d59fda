/*
 * Models a single supply with name, images, price text, supplier and category details, tag data,
 * an int quantity, a double total price and a markup string. Gson fills it through the
 * @SerializedName keys, and it can also travel as a Parcel. Besides the no-argument and Parcel
 * constructors, a fifteen-argument constructor builds one directly from values. The Parcel path
 * writes nineteen values, all strings except one int and one double, and the Parcel constructor
 * reads them back in the identical order, so those two methods must be edited together.
 */
package norrizo.app.Models.Supplies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuppliesModel implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("image_url")
    public String image_url;

    @SerializedName("price")
    public String price;

    @SerializedName("supplier_id")
    public String supplier_id;

    @SerializedName("supplier_name")
    public String supplier_name;


    @SerializedName("category_id")
    public String category_id;

    @SerializedName("category_name")
    public String category_name;
    @SerializedName("type")
    public String type;

    @SerializedName("tag")
    public String tag;
    @SerializedName("supply_id")
    public String supply_id;
    @SerializedName("uid")
    public String uid;
    @SerializedName("tag_color")
    public String tag_color;
    /**
     * Starts at 1, so an object built by the no-argument constructor has a quantity of one; the
     * Parcel constructor and the fifteen-argument constructor both overwrite it.
     */
    @SerializedName("quantity")
    public int quantity = 1;
    /**
     * A double, unlike price, which stays a String; nothing in this class computes it from price
     * and quantity.
     */
    @SerializedName("total_price")
    public double total_price;
    @SerializedName("markup")
    public String markup;
    @SerializedName("task_item_id")
    public String task_item_id;

    /**
     * It has no annotation, so under Gson's default naming it maps to a key with the same
     * spelling. It is separate from supplier_id, and the Parcel and toString carry it on its own.
     */
    public String getSupplierId;

    /**
     * Builds a supply from individual values; id is not a parameter and stays null. Most arguments
     * are Strings, so the compiler cannot catch two swapped ones: passing tag in the place of type
     * stores each value in the other's field.
     */
    public SuppliesModel(String name, String image, String image_url, String price, String supplier_name, String category_name, String type, String tag, String supply_id, String uid, String tag_color, int quantity, double total_price, String markup, String task_item_id) {
        this.task_item_id = task_item_id;
        this.name = name;
        this.image = image;
        this.image_url = image_url;
        this.price = price;
        this.supplier_name = supplier_name;
        // category_id and supplier_id are not parameters here; the fields keep their current values
        this.category_id = category_id;
        this.category_name = category_name;
        this.type = type;
        this.tag = tag;
        this.supply_id = supply_id;
        this.uid = uid;
        this.tag_color = tag_color;
        // The passed value replaces the default of 1, so passing 0 leaves a quantity of 0.
        this.quantity = quantity;
        this.total_price = total_price;
        this.markup = markup;
        this.getSupplierId = supplier_id;
    }

    /**
     * Leaves the strings null, total_price at 0.0 and quantity at its default of 1.
     */
    public SuppliesModel() {
    }

    /**
     * Reads values in the order writeToParcel wrote them. The int and the double sit between
     * tag_color and supply_id, and reading them at any other point would misalign every later
     * read.
     */
    public SuppliesModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        image_url = in.readString();
        price = in.readString();
        supplier_id = in.readString();
        supplier_name = in.readString();
        category_id = in.readString();
        category_name = in.readString();
        type = in.readString();
        tag = in.readString();
        tag_color = in.readString();
        quantity = in.readInt();
        total_price = in.readDouble();
        supply_id = in.readString();
        uid = in.readString();
        markup = in.readString();
        getSupplierId = in.readString();
        task_item_id = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a supply and newArray to allocate a typed array,
     * for example when a list of supplies is unparcelled.
     */
    public static final Creator<SuppliesModel> CREATOR = new Creator<SuppliesModel>() {
        @Override
        public SuppliesModel createFromParcel(Parcel in) {
            return new SuppliesModel(in);
        }

        @Override
        public SuppliesModel[] newArray(int size) {
            return new SuppliesModel[size];
        }
    };

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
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

    public String getMarkup() {
        return markup;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupply_id() {
        return supply_id;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public String getTask_item_id() {
        return task_item_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public void setTask_item_id(String task_item_id) {
        this.task_item_id = task_item_id;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Lists every field, including getSupplierId and task_item_id; quantity and total_price print
     * without quotes because they are numbers.
     */
    @Override
    public String toString() {
        return "SuppliesModel{" +
                "id='" + id + '\'' +
                ", task_item_id='" + task_item_id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", image_url='" + image_url + '\'' +
                ", price='" + price + '\'' +
                ", supplier_id='" + supplier_id + '\'' +
                ", supplier_name='" + supplier_name + '\'' +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", supply_id='" + supply_id + '\'' +
                ", uid='" + uid + '\'' +
                ", tag_color='" + tag_color + '\'' +
                ", quantity=" + quantity +
                ", total_price=" + total_price +
                ", markup='" + markup + '\'' +
                ", getSupplierId='" + getSupplierId + '\'' +
                '}';
    }

    /**
     * Zero, because the flattened form contains no file descriptors.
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
        parcel.writeString(price);
        parcel.writeString(supplier_id);
        parcel.writeString(supplier_name);
        parcel.writeString(category_id);
        parcel.writeString(category_name);
        parcel.writeString(type);
        parcel.writeString(tag);
        parcel.writeString(tag_color);
        parcel.writeInt(quantity);
        parcel.writeDouble(total_price);
        parcel.writeString(supply_id);
        parcel.writeString(uid);
        parcel.writeString(markup);
        parcel.writeString(getSupplierId);
        parcel.writeString(task_item_id);
    }
}
