package app.jobschedule.calendar;

import com.wefika.calendar.CollapseCalendarView;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

import app.calendar.week.r_2;

/**
 * Keeps only the CollapseCalendarView. The activity passed in is not stored.
 */
public class CalendarViewBinder implements r_2
{

    public final CollapseCalendarView calendarView;

    public CalendarViewBinder(CalanderDashboardActivity activity, CollapseCalendarView calendarView) {
        this.calendarView = calendarView;
    }
}
