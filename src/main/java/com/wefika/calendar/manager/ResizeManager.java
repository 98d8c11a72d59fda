/*
 * Turns a vertical drag on the calendar view into a resize between its week and month layouts.
 * handleMove waits until the finger has moved past the touch slop from touchStartY. It then
 * expands a week calendar to month mode and creates a drag progress anchored at a row offset.
 * finishDrag reads the velocity tracker and starts the scroller toward one end of the resize.
 * state moves from IDLE to DRAGGING to SETTLING, and touchStartY and velocityTracker must be set
 * before these methods run.
 */
package com.wefika.calendar.manager;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.wefika.calendar.CollapseCalendarView;
import com.wefika.calendar.models.CalendarDragProgress;
import com.wefika.calendar.models.DragProgress;
import com.wefika.calendar.models.PageModel;

import org.joda.time.LocalDate;

/**
 * {@link ResizeManager} handles resizing the view when transitioning from week to month view,
 * or the other way.
 */
public class ResizeManager {

    public enum State {
        IDLE,
        DRAGGING,
        SETTLING
    }

    /**
     * Read once from ViewConfiguration, so the thresholds are scaled to the device.
     */
    public final int touchSlop, minFlingVelocity, maxFlingVelocity;

    public CollapseCalendarView calendarView;

    public State state;
    public DragProgress activeDrag;

    public final Scroller scroller;
    public VelocityTracker velocityTracker;

    public float touchStartY;
    public float lastTouchY;

    public ResizeManager(CollapseCalendarView calendarView) {
        state = State.IDLE;

        this.calendarView = calendarView;

        scroller = new Scroller(this.calendarView.getContext());

        ViewConfiguration configuration = ViewConfiguration.get(this.calendarView.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public boolean handleMove(MotionEvent ev) {
        // Once a drag has started, every later move is claimed without recomputing anything.
        if (this.state == State.DRAGGING) {
            return true;
        }

        // Distance from the initial touch, truncated to whole pixels. For example, a start at
        // 100.0 and a move to 108.7 gives 8, which starts a drag only if touchSlop is below 8.
        int dy = (int) (ev.getY() - touchStartY);

        CalendarManager manager = this.calendarView.getManager();
        CalendarManager.State previousState = manager.state;

        // if we have dragged enough
        if (Math.abs(dy) > touchSlop) {
            state = State.DRAGGING;
            lastTouchY = ev.getY();

            // The anchor offset is computed only for the first move past the slop; an existing
            // activeDrag keeps its offset.
            if (activeDrag == null) {
                int offset;
                if (manager.pageModel.isInView(manager.selectedDate)) {
                    // When the selection lies within from..to, its own row is the anchor. The
                    // other two branches clamp to the page's first or last date in case isInView
                    // accepts a date outside that span.
                    if (!manager.pageModel.from.isAfter(manager.selectedDate)
                            && !manager.pageModel.to.isBefore(manager.selectedDate)) {
                        offset = manager.pageModel.getOffset(manager.selectedDate);
                    } else if (manager.pageModel.from.isAfter(manager.selectedDate)) {
                        offset = manager.pageModel.getOffset(manager.pageModel.from);
                    } else {
                        offset = manager.pageModel.getOffset(manager.pageModel.to);
                    }
                } else {
                    // With the selection off the page, the anchor is the visible date for
                    // monthStart. If minDate falls after the page's first date, the earliest
                    // selectable date is used instead.
                    LocalDate visibleDate = manager.pageModel.getVisibleDate(manager.monthStart);
                    PageModel pageModel = manager.pageModel;
                    LocalDate firstDate = pageModel.from;

                    if (pageModel.minDate != null && pageModel.minDate.isAfter(firstDate)) {
                        offset = pageModel.getOffset(pageModel.minDate);
                    } else {
                        offset = pageModel.getOffset(visibleDate);
                    }
                }

                // A week calendar is first switched to month mode and laid out again, so the drag
                // always resizes a month page. The offset above was taken from the week page
                // before that switch.
                if (previousState == CalendarManager.State.WEEK) {
                    manager.toggleState();

                    this.calendarView.refreshLayout();
                }

                // The last argument records whether the calendar was already in month mode before
                // this drag began.
                activeDrag = new CalendarDragProgress(this.calendarView, offset, previousState == CalendarManager.State.MONTH);
            }

            return true;
        }

        return false;
    }

    public final void finishDrag() {
        // Nothing happens unless a drag exists and reports itself initialized, since its view and
        // start size are read below.
        if (activeDrag != null && activeDrag.initialized) {
            // Velocity in pixels per second, capped at maxFlingVelocity.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int velocity = (int) velocityTracker.getYVelocity();

            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }

            // How far the view has already grown past its start height; 0 is one end of the travel
            // and getDistance is the other.
            final int currentPosition = activeDrag.view.getLayoutParams().height - activeDrag.startSize.height;
            int finalPosition;

            // A fast downward fling always goes to distance and an upward one to 0. For a slow
            // release, take distance 300 and currentPosition 100: 150 > 100, so the scroll runs
            // -100 back to 0. At currentPosition 200 it runs +100 to 300.
            if (Math.abs(velocity) > minFlingVelocity) {
                // The user triggered a fling
                if (velocity <= 0) {
                    // A fling up
                    finalPosition = -currentPosition;
                } else {
                    // A fling down
                    finalPosition = activeDrag.getDistance() - currentPosition;
                }
            } else {
                // No fling: settle to the nearer end
                int distance = activeDrag.getDistance();
                if (distance / 2 > currentPosition) {
                    finalPosition = -currentPosition;
                } else {
                    finalPosition = distance - currentPosition;
                }
            }

            // The scroller animates from currentPosition by finalPosition, and postInvalidate
            // schedules a redraw of the calendar view.
            scroller.startScroll(0, currentPosition, 0, finalPosition);

            calendarView.postInvalidate();
            state = State.SETTLING;
        }
    }

}
