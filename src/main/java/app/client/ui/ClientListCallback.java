/*
 * Marks the client add-button showcase as seen in ListClientFragment's showCaseState and persists
 * it through its appPreferences as soon as the tap-target sequence moves a step or is cancelled.
 */
package app.client.ui;

import norrizo.app.Fragments.Clients.ListClientFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class ClientListCallback implements TapTargetSequence.Listener {
    public final ListClientFragment fragment;

    public ClientListCallback(ListClientFragment fragment) {this.fragment = fragment;}

    @Override
    public void onSequenceStep(TapTarget task, boolean isChecked) {
        fragment.showCaseState.setClient_add_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        fragment.showCaseState.setClient_add_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    /**
     * Nothing to do here, because each step has already saved the flag.
     */
    @Override
    public void onSequenceFinish() {
    }
}
