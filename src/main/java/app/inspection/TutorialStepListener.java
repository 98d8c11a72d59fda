/*
 * Reacts to the list fragment's tutorial sequence: on the step for the first given view it opens
 * the action menu, and when the sequence finishes or is cancelled it marks the create-button
 * showcase as seen and saves that state.
 */
package app.inspection;

import android.view.View;

import norrizo.app.Fragments.TorraBex.ListTorraBexFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class TutorialStepListener implements TapTargetSequence.Listener {

    public final ListTorraBexFragment fragment;
    public final View[] views;

    public TutorialStepListener(ListTorraBexFragment fragment, View[] views) {
        this.fragment = fragment; this.views = views;
    }

    @Override public void onSequenceFinish() {
        // Finishing and cancelling both record the flag, so either outcome saves the same state
        // through userSession.
        fragment.showCaseState.setCreate_post_inspect_btn(true);
        fragment.userSession.setShowCaseState(fragment.showCaseState);
    }

    @Override public void onSequenceCanceled(TapTarget target) {
        fragment.showCaseState.setCreate_post_inspect_btn(true);
        fragment.userSession.setShowCaseState(fragment.showCaseState);
    }

    @Override public void onSequenceStep(TapTarget target, boolean b) {
        // Matches by view id, so views[0] must be the view whose id the tutorial target uses; the
        // click runs the menu toggle.
        if (target.id() == views[0].getId()){
            fragment.fabCreateInspection.performClick();
        }
    }

}
