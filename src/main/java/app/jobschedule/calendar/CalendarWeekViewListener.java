/*
 * Listens for dates chosen in the collapsible calendar and keeps the week view it was built with
 * in a public final field.
 */
package app.jobschedule.calendar;

import com.alamkanak.weekview.WeekView;
import com.wefika.calendar.CollapseCalendarView;

import norrizo.app.Activities.CpJobSchedule.CalanderDashboardActivity;

public class CalendarWeekViewListener implements CollapseCalendarView.OnDateSelect {

    public final WeekView weekView;

    public CalendarWeekViewListener(CalanderDashboardActivity activity,WeekView weekView) {
        this.weekView = weekView;
    }
}
