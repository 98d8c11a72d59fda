/*
 * Adds a custom current drawable state to a TextView for a calendar day. setCurrent stores the
 * flag and refreshes the drawable state only when the flag changes. onCreateDrawableState merges
 * state_current in while the flag is set, so selectors can style the current day.
 */
package com.wefika.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wefika.calendar.R;

public class DayView extends TextView {

    public static final int[] CURRENT_STATE = { R.attr.state_current };

    public boolean current;

    public DayView(Context context) {
		super(context);
	}

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that merging the single CURRENT_STATE entry fits into the
        // returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (current) {
            mergeDrawableStates(drawableState, CURRENT_STATE);
        }

        return drawableState;
    }

    public void setCurrent(boolean current) {
        if (this.current != current) {
            this.current = current;
            refreshDrawableState();
        }
    }

}
