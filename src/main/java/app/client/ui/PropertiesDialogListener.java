package app.client.ui;

import h.h.a.c;
import h.h.a.d;

/**
 * Both a() and a(c) mark client_property_add as true and save it. The third callback does nothing.
 * fragment.showCaseState must already be set.
 */
public class PropertiesDialogListener implements d.b {

    public final PropertiesFragment fragment;

    public PropertiesDialogListener(PropertiesFragment frag) {
        this.fragment= frag;
    }

    @Override
    public void a() {
        fragment.showCaseState.setClient_property_add(true);
        PropertiesFragment.sessionStore.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target) {
        fragment.showCaseState.setClient_property_add(true);
        PropertiesFragment.sessionStore.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target, boolean clicked) {
    }
}
