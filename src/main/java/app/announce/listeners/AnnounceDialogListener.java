package app.announce.listeners;

import norrizo.app.Activities.Announcement.AddEditAnnounceActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * Both completion callbacks mark the announcement showcase as seen and save it. The per-step
 * callback does nothing.
 */
public class AnnounceDialogListener implements d.b {

    private final AddEditAnnounceActivity activity;

    public AnnounceDialogListener(AddEditAnnounceActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c task, boolean value) {
        // Empty implementation
    }

    @Override
    public void a() {
        activity.showcaseState.setAnnouncement_add(true);
        activity.sessionManager.saveShowcaseState(activity.showcaseState);
    }

    @Override
    public void a(c task) {
        activity.showcaseState.setAnnouncement_add(true);
        activity.sessionManager.saveShowcaseState(activity.showcaseState);
    }
}
