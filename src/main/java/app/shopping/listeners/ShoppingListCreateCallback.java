package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.CreateShoppingList;

import h.h.a.c;
import h.h.a.d;

public class ShoppingListCreateCallback implements d.b {

    public final CreateShoppingList list;

    public ShoppingListCreateCallback(CreateShoppingList list) {
        this.list = list;
    }

    /**
     * Nothing happens for this target event.
     */
    @Override
    public void a(c target, boolean clicked) {
    }

    // Marks the tutorial as shown and saves it
    @Override
    public void a() {
        list.tutorialStatus.setCreate_shoppingList(true);
        list.sessionManager.saveTutorialStatus(list.tutorialStatus);
    }

    /**
     * This does the same as a(). Either path stores create_shoppingList as true.
     */
    @Override
    public void a(c target) {
        list.tutorialStatus.setCreate_shoppingList(true);
        list.sessionManager.saveTutorialStatus(list.tutorialStatus);
    }
}
