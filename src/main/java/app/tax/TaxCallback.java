/*
 * Marks the tax walkthrough as seen when its tap-target sequence finishes or is cancelled. The
 * showcase state is then saved to the user session.
 */
package app.tax;

import norrizo.app.Activities.Tax.GetTaxActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TaxCallback implements TapTargetSequence.Listener {
    public final GetTaxActivity activity;
    public TaxCallback(GetTaxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setGet_tax(true);
        activity.userSession.setShowCaseState(activity.showCaseState);

    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        activity.showCaseState.setGet_tax(true);
        activity.userSession.setShowCaseState(activity.showCaseState);
    }

    /**
     * Individual steps need no handling; only the end of the sequence updates the flag.
     */
    @Override
    public void onSequenceStep(TapTarget task, boolean b) {

    }
}
