package app.jobschedule.calendar;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

import app.calendar.week.o_2;

/**
 * Implements o_2.a for CalendarEvent and keeps the dashboard activity.
 */
public class CalendarDashboardInjector implements o_2.a<CalendarEvent>
{

    public final CalanderDashboardActivity activity;

    public CalendarDashboardInjector(CalanderDashboardActivity activity) {
        this.activity = activity;
    }
}
