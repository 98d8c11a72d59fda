package norrizo.app.ResponseModels.ListSHoppingList;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of shopping lists, the number of pages and the empty-screen payload shown when the
 * page has none.
 */
public class ShoppingListData {

    @SerializedName("shopping_list")
    public List<ShoppingListDetails> shoppingList;

    @SerializedName("page_count")
    public int pageCount;

    @SerializedName("empty_data_details")
    public EmptyScreenData emptyDataDetails;

    public List<ShoppingListDetails> getShoppingList() {
        return shoppingList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public EmptyScreenData getEmptyDataDetails() {
        return emptyDataDetails;
    }
}
