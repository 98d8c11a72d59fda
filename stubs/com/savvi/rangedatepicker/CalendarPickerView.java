package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the savvi range date picker's CalendarPickerView (com.savvi.datepicker:rangepicker,
 * not served by the registry): only the members the app calls. It keeps the selected dates
 * between the bounds given to init and reports a selection to the listener; it draws no month grid.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final List<Date> selectedDates = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    private OnDateSelectedListener dateListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dates from minDate (inclusive) to maxDate (exclusive) can be selected. */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale,
            DateFormat monthNameFormat) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        selectedDates.clear();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }
    }

    public boolean scrollToDate(Date date) {
        return isSelectable(date);
    }

    public boolean selectDate(Date date) {
        if (!isSelectable(date)) {
            return false;
        }
        if (selectionMode == SelectionMode.SINGLE) {
            selectedDates.clear();
        }
        if (!selectedDates.contains(date)) {
            selectedDates.add(date);
        }
        if (dateListener != null) {
            dateListener.onDateSelected(date);
        }
        return true;
    }

    public List<Date> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    private boolean isSelectable(Date date) {
        return date != null && minDate != null && maxDate != null
                && !date.before(minDate) && date.before(maxDate);
    }
}
