/*
 * Keeps shared shopping-list state in a static instance: supplies, estimates and the last uid, all
 * public and mutable.
 */
package app.shopping;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.Models.ShoppingList.LoadEstimateList.LoadEstimateDetailEstimatesItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListStore {
    public  static final ShoppingListStore instance=new ShoppingListStore();
    public List<GetSuppliesItem> supplies;
    public String lastUid;
    public List<LoadEstimateDetailEstimatesItem> estimates=new ArrayList<>();
    public ShoppingListStore(){
        supplies=new ArrayList<>();    }
    /**
     * Compares the argument with each supply's uid, ignoring case, and returns on the first match;
     * an empty list gives false.
     */
    public boolean hasSupply(String itemName) {
        for (GetSuppliesItem model : supplies)
            if (model.getUid().equalsIgnoreCase(itemName))
                return true;
        return false;
    }
}
