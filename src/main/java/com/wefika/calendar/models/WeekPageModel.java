package com.wefika.calendar.models;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * The week (Monday to Sunday) that holds the given date.
 */
public class WeekPageModel extends PageModel {

    public WeekPageModel(LocalDate date, LocalDate today, LocalDate minDate, LocalDate maxDate) {
        super(date.withDayOfWeek(DateTimeConstants.MONDAY), date.withDayOfWeek(DateTimeConstants.SUNDAY),
                today, minDate, maxDate);
    }
}
