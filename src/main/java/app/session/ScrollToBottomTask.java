/*
 * Runnable that smoothly scrolls a ScrollView down so that the bottom edge of a given view is
 * reached.
 */
package app.session;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollToBottomTask implements Runnable {
    public final View target;
    public final ScrollView scrollView;


    public ScrollToBottomTask(ScrollView scrollView, View view) {
        this.scrollView = scrollView;
        this.target = view;
    }

    @Override
    public final void run() {
        ScrollView scrollView = this.scrollView;
        // getBottom is measured in the parent's coordinates and is read when the task runs, so it
        // reflects the layout at that moment.
        int bottom = this.target.getBottom();
        scrollView.smoothScrollTo(0, bottom);
    }
}
