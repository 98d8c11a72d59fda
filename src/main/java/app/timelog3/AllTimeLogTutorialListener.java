/*
 * Ends the all-time-logs tutorial for good: finishing or canceling the sequence sets time_log_all
 * on the fragment's ShowCaseState and saves it through the static prefs, so later resumes skip the
 * coach marks. Single steps are ignored.
 */
package app.timelog3;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class AllTimeLogTutorialListener implements TapTargetSequence.Listener {

    public final AllTimeLogFragment fragment;

    public AllTimeLogTutorialListener(AllTimeLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setTime_log_all(true);
        AllTimeLogFragment.prefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        fragment.showCaseState.setTime_log_all(true);
        AllTimeLogFragment.prefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean checkBoxChecked) {
    }
}
