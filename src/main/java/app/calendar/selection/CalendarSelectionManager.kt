/*
 * Marker interface with no members; CalendarView holds one as a lateinit property.
 */
package app.calendar.selection

interface CalendarSelectionManager
