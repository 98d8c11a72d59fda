/*
 * Lets an object hand back the WeekEvent it wraps.
 */
package app.calendar.week;

public interface EventSource<T> {
	public WeekEvent<T> getEvent();
}
