/*
 * On click, reads the membership navigation data from the session's user details and navigates to
 * it through the given NavController with the fragment's context. That fragment's sessionManager
 * and context must already be set.
 */
package app.jobs.listing;

import android.view.View;

import androidx.navigation.NavController;

import norrizo.app.Activities.CpJobSchedule.Fragments.Listing.ListMainJobsFragment;
import norrizo.app.Controller.DataController;

public class MyJobsMembershipClickListener implements View.OnClickListener {

    public final ListMainJobsFragment fragment;
    public final NavController navController;

    public MyJobsMembershipClickListener(ListMainJobsFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public void onClick(View view) {
        DataController.navigate(fragment.context, navController, fragment.sessionManager.getUserDetails().getMemberShipNavigationData());
    }
}
