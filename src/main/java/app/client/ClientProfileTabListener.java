package app.client;

import norrizo.app.Activities.Client.ClientProfileActivity;

import h.h.a.c;
import h.h.a.d;

public class ClientProfileTabListener implements d.b {
    public final ClientProfileActivity activity;

    public ClientProfileTabListener(ClientProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c target, boolean clicked) {
        // Moves the pager to index 1 but records no tutorial progress.
        activity.viewPager.setCurrentItem(1);
    }

    @Override
    public void a() {
        // Set the flag before update so the stored status includes it.
        activity.tutorialStatus.setClient_detail(true);
        activity.tutorialStore.update(activity.tutorialStatus);
    }

    @Override
    public void a(c target) {
        activity.tutorialStatus.setClient_detail(true);
        activity.tutorialStore.update(activity.tutorialStatus);
    }
}
