package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The constructor argument is ignored. The class only fixes ArrayList<ShoppingListDetails> as its
 * superclass type argument, where reflection can read it.
 */
public class ShoppingListTypeToken extends TypeToken <ArrayList<ShoppingListDetails>>{
    public ShoppingListTypeToken(SearchShoppingListActivity searchShoppingListActivity) {
    }
}
