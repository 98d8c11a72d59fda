/*
 * Ends the suppliers fragment's one-step add-supplier tour. Whether the user cancels or finishes
 * it, the listener sets the suppliers tab flag on the fragment's ShowCaseState and saves it to
 * preferences, so the tour lambda skips the tour when it next reads that state.
 */
package app.supplies.ui;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class SuppliersTourListener implements
        TapTargetSequence.Listener {

    public final SuppliersFragment suppliersFragment;

    public SuppliersTourListener(SuppliersFragment suppliersFragment) {

        this.suppliersFragment = suppliersFragment;
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        // showCaseState is set here because the tour lambda loads it before starting the sequence.
        suppliersFragment.showCaseState.setSuppliers_tab(true);
        suppliersFragment.session.setShowCaseState(suppliersFragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

    }

    @Override
    public void onSequenceFinish() {
        suppliersFragment.showCaseState.setSuppliers_tab(true);
        suppliersFragment.session.setShowCaseState(suppliersFragment.showCaseState);

    }
}
