package app.client;

import norrizo.app.Activities.Client.ClientProfileActivity;

import h.h.a.c;
import h.h.a.d;

public class ClientProfileAddressListener implements d.b {
    public final ClientProfileActivity activity;

    public ClientProfileAddressListener(ClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c target, boolean clicked) {
    }

    /**
     * Both a() and a(c) save the address flag before moving the pager to index 2; a(c, boolean)
     * does nothing.
     */
    @Override
    public void a() {
        activity.tutorialStatus.setAdd_property_address(true);
        activity.tutorialStore.update(activity.tutorialStatus);
        activity.viewPager.setCurrentItem(2);
    }

    @Override
    public void a(c target) {
        activity.tutorialStatus.setAdd_property_address(true);
        activity.tutorialStore.update(activity.tutorialStatus);
        activity.viewPager.setCurrentItem(2);
    }
}
