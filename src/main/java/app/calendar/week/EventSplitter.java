package app.calendar.week;

import common.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

// We need to split events that started... let's see for example we show 2 days (Wed, Thu)
//  We need to show Tue 23:00 ->    <- Fri 01:00
// in this case, the original event is just: Tue 23:00 -> Fri 01:00. Since only 2 days are visible
// we are interested in: Wed 00:00 -> Wed 23:59 and Thu 00:00 -> Thu 23:59. The thing is that here
// we have 3 relevant days, and it's hard to compute these numbers from the event itself, we need
// to consider the current date we are showing, so it's kind of complicated. We'll precalculate
// these here.
public final class EventSplitter<T> {
    /**
     * lastIndex starts at -1, and the list fields stay null until setEvents or the caller fills
     * them.
     */
    public EventSplitter() {
        super();
        this.lastIndex = -1;
    }

    /**
     * Holds the caller's own list from setEvents, not a copy, so chunks added by
     * splitMultiDayEvents also show up in the caller's list.
     */
    public List<EventChunk<T>> allEvents;
    public List<EventChunk<T>> allDayEvents;
    public List<EventChunk<T>> normalEvents;
    public List<WeekEvent<T>> sortedEvents;
    public List<WeekEvent<T>> pendingEvents;
    public List<WeekEvent<T>> splitEvents;
    public int lastIndex;

    /**
     * Must run before splitMultiDayEvents, which appends to allEvents, and the list passed here
     * must accept add. normalEvents and allDayEvents are rebuilt on every call. A null list throws
     * on the loop.
     */
    public void setEvents(List<EventChunk<T>> events) {
        allEvents = events;
        // separate all-day events from the other events
        normalEvents = new ArrayList<EventChunk<T>>();
        allDayEvents = new ArrayList<EventChunk<T>>();
        // Every chunk lands in exactly one of the two lists, keeping input order.
        for (EventChunk<T> e : events) {
            if (e.event.allDay) {
                allDayEvents.add(e);
            } else {
                normalEvents.add(e);
            }
        }
    }

    /**
     * Each event with end after start adds one or more chunks to allEvents. Nothing is cleared
     * first, so a second call with the same events appends them again.
     */
    public void splitMultiDayEvents(List<WeekEvent<T>> events)
    {
        // Sorts the caller's list in place by start, then end. Every event needs non-null start
        // and end times.
        Collections.sort(events);

        Calendar nextDay, dayStart, dayEnd;

        for (WeekEvent<T> event : events) {
            // nothing to split when the event does not end after it starts
            if (event.startTime.compareTo(event.endTime) >= 0) {
                continue;
            }
            ArrayList<WeekEvent<T>> splitList;

            // Cloned so the one-millisecond step back below leaves event.endTime untouched.
            Calendar atDate = (Calendar) event.endTime.clone();
            boolean endTimeIsAtStartOfDay = false;
            Calendar eventStart = event.startTime;
            if (atDate.compareTo(CalendarUtils.atStartOfDay(atDate)) == 0) {
                // An event ending exactly at midnight is then dated to the previous day. For
                // example, Tue 22:00 to Wed 00:00 becomes Tue 23:59:59.999 and is kept as a single
                // Tue chunk.
                atDate.add(Calendar.MILLISECOND, -1);
                endTimeIsAtStartOfDay = CalendarUtils.isSameDay(eventStart, atDate);
            }

            if (endTimeIsAtStartOfDay) {
                // it's atStartOfDay that is going to be at endTime.add(ms, -1) | one millisecond earlier
                splitList = new ArrayList<>();
                splitList.add(new WeekEvent<>(
                        event.id, event.title, event.startTime, CalendarUtils.atEndOfDay(atDate),
                        event.location, event.color, event.allDay, event.data));
            }
            else if (event.isOnDay(atDate)) {
                // just single event
                splitList = new ArrayList<>();
                // The original event object itself becomes the chunk, so changes to it show in
                // allEvents.
                splitList.add(event);
            }
            else {
                splitList = new ArrayList<>();
                // first day
                splitList.add(new WeekEvent<>(
                        event.id, event.title,
                        event.startTime, CalendarUtils.atEndOfDay(event.startTime),
                        event.location, event.color, event.allDay, event.data));

                // middle
                nextDay = (Calendar) event.startTime.clone();
                // Middle days are every day strictly between the start day and the end day. For
                // Tue 23:00 to Fri 01:00 that is Wed and Thu. For Tue to Wed the loop runs zero
                // times.
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                while (!CalendarUtils.isSameDay(nextDay, event.endTime)) {
                    dayStart = (Calendar) nextDay.clone();
                    // Only hour and minute are reset, so seconds and milliseconds carry over from
                    // startTime. A start of 23:00:30 gives middle chunks starting at 00:00:30.
                    dayStart.set(Calendar.HOUR_OF_DAY, 0);
                    dayStart.set(Calendar.MINUTE, 0);
                    dayEnd = (Calendar) dayStart.clone();
                    dayEnd.set(Calendar.HOUR_OF_DAY, 23);
                    dayEnd.set(Calendar.MINUTE, 59);

                    splitList.add(new WeekEvent<>(event.id, event.title, dayStart, dayEnd, event.location, event.color, event.allDay, event.data));
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                }

                // last day
                dayStart = (Calendar) event.endTime.clone();
                // The last chunk runs from 00:00 of the end day to the original endTime object,
                // which it shares by reference.
                dayStart.set(Calendar.HOUR_OF_DAY, 0);
                dayStart.set(Calendar.MINUTE, 0);
                splitList.add(new WeekEvent<>(
                        event.id, event.title,
                        dayStart, event.endTime,
                        event.location, event.color, event.allDay, event.data));
            }
            // here we have the list of split..
            for (WeekEvent<T> splittedEvent : splitList) {
                // Each chunk keeps both the piece and the original event, with null as the third
                // argument.
                EventChunk<T> e1 = new EventChunk<>(splittedEvent, event, null);
                allEvents.add(e1);
            }
        }
    }

}
