package app.calendar.week;

import android.graphics.RectF;

/**
 * One drawable piece of an event: the part that falls on one day, with the event it was cut from
 * and the rectangle it is drawn in (null until laid out).
 */
public class EventChunk<T> {

    public final WeekEvent<T> event;
    public final WeekEvent<T> originalEvent;
    public RectF rect;

    public EventChunk(WeekEvent<T> event, WeekEvent<T> originalEvent, RectF rect) {
        this.event = event;
        this.originalEvent = originalEvent;
        this.rect = rect;
    }
}
