/*
 * Implements the event marker for CalendarEvent and keeps the collapsible calendar view it was
 * built with in a public final field.
 */
package app.jobschedule.calendar;

import com.wefika.calendar.CollapseCalendarView;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

import app.calendar.week.EventMarker;

public class CalendarViewBinder implements EventMarker<CalendarEvent>
{

    public final CollapseCalendarView calendarView;

    public CalendarViewBinder(CalanderDashboardActivity activity, CollapseCalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
