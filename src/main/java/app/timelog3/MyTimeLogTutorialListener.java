package app.timelog3;

import h.h.a.c;
import h.h.a.d;

/**
 * Both one-argument and no-argument callbacks mark the my-time-log coach marks as seen and save
 * them through the static userPrefs. The checkbox callback does nothing.
 */
public class MyTimeLogTutorialListener implements d.b {

    public final MyTimeLogFragment fragment;

    public MyTimeLogTutorialListener(MyTimeLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.showCaseState.setTime_log_my(true);
        MyTimeLogFragment.userPrefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c task) {
        fragment.showCaseState.setTime_log_my(true);
        MyTimeLogFragment.userPrefs.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c task, boolean checkBoxChecked) {
    }
}
