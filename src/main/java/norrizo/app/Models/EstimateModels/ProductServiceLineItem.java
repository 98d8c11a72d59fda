/*
 * Models one product or service line on an estimate. It can be loaded from and written to JSON
 * through Gson annotations, and passed between Android components as a Parcel. Quantity, rate and
 * totals are doubles, and taxes and unit are nested objects. For the Parcel, writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR uses that constructor
 * to rebuild the object.
 */
package norrizo.app.Models.EstimateModels;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductServiceLineItem implements Parcelable {
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("type")
    public String type;
    /**
     * id has no annotation, so Gson maps it to the JSON key "id". It is still written to and read
     * from the Parcel like the annotated fields.
     */
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * If a numeric key is missing from the JSON, the field keeps its Java default of 0.0, so an
     * absent rate or quantity reads as zero rather than null.
     */
    @SerializedName("rate")
    public double rate;
    @SerializedName("quantity")
    public double quantity;
    @SerializedName("subtotal")
    public double subTotal;
    @SerializedName("total_tax")
    public double taxTotal;
    @SerializedName("final_total")
    public double finalTotal;
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("item_tax")
    public ArrayList<TaxModel> itemTax;
    @SerializedName("unit_type")
    public UnitObj unit_type;

    public ProductServiceLineItem() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: itemId, type, id, name,
     * description, rate, quantity, subTotal, taxTotal, itemType, itemTax, unit_type, finalTotal.
     * Moving any read out of step shifts every later value into the wrong field.
     */
    public ProductServiceLineItem(Parcel in) {
        itemId = in.readString();
        type = in.readString();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        rate = in.readDouble();
        quantity = in.readDouble();
        subTotal = in.readDouble();
        taxTotal = in.readDouble();
        itemType = in.readString();
        // writeTypedList marks a null list, and createTypedArrayList reads that mark back as null.
        // So a missing itemTax stays null instead of becoming an empty list.
        this.itemTax = in.createTypedArrayList(TaxModel.CREATOR);
        // UnitObj's class loader is passed so the Parcel can find the concrete class when it
        // rebuilds unit_type.
        this.unit_type = in.readParcelable(UnitObj.class.getClassLoader());
        this.finalTotal=in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeDouble(rate);
        dest.writeDouble(quantity);
        dest.writeDouble(subTotal);
        dest.writeDouble(taxTotal);
        dest.writeString(itemType);
        dest.writeTypedList(itemTax);
        dest.writeParcelable(unit_type, flags);
        // finalTotal is written last even though it is declared earlier. This matches the last
        // read in the Parcel constructor, and any new field must be added at the same position in
        // both places.
        dest.writeDouble(finalTotal);
    }

    /**
     * Android needs this static CREATOR to rebuild the object. newArray is used when whole arrays
     * of items come out of a Parcel.
     */
    public static final Creator<ProductServiceLineItem> CREATOR = new Creator<ProductServiceLineItem>() {
        @Override
        public ProductServiceLineItem createFromParcel(Parcel in) {
            return new ProductServiceLineItem(in);
        }

        @Override
        public ProductServiceLineItem[] newArray(int size) {
            return new ProductServiceLineItem[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public double getFinalTotal() {
        return finalTotal;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public ArrayList<TaxModel> getItemTax() {
        return itemTax;
    }

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public String getType() {
        return type;
    }

    public UnitObj getUnitType() {
        return unit_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalTotal(double finalTotal) {
        this.finalTotal = finalTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemTax(ArrayList<TaxModel> itemTax) {
        this.itemTax = itemTax;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitType(UnitObj unit_type) {
        this.unit_type = unit_type;
    }


}
