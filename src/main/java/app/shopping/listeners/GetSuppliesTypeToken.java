/*
 * Gson type token for ArrayList<GetSuppliesItem>. The list type is fixed in the superclass
 * declaration, and the constructor argument is ignored.
 */
package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.SearchAndApplyActivity;
import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetSuppliesTypeToken extends TypeToken<ArrayList<GetSuppliesItem>> {
    public GetSuppliesTypeToken(SearchAndApplyActivity searchAndApplyActivity) {
    }
}
