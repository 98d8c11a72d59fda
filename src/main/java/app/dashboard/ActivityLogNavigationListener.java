/*
 * Click handler that finds the navigation host through the fragment's activity and opens the
 * activity-log destination, passing no arguments or navigation options.
 */
package app.dashboard;

import android.view.View;

import norrizo.app.R;

import androidx.navigation.Navigation;

public class ActivityLogNavigationListener implements View.OnClickListener {
    public final DashboardActivityLogFragment fragment;

    public ActivityLogNavigationListener(DashboardActivityLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(this.fragment.getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_activity_log,null,null);

    }
}
