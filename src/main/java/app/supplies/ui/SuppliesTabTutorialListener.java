package app.supplies.ui;

import h.h.a.c;
import h.h.a.d;

/**
 * Two of the callbacks below mark the supplies-tab tutorial as shown and save it. The third does
 * nothing.
 */
class SuppliesTabTutorialListener implements d.b {

    private final SuppliesListFragment fragment;

    SuppliesTabTutorialListener(SuppliesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Relies on showCaseState, which the fragment loaded before starting the sequence.
        fragment.showCaseState.setSupplies_tab(true);
        fragment.preferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target) {
        fragment.showCaseState.setSupplies_tab(true);
        fragment.preferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c target, boolean clicked) {
    }
}
