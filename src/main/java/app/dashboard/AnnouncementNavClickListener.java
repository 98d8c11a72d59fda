/*
 * Opens the nav_announcement destination through the nav_host_fragment controller of the
 * fragment's activity when the announcement card's view-more link is tapped.
 */
package app.dashboard;

import android.view.View;

import norrizo.app.R;

import androidx.navigation.Navigation;

public class AnnouncementNavClickListener implements View.OnClickListener {
    public final AnnouncementFragment fragment;

    public AnnouncementNavClickListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_announcement, null, null);
    }
}
