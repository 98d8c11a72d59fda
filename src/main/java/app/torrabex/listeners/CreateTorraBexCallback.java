/*
 * Handles the create tap-target tour. Once the step for target id 2 has passed, the form scrolls
 * to its bottom. Finishing or cancelling the tour sets the create showcase flag and saves the
 * state through the session.
 */
package app.torrabex.listeners;

import android.view.View;

import norrizo.app.Activities.TorraBex.CreateTorraBex;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class CreateTorraBexCallback implements TapTargetSequence.Listener{
    public final CreateTorraBex activity;

    public CreateTorraBexCallback(CreateTorraBex activity) {
        this.activity = activity;
    }

    @Override
    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
        if (lastTarget.id() == 2) {
            // The scroll is posted to the scroll view, so it runs after this step callback returns
            // rather than inside it.
            activity.binding.scrollView.post(new Runnable() {
                @Override public void run() {
                    activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void onSequenceFinish() {
        activity.showCaseState.setCreate_post_inspection(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget lastTarget) {
        // Same update as finishing, so a cancelled tour is recorded as seen too.
        activity.showCaseState.setCreate_post_inspection(true);
        activity.session.setShowCaseState(activity.showCaseState);
    }
}
