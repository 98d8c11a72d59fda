/*
 * Handles the end of the parent supplies fragment's tap-target tour. Cancelling it marks the
 * suppliers tab tour as seen and saves that state to preferences. Finishing it hands off to the
 * click listener a child fragment registered, so that fragment's own tour follows. When no
 * listener was registered, it saves the same seen flag instead.
 */
package app.supplies.ui;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Fragments.supplies.MainSuppliesFragment;

public class MainSuppliesTourListener implements
        TapTargetSequence.Listener {

    public final MainSuppliesFragment fragment;

    public MainSuppliesTourListener(MainSuppliesFragment mainSuppliesFragment) {

        this.fragment = mainSuppliesFragment;

    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        fragment.showCaseState.setSuppliers_tab(true);
        fragment.mAppPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

    }

    @Override
    public void onSequenceFinish() {
        // Continue with the suppliers tour when one has been registered
        if (fragment.clickListener != null) {
            // The lambda SuppliersFragment registers never reads its view argument, so it is given
            // null.
            fragment.clickListener.onClick(null);
        } else {
            fragment.showCaseState.setSuppliers_tab(true);
            fragment.mAppPreferences.setShowCaseState(fragment.showCaseState);
        }
    }
}
