package com.wefika.calendar.models;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Weeks;

/**
 * The dates one page of the collapse calendar shows, from {@link #from} to {@link #to}, with the
 * selected date if it lies on the page. Weeks start on Monday.
 */
public abstract class PageModel {

    public final LocalDate today;
    public final LocalDate from;
    public final LocalDate to;
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public LocalDate selected;

    protected PageModel(LocalDate from, LocalDate to, LocalDate today, LocalDate minDate, LocalDate maxDate) {
        this.from = from;
        this.to = to;
        this.today = today;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public boolean isInView(LocalDate date) {
        return date != null && !from.isAfter(date) && !to.isBefore(date);
    }

    public void select(LocalDate date) {
        if (isInView(date)) {
            selected = date;
        }
    }

    public void deselect(LocalDate date) {
        if (selected != null && selected.isEqual(date)) {
            selected = null;
        }
    }

    /**
     * The date of this page nearest to the given one.
     */
    public LocalDate getVisibleDate(LocalDate date) {
        if (date.isBefore(from)) {
            return from;
        }
        if (date.isAfter(to)) {
            return to;
        }
        return date;
    }

    /**
     * The row (week) of this page that holds the given date, 0 for the first.
     */
    public int getOffset(LocalDate date) {
        LocalDate firstWeek = from.withDayOfWeek(DateTimeConstants.MONDAY);
        LocalDate week = date.withDayOfWeek(DateTimeConstants.MONDAY);
        return Weeks.weeksBetween(firstWeek, week).getWeeks();
    }
}
