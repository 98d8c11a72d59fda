package norrizo.app.ResponseModels.ListSHoppingList;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the "shopping-list" answer: a success flag, a message and one page of lists.
 */
public class ShoppingListResponse {

    @SerializedName("data")
    public ShoppingListData data;

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public ShoppingListData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
