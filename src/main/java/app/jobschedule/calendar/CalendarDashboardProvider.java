package app.jobschedule.calendar;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

import app.calendar.week.k_2;

/**
 * Implements k_2 for CalendarEvent and keeps the dashboard activity.
 */
public class CalendarDashboardProvider implements k_2<CalendarEvent> {

    public final CalanderDashboardActivity activity;

    public CalendarDashboardProvider(CalanderDashboardActivity activity) {
        this.activity = activity;
    }
}
