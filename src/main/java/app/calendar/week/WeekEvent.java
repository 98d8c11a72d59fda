/*
 * A calendar event with a time range, display fields and a generic payload. Events sort by start
 * time and then end time, equality and hashing use only the id, and overlap is a strict test on
 * millisecond ranges. Each event serves as its own EventSource.
 */
package app.calendar.week;

import android.graphics.Color;

import java.util.Calendar;

import common.util.CalendarUtils;

public class WeekEvent<T> implements EventSource, Comparable {
	public static final int DEFAULT_COLOR = Color.parseColor("#9fc6e7");

	public long id;
	public String title;

	public Calendar startTime;
	public Calendar endTime;

	public String location;
	public int color;
	public boolean allDay;

	public T data;

	public WeekEvent() {

	}
	public boolean isOnDay(Calendar day) {
		// Only the start time is checked, so an event that runs past midnight counts as on its
		// start day alone.
		return CalendarUtils.isSameDay(this.startTime, day);
	}




    // always the startTime, if equal, endTime
    public int compareTo(Object op) {
        // The argument is cast without a check, so comparing against anything but a WeekEvent
        // throws ClassCastException.
        WeekEvent<T> o = ((WeekEvent<T>) op);
        int compared = Long.valueOf(this.startTime.getTimeInMillis()).compareTo(
							Long.valueOf(o.startTime.getTimeInMillis()));
		if (compared == 0) {
			compared = Long.valueOf(this.endTime.getTimeInMillis()).compareTo(
					Long.valueOf(o.endTime.getTimeInMillis()));
		}
		return compared;
    }

	// equality only takes the id into account
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		WeekEvent<?> that = (WeekEvent<?>) o;

		// Copies that share an id, such as per-day pieces of one event, equal the original and
		// hash alike.
		return (id == that.id);
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits into the low 32, the same way Long.hashCode does.
		return (int) (id ^ (id >>> 32));
	}

	public WeekEvent(long id, String title, Calendar startTime, Calendar endTime, String location, int color, boolean allDay, T data) {
		this.id = id;
		this.title = title;
		this.startTime = startTime;
		this.endTime = endTime;
		this.location = location;
		this.color = color;
		this.allDay = allDay;
		this.data = data;
	}

	public boolean overlaps(WeekEvent o) {
		long s1 = this.startTime.getTimeInMillis();
		long e1 = this.endTime.getTimeInMillis();

		long s2 = ((WeekEvent<T>) o).startTime.getTimeInMillis();
		long e2 = ((WeekEvent<T>) o).endTime.getTimeInMillis();

		// The comparisons are strict, so a 9:00 to 10:00 event and a 10:00 to 11:00 event do not
		// overlap.
		return (s1 < e2 && e1 > s2);
	}

	@Override
	public WeekEvent<T> getEvent() {
		return this;
	}
}
