/*
 * Wraps one ShoppingListDetails with three EmptyScreenData objects, one general and two named for
 * purchased and unpurchased entries. Gson fills all four from the annotated JSON keys. For Parcel
 * transfer, writeToParcel writes the details first and then the general, purchased and unpurchased
 * empty data, and the Parcel constructor reads them in that same order, which differs from the
 * order of the field declarations. It is also marked Serializable, and Java serialization then
 * also needs the nested objects to be serializable.
 */
package norrizo.app.Models.ShoppingList.ShoppingListDetails;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShoppingListDetailsData implements Parcelable, Serializable {

    @SerializedName("empty_data_details_unpurchased")
    public EmptyScreenData empty_data_details_unpurchased;

    @SerializedName("shopping_list_details")
    public ShoppingListDetails shoppingListDetails;

    @SerializedName("empty_data_details_purchased")
    public EmptyScreenData empty_data_details_purchased;

    @SerializedName("empty_data_details")
    public EmptyScreenData empty_data_details;

    /**
     * The three empty-data objects have getters but no setters, so they change only through Gson,
     * the Parcel or direct field access.
     */
    public EmptyScreenData getEmpty_data_details_unpurchased() {
        return empty_data_details_unpurchased;
    }

    public EmptyScreenData getEmpty_data_details_purchased() {
        return empty_data_details_purchased;
    }

    public EmptyScreenData getEmpty_data_details() {
        return empty_data_details;
    }

    /**
     * Reads in writeToParcel's order; since three fields share the EmptyScreenData type, a swapped
     * read would not fail but would put the purchased data where the unpurchased data belongs.
     */
    public ShoppingListDetailsData(Parcel in) {
        // The class loader lets the Parcel reach ShoppingListDetails.CREATOR, which in turn
        // rebuilds the nested item list and tag properties.
        shoppingListDetails = in.readParcelable(ShoppingListDetails.class.getClassLoader());
        empty_data_details = in.readParcelable(EmptyScreenData.class.getClassLoader());
        empty_data_details_purchased = in.readParcelable(EmptyScreenData.class.getClassLoader());
        empty_data_details_unpurchased = in.readParcelable(EmptyScreenData.class.getClassLoader());
    }

    public static final Creator<ShoppingListDetailsData> CREATOR = new Creator<ShoppingListDetailsData>() {
        @Override
        public ShoppingListDetailsData createFromParcel(Parcel in) {
            return new ShoppingListDetailsData(in);
        }

        @Override
        public ShoppingListDetailsData[] newArray(int size) {
            return new ShoppingListDetailsData[size];
        }
    };

    public ShoppingListDetails getShoppingListDetails() {
        return shoppingListDetails;
    }

    public void setShoppingListDetails(ShoppingListDetails shoppingListDetails) {
        this.shoppingListDetails = shoppingListDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object gets the same flags and writes itself; a null field is written as
        // null and read back as null.
        dest.writeParcelable(shoppingListDetails, flags);
        dest.writeParcelable(empty_data_details, flags);
        dest.writeParcelable(empty_data_details_purchased, flags);
        dest.writeParcelable(empty_data_details_unpurchased, flags);
    }
}
