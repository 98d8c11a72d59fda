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

    /**
     * A thin bar, 4dp high unless the layout sets its height, across the width it is given (a plain
     * View that wraps its content takes all the height it is offered, and would push a list below
     * it out of sight while work runs).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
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
