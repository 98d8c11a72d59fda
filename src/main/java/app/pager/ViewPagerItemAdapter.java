/*
 * Supplies a state-saving pager with one fragment and one title per TabItem, keeping the caller's
 * list by reference so later changes to it change the pages. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * means only the visible page reaches the resumed state.
 */
package app.pager;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.tab.TabItem;
import app.ui.helpers.UiHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerItemAdapter extends FragmentStatePagerAdapter {

    public List<TabItem> pages;

    public ViewPagerItemAdapter(FragmentManager fm, List<TabItem> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages = fragments;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Any exception while restoring saved fragment state is logged and swallowed, so the pager
        // starts without that state instead of crashing.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            Log.e("TAG", UiHelper.newBuilder("Error Restore State of Fragment : ").append(e.getMessage()).toString(), e);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle still need a non-null list
        // and a position below the count.
        if (pages != null) {
            return pages.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }


}
