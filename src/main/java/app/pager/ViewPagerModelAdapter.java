/*
 * Supplies a state-saving pager with one fragment per ViewPagerModel and its name as the tab
 * title. Only the current page is resumed. The field starts as an empty list, but the constructor
 * replaces it with the caller's list, so that list drives the count.
 */
package app.pager;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import norrizo.app.Models.ViewPagerModel;

import app.ui.helpers.UiHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerModelAdapter extends FragmentStatePagerAdapter {

    public List<ViewPagerModel> pages = new ArrayList<>();


    public ViewPagerModelAdapter(FragmentManager fm, List<ViewPagerModel> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages = fragments;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Failures restoring saved fragment state are logged and swallowed, leaving the pager
            // without that state rather than crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            Log.e("TAG", UiHelper.newBuilder("Error Restore State of Fragment : ").append(e.getMessage()).toString(), e);
        }
    }
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // Needs a non-null list; positions passed to getItem and getPageTitle must be below this
        // count.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }


}
