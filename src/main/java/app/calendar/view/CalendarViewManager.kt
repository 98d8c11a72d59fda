/*
 * Declares CalendarViewManager, an interface with no members to implement.
 */
package app.calendar.view

interface CalendarViewManager
