package app.client;

import norrizo.app.Activities.Client.CreateClientActivity;

import h.h.a.c;
import h.h.a.d;

public class CreateClientTabListener implements d.b { // NOPMD
    public final CreateClientActivity activity;

    public CreateClientTabListener(CreateClientActivity activity) {
        this.activity = activity;
    }

    /**
     * a() and a(c) both mark the create-client tutorial done and save it; a(c, boolean) ignores
     * the event.
     */
    @Override
    public void a() {
        activity.tutorialStatus.setCreate_client(true);
        activity.tutorialStore.update(activity.tutorialStatus);
    }

    @Override
    public void a(c target, boolean clicked) {
    }

    @Override
    public void a(c target) {
        activity.tutorialStatus.setCreate_client(true);
        activity.tutorialStore.update(activity.tutorialStatus);
    }
}
