package app.client.ui;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * Both onSequenceFinish() and onSequenceCanceled(TapTarget) mark client_property_add as true and save it. The third callback does nothing.
 * fragment.showCaseState must already be set.
 */
public class PropertiesDialogListener implements TapTargetSequence.Listener {

    public final PropertiesFragment fragment;

    public PropertiesDialogListener(PropertiesFragment frag) {
        this.fragment= frag;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setClient_property_add(true);
        PropertiesFragment.sessionStore.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setClient_property_add(true);
        PropertiesFragment.sessionStore.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }
}
