/*
 * Hosts a bottom navigation bar and loads a child fragment into its container when a tab is
 * chosen. onCreateView builds a MainNavigationBinding from the inflated root, the navigation view
 * and the container FrameLayout. onViewCreated makes this fragment the item listener, then either
 * selects the dashboard on first display or re-shows the last title. onNavigationItemSelected sets
 * selectedTitle, updates the HomeActivity's message or action-bar title, and replaces the
 * container's child when the tab has a fragment. The host must be a HomeActivity, since every tab
 * case casts getActivity() without checking.
 */
package norrizo.app.Fragments.Dasboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Fragments.Clients.ListClientFragment;
import norrizo.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.MainNavigationBinding;

public class HomeTabsFragment extends Fragment implements View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the fragment from the most recent tab that created one. Chat and Profile clear it,
     * since they have no fragment of their own.
     */
    public Fragment currentFragment = null;
    /**
     * Assigned only in onCreateView, after both required child views are found; onViewCreated and
     * the item handler read it without a null check.
     */
    public MainNavigationBinding binding;

    /**
     * Title of the tab last chosen in this instance; onViewCreated passes it back to showMessage
     * when the view is rebuilt after the dashboard has already been opened once.
     */
    public String selectedTitle = "";

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params are not resolved against a
        // container; the root must be a RelativeLayout because it is cast when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.home_tabs_fragment, null, false);
        BottomNavigationView bottomNavigationMenu =
                (BottomNavigationView) view.findViewById(R.id.bottom_navigation_menu);
        // Names the first required view that was not found. The navigation view is checked first,
        // so if both are missing the message names bottomNavigationMenu.
        String missingId;
        if (bottomNavigationMenu != null) {
            FrameLayout containerLayout = (FrameLayout) view.findViewById(R.id.container);
            if (containerLayout != null) {
                binding = new MainNavigationBinding((RelativeLayout) view, bottomNavigationMenu, containerLayout);
                setHasOptionsMenu(true);
                return binding.rootView;
            }
            missingId = "container";
        } else {
            missingId = "bottomNavigationMenu";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        view.getContext();
        binding.bottomNavigationMenu.setOnNavigationItemSelectedListener(this);
        // Lets a ViewGroup send different pointers of one gesture to different child views,
        // instead of routing them all to the first view touched.
        binding.bottomNavigationMenu.setMotionEventSplittingEnabled(true);

        // The first time the tabs are shown, open the dashboard
        if ((getActivity() instanceof HomeActivity) && !((HomeActivity) getActivity()).pendingFlag) {
            // setSelectedItemId calls the listener registered above, so the listener must be set
            // first or the dashboard fragment would never be loaded.
            binding.bottomNavigationMenu.setSelectedItemId(R.id.action_dashboard);
            ((HomeActivity) getActivity()).pendingFlag = true;
        } else {
            ((HomeActivity)getActivity()).showMessage(selectedTitle);
        }
    }


    @Override
    public boolean onNavigationItemSelected( MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_schedule:
                selectedTitle = "Schedule";
                ((HomeActivity)getActivity()).showMessage(selectedTitle);
                currentFragment = ScheduleFragment.newInstance();
                break;
            case R.id.action_client:
                selectedTitle = "Clients";
                currentFragment = ListClientFragment.newInstance();
                ((HomeActivity)getActivity()).getSupportActionBar().setTitle("Clients");
                break;
            case R.id.action_chat:
                selectedTitle = "Chat";
                // With no fragment the method returns false, so the container keeps its previous
                // child and the bottom bar does not show this item as selected.
                currentFragment = null;
                ((HomeActivity)getActivity()).getSupportActionBar().setTitle("Chat");
                break;
            case R.id.action_profile:
                selectedTitle = "Profile";
                currentFragment = null;
                ((HomeActivity)getActivity()).getSupportActionBar().setTitle("Profile");
                break;
            case R.id.action_dashboard:
                selectedTitle = "Dashboard";
                ((HomeActivity)getActivity()).showMessage(selectedTitle);
                currentFragment = DashboardFragment.newInstance();
                break;
        }
        // Returning true tells BottomNavigationView to mark the item as selected.
        if (currentFragment != null) {
            FragmentManager fm = getChildFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(R.id.container, currentFragment);

            // commit() schedules the replace, so it runs on a later pass of the main thread rather
            // than before this method returns.
            ft.commit();

            return true;
        }
        return false;

    }

    @Override
    public void onClick(View v) {

    }
}
