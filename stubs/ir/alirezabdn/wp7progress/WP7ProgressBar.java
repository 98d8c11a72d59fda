/*
 * Stand-in for ir.alirezabdn.wp7progress.WP7ProgressBar (the WP7ProgressBar library, which no
 * package registry serves). Keeps only what the app calls: a view that shows itself while work is
 * running and hides itself when it is done. It draws nothing of its own.
 */
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WP7ProgressBar extends View {

    /** Used when a layout inflates the bar. */
    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the bar visible. */
    public void showProgressBar() {
        setVisibility(View.VISIBLE);
    }

    /** Hides the bar. */
    public void hideProgressBar() {
        setVisibility(View.GONE);
    }
}
