package app.jobschedule.calendar;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

import app.calendar.week.EventMarker;

/**
 * Implements EventMarker for CalendarEvent and keeps the dashboard activity.
 */
public class CalendarDashboardInjector implements EventMarker<CalendarEvent>
{

    public final CalanderDashboardActivity activity;

    public CalendarDashboardInjector(CalanderDashboardActivity activity) {
        this.activity = activity;
    }
}
