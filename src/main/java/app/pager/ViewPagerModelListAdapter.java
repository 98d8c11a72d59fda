/*
 * Supplies a state-saving pager with one fragment per ViewPagerModel and its name as the tab
 * title. It keeps the caller's list by reference, and only the current page is resumed.
 */
package app.pager;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import norrizo.app.Models.ViewPagerModel;

import app.ui.helpers.UiHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerModelListAdapter extends FragmentStatePagerAdapter {

    public List<ViewPagerModel> pages;

    public ViewPagerModelListAdapter(FragmentManager fm, List<ViewPagerModel> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages = fragments;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Exceptions while restoring saved fragment state are logged and swallowed, so the
            // pager starts without that state instead of crashing.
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
        // Throws if the list is null; getItem and getPageTitle need a position below this count.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }


}
