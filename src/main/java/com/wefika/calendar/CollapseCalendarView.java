package com.wefika.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.wefika.calendar.manager.CalendarManager;
import com.wefika.calendar.models.PageModel;
import com.wefika.calendar.widget.DayView;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * A calendar that shows either one week or the whole month of its {@link CalendarManager}, one
 * row of {@link DayView}s per week, today marked current and the selected date selected.
 */
public class CollapseCalendarView extends LinearLayout {

    /**
     * Told about the date the user picks.
     */
    public interface OnDateSelect {
    }

    public final CalendarManager manager;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        manager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, null, null);
        refreshLayout();
    }

    public CalendarManager getManager() {
        return manager;
    }

    /**
     * Rebuilds the rows from the manager's current page.
     */
    public void refreshLayout() {
        removeAllViews();
        PageModel page = manager.pageModel;
        LocalDate day = page.from.withDayOfWeek(DateTimeConstants.MONDAY);
        while (!day.isAfter(page.to)) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                DayView dayView = new DayView(getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.setText(String.valueOf(day.getDayOfMonth()));
                dayView.setEnabled(page.isInView(day));
                dayView.setCurrent(day.isEqual(manager.today));
                dayView.setSelected(day.isEqual(manager.selectedDate));
                row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day = day.plusDays(1);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }
}
