/*
 * Keeps the calendar's selected date, allowed range and view mode, and holds one page model,
 * either a week page or a month page. setRange builds the first page. selectDate moves the
 * selection within the current page. toggleState replaces the page with the other kind, using
 * monthStart to link a week to the month it belongs to.
 */
package com.wefika.calendar.manager;

import com.wefika.calendar.models.MonthPageModel;
import com.wefika.calendar.models.PageModel;
import com.wefika.calendar.models.WeekPageModel;

import org.joda.time.LocalDate;

/**
 * {@link CalendarManager} handles all state changes and switches between {@link com.wefika.calendar.models.WeekPageModel}
 * and {@link com.wefika.calendar.models.MonthPageModel} depending on the selected week or month.
 */
public class CalendarManager {

    public enum State {
        MONTH,
        WEEK
    }

    public State state;

    public PageModel pageModel;

    /**
     * Captured once at construction and passed to every page model built later, so it does not
     * advance if this object outlives the day it was created.
     */
    public final LocalDate today = LocalDate.now();
    public LocalDate selectedDate;
    public LocalDate minDate;
    public LocalDate maxDate;
    /**
     * First day of the month a month page should open on; toggleState reads it when switching from
     * week to month.
     */
    public LocalDate monthStart;

    public CalendarManager(LocalDate initialDate, State initialState, LocalDate min, LocalDate max) {
        state = initialState;
        setRange(initialDate, min, max);
    }

    public boolean selectDate(LocalDate date) {
        // Returns false without touching the page when the same date is chosen again, so callers
        // can tell whether the selection changed.
        if (!selectedDate.isEqual(date)) {
            // Deselect the previous date
            pageModel.deselect(selectedDate);

            selectedDate = date;

            // Select the new date
            pageModel.select(selectedDate);

            // In week mode the month to open later follows the selection; in month mode monthStart
            // is left as it was.
            if (state == State.WEEK) {
                setMonthStart(date);
            }

            return true;
        }
        return false;
    }

    public final void setMonthStart(LocalDate date) {
        monthStart = date.withDayOfMonth(1);
    }

    public final void createWeekModel(LocalDate date) {
        pageModel = new WeekPageModel(date, today, minDate, maxDate);
        pageModel.select(selectedDate);

        // toggleState relies on this line to record the switch to week mode.
        state = State.WEEK;
    }

    /**
     * method toggleState will flip from one state to another.
     */
    public void toggleState() {
        // From month mode, a selection on the visible page opens the week that contains it.
        // Otherwise the week is derived from the page's first date through getVisibleDate.
        if (state == State.MONTH) {
            // If the selected date is in the current view
            if (pageModel.isInView(selectedDate)) {
                createWeekModel(selectedDate);

                setMonthStart(selectedDate);
            } else {
                setMonthStart(pageModel.from);
                createWeekModel(pageModel.getVisibleDate(monthStart));
            }
        } else {
            pageModel = new MonthPageModel(monthStart, today, minDate, maxDate);
            pageModel.select(selectedDate);

            state = State.MONTH;
        }
    }

    public void setRange(LocalDate initialDate, LocalDate min, LocalDate max) {
        selectedDate = initialDate;
        setMonthStart(selectedDate);
        minDate = min;
        maxDate = max;

        // The constructor sets state before calling this, so the initial mode decides which page
        // kind is built.
        if (state == State.MONTH) {
            pageModel = new MonthPageModel(selectedDate, today, minDate, maxDate);
        } else {
            pageModel = new WeekPageModel(selectedDate, today, minDate, maxDate);
        }

        pageModel.select(selectedDate);
    }

}
