/*
 * Groups the three empty-state data blocks for the shopping list, tools check-in and tools
 * check-out, which Gson fills from the matching JSON keys. The no-argument constructor lets Gson
 * create the object, and any key missing from the JSON leaves its field null. Only the
 * shopping-list block has a setter; the two tools fields are public, so they can still be assigned
 * directly.
 */
package norrizo.app.Models;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

public class EmptyScreenObject {
    @SerializedName("shopping_list_empty_data_details")
    public EmptyScreenData shoppingListEmptyDataDetails;
    @SerializedName("tools_checkin_empty_data_details")
    public EmptyScreenData tools_checkin_empty_data_details;
    @SerializedName("tools_checkout_empty_data_details")
    public EmptyScreenData tools_checkout_empty_data_details;

    public EmptyScreenObject() {
    }

    public EmptyScreenData getShoppingListEmptyDataDetails() {
        return shoppingListEmptyDataDetails;
    }

    public void setShoppingListEmptyDataDetails(EmptyScreenData shoppingListEmptyDataDetails) {
        this.shoppingListEmptyDataDetails = shoppingListEmptyDataDetails;
    }

    public EmptyScreenData getTools_checkin_empty_data_details() {
        return tools_checkin_empty_data_details;
    }

    public EmptyScreenData getTools_checkout_empty_data_details() {
        return tools_checkout_empty_data_details;
    }
}
