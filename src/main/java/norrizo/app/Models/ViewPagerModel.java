package norrizo.app.Models;

import androidx.fragment.app.Fragment;

import app.tab.TabItem;

/**
 * One page of a tabbed pager under the name the model adapters read it by: the fragment shown and
 * the name on its tab (the same page as TabItem).
 */
public class ViewPagerModel extends TabItem {

    public ViewPagerModel(Fragment fragment, String name) {
        super(fragment, name);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return title;
    }
}
