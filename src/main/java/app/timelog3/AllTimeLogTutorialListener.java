package app.timelog3;

import h.h.a.c;
import h.h.a.d;

/**
 * Both one-argument and no-argument callbacks mark the all-staff coach marks as seen and save them
 * through the shared static prefs. The checkbox callback does nothing.
 */
public class AllTimeLogTutorialListener implements d.b {

    public final AllTimeLogFragment fragment;

    public AllTimeLogTutorialListener(AllTimeLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.showCaseState.setTime_log_all(true);
        AllTimeLogFragment.prefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c task) {
        fragment.showCaseState.setTime_log_all(true);
        AllTimeLogFragment.prefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c task, boolean checkBoxChecked) {
    }
}
