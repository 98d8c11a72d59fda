/*
 * Opens the destination described by the logged-in user's membership navigation data, using the
 * fragment's context and the given navigation controller.
 */
package app.schedule.calendar.listeners;

import android.view.View;

import androidx.navigation.NavController;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Controller.DataController;

public class MembershipNavClickListener implements View.OnClickListener {
    public final ScheduleFragment fragment;
    public final NavController navController;

    public MembershipNavClickListener(ScheduleFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;

    }


    @Override
    public void onClick(View v) {
        // The user details are read from the session at click time rather than at construction, so
        // a later session change is picked up.
        DataController.navigate(fragment.context, navController, fragment.userSession.getUserDetails().getMemberShipNavigationData());
    }

}
