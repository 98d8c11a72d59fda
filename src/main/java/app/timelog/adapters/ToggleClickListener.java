/*
 * Toggles one day row's nested employee list between hidden and shown, and swaps the arrow
 * drawable and the day and arrow tints to match. The state lives in a one-element array supplied
 * by TimeLogDayAdapter, so the adapter can reset it on each bind by passing a new array. The
 * holder and the flag belong to a single bind.
 */
package app.timelog.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import norrizo.app.R;

public class ToggleClickListener implements View.OnClickListener {

    public final TimeLogDayAdapter adapter;
    /**
     * Element zero is true while the list is shown; the adapter always starts it at false.
     */
    public final boolean[] expanded;
    public final TimeLogDayAdapter.DayViewHolder holder;

    public ToggleClickListener(TimeLogDayAdapter adapter, boolean[] expanded, TimeLogDayAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // When expanded, a tap hides the list with GONE, shows the right arrow and greys both
        // tints. When collapsed, it shows the list, swaps to the down arrow and turns both tints
        // red.
        if (expanded[0]) {
            holder.employeeList.setVisibility(View.GONE);
            expanded[0] = false;
            holder.arrowIcon.setBackgroundDrawable(adapter.context.getResources().getDrawable(
                    R.drawable.img_right_arrow));
            holder.dayText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C5C5C5")));
            holder.arrowIcon.setBackgroundTintList(ColorStateList.valueOf(adapter.context.getResources()
                    .getColor(R.color.grey_60)));
        } else {
            holder.employeeList.setVisibility(View.VISIBLE);
            expanded[0] = true;
            holder.arrowIcon.setBackgroundDrawable(adapter.context.getResources().getDrawable(
                    R.drawable.ic_down_arrow));
            holder.dayText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E72525")));
            holder.arrowIcon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E72525")));
        }
    }
}
