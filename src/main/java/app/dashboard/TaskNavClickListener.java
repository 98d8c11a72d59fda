/*
 * On a tap, navigates to the nav_task destination through the nav_host_fragment controller of the
 * given MyTasksFragment's activity, using the fragment only for its activity.
 */
package app.dashboard;

import android.view.View;

import norrizo.app.R;

import androidx.navigation.Navigation;

public class TaskNavClickListener implements View.OnClickListener {
    public final MyTasksFragment fragment;

    public TaskNavClickListener(MyTasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_task, null, null);
    }
}
