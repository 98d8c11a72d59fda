/*
 * On a click, navigates to the membership destination taken from the current user's details, using
 * the fragment's context and the supplied navigation controller.
 */
package app.schedule.calendar.listeners;

import android.view.View;

import androidx.navigation.NavController;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Controller.DataController;

public class MembershipNavDialogClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;
    public final NavController navController;

    public MembershipNavDialogClickListener(ScheduleFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public void onClick(View v) {
        // The navigation data is looked up on every click, so the latest session details decide
        // where the user goes.
        DataController.navigate(fragment.context, navController, fragment.userSession.getUserDetails().getMemberShipNavigationData());
    }

}
