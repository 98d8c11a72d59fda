package app.shopping.listeners;

import norrizo.app.Activities.ShoppingList.ShoppingDetailsActivity;

import h.h.a.c;
import h.h.a.d;

public class ShoppingDetailsCallback implements d.b {

    public final ShoppingDetailsActivity activity;

    public ShoppingDetailsCallback(ShoppingDetailsActivity activity) {
        this.activity = activity;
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
        activity.tutorialStatus.setShoppingList_details(true);
        activity.sessionManager.saveTutorialStatus(activity.tutorialStatus);
    }

    /**
     * This does the same as a(). Either path stores shoppingList_details as true.
     */
    @Override
    public void a(c target) {
        activity.tutorialStatus.setShoppingList_details(true);
        activity.sessionManager.saveTutorialStatus(activity.tutorialStatus);
    }
}
