/*
 * Generic marker interface with no members to implement.
 */
package app.calendar.week;

public interface EventMarker<T> {
}
