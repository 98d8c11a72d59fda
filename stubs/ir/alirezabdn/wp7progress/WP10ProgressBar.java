/*
 * Stand-in for ir.alirezabdn.wp7progress.WP10ProgressBar (from the WP7ProgressBar library, which no
 * package registry serves). Keeps only what the app calls: a plain view that layouts can hold (the
 * app calls no method of its own on it). It draws nothing of its own.
 */
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WP10ProgressBar extends View {

    /** Used when a layout inflates the bar. */
    public WP10ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
