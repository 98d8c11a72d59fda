package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.SearchShoppingListActivity;
import norrizo.app.ResponseModels.ListSHoppingList.ShoppingListItem;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * The constructor argument is ignored. The class only fixes ArrayList<ShoppingListItem> as its
 * superclass type argument, where reflection can read it.
 */
public class ShoppingListTypeToken extends a <ArrayList<ShoppingListItem>>{
    public ShoppingListTypeToken(SearchShoppingListActivity searchShoppingListActivity) {
    }
}
