/*
 * Holds the plain fields of one calendar entry and turns them into the WeekEvent that the week
 * view draws. getEvent checks that both dates are present and works out whether the entry starts
 * and ends on the same calendar day. It then builds the WeekEvent with both Joda dates converted
 * to GregorianCalendar, and passes itself along as the source.
 */
package app.jobschedule.calendar;

import app.calendar.week.EventSource;
import app.calendar.week.WeekEvent;

import java.util.Calendar;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractInstant;

/**
 * Represents a Event on the calendar.
 */
public class CalendarEvent implements EventSource<CalendarEvent>
{

    public long id;
    public String title;
    public DateTime startDate;
    public DateTime endDate;
    public String location;
    public int colorIndex;

    /**
     * The no-argument constructor leaves both dates null, so getEvent throws until startDate and
     * endDate are set.
     */
    public CalendarEvent() {
    }

    public CalendarEvent(long id, String title, DateTime startDate, DateTime endDate, String
            location, int colorIndex) {
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.location = location;
        this.colorIndex = colorIndex;
    }

    /**
     * Getter for the event
     * @return The event to be drawn on the calendar
     */
    @Override
    public WeekEvent<CalendarEvent> getEvent() {
        final AbstractInstant end = this.endDate;
        final AbstractInstant start = this.startDate;

        // The day comparison and the conversion below both need the two dates, so a missing one
        // fails here with IllegalArgumentException.
        if (start == null || end == null) {
            throw new IllegalArgumentException("The date must not be null");
        }

        final Calendar startCal = Calendar.getInstance();
        startCal.setTime(start.toDate());
        final Calendar endCal = Calendar.getInstance();
        endCal.setTime(end.toDate());

        // Day-of-year repeats every year: 5 January 2023 and 5 January 2024 both give 5, so era
        // and year are compared as well. An entry from 23:00 to 01:00 the next day gives false.
        // Both Calendars use the default time zone.
        boolean sameDay = startCal.get(Calendar.ERA) == endCal.get(Calendar.ERA) &&
                startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) &&
                startCal.get(Calendar.DAY_OF_YEAR) == endCal.get(Calendar.DAY_OF_YEAR);

        return new WeekEvent<>(id, title, this.startDate.toGregorianCalendar(), this.endDate
                .toGregorianCalendar(), location, colorIndex, sameDay, this);
    }
}
