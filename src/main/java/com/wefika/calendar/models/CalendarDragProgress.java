package com.wefika.calendar.models;

import com.wefika.calendar.CollapseCalendarView;

/**
 * Drag between the week and the month page of a {@link CollapseCalendarView}, whose manager
 * already holds the month page. Every week row has the same height.
 */
public class CalendarDragProgress extends DragProgress {

    public final int offset;
    public final boolean fromMonth;
    public final int rowHeight;
    public final int rows;

    public CalendarDragProgress(CollapseCalendarView calendarView, int offset, boolean fromMonth) {
        super(calendarView);
        this.offset = offset;
        this.fromMonth = fromMonth;

        PageModel month = calendarView.getManager().pageModel;
        rows = month.getOffset(month.to) + 1;
        int height = calendarView.getHeight();
        // the view still shows the page the drag started on: the whole month, or one week
        rowHeight = fromMonth ? height / rows : height;
        startSize = new Size(rowHeight);
        initialized = rowHeight > 0 && calendarView.getLayoutParams() != null;
    }

    @Override
    public int getDistance() {
        return rowHeight * (rows - 1);
    }
}
