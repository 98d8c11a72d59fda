package app.activities;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Activities.GetClientActivity;

/**
 * Marks the client picker walkthrough as seen once it is finished or cancelled, and persists the
 * whole showcase state, so the walkthrough is shown only once.
 */
public class ClientShowcaseListener implements TapTargetSequence.Listener {
    public final GetClientActivity activity;

    public ClientShowcaseListener(GetClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setGet_client(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        activity.showCaseState.setGet_client(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }
}
