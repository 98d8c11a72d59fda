package app.tab;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the fragment shown and the title on its tab.
 */
public class TabItem {

    public Fragment fragment;
    public String title;

    public TabItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
