/*
 * Marks the supplies-tab tutorial as seen when its sequence finishes or is cancelled, so
 * SuppliesListFragment.onResume skips it afterwards. It writes through the fragment's
 * package-private showCaseState and preferences.
 */
package app.supplies.ui;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

class SuppliesTabTutorialListener implements TapTargetSequence.Listener {

    private final SuppliesListFragment fragment;

    SuppliesTabTutorialListener(SuppliesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setSupplies_tab(true);
        fragment.preferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setSupplies_tab(true);
        fragment.preferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }
}
