/*
 * Single shared instance holding two mutable lists of shopping-list detail items, one unpurchased
 * and one purchased; both are null until assigned.
 */
package app.shopping.ui;

import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsItemsItem;

import java.util.List;

public class ShoppingListItemsHolder {

    public static final ShoppingListItemsHolder INSTANCE = new ShoppingListItemsHolder();

    public List<ShoppingListDetailsItemsItem> unpurchasedItems;
    public List<ShoppingListDetailsItemsItem> purchasedItems;
}
