/*
 * Ends the my-time-log tutorial for good: finishing or canceling sets time_log_my on the
 * fragment's ShowCaseState and saves it through the static MyTimeLogFragment.userPrefs, so the
 * coach marks are not repeated. Single steps are ignored.
 */
package app.timelog3;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class MyTimeLogTutorialListener implements TapTargetSequence.Listener {

    public final MyTimeLogFragment fragment;

    public MyTimeLogTutorialListener(MyTimeLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        fragment.showCaseState.setTime_log_my(true);
        MyTimeLogFragment.userPrefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceCanceled(TapTarget task) {
        fragment.showCaseState.setTime_log_my(true);
        MyTimeLogFragment.userPrefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void onSequenceStep(TapTarget task, boolean checkBoxChecked) {
    }
}
