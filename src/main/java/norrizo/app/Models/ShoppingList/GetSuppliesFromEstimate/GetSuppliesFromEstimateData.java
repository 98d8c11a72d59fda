/*
 * Holds the data part of a response that lists supply items for an estimate, together with a total
 * price and a total quantity. Gson fills the public fields from the JSON keys named in the
 * annotations, and the getters and setters only read or replace those fields, with no checks or
 * conversion.
 */
package norrizo.app.Models.ShoppingList.GetSuppliesFromEstimate;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSuppliesFromEstimateData {

    /**
     * Kept as the string sent in the JSON, so any arithmetic needs parsing by the caller, and an
     * absent key leaves it null.
     */
    @SerializedName("total_price")
    public String totalPrice;


    @SerializedName("supplies")
    public List<GetSuppliesItem> supplies;

    @SerializedName("total_quantity")
    public String totalQuantity;

    public List<GetSuppliesItem> getSupplies() {
        return supplies;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setSupplies(List<GetSuppliesItem> supplies) {
        this.supplies = supplies;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key name; the supplies list prints through each
        // GetSuppliesItem's own toString.
        return
                "Data{" +
                        "total_price = '" + totalPrice+ '\'' +
                        ",supplies = '" + supplies + '\'' +
                        ",total_quantity = '" + totalQuantity + '\'' +
                        "}";
    }
}
