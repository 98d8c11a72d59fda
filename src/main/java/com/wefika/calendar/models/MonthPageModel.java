package com.wefika.calendar.models;

import org.joda.time.LocalDate;

/**
 * The month that holds the given date, first to last day.
 */
public class MonthPageModel extends PageModel {

    public MonthPageModel(LocalDate date, LocalDate today, LocalDate minDate, LocalDate maxDate) {
        super(date.withDayOfMonth(1), date.dayOfMonth().withMaximumValue(), today, minDate, maxDate);
    }
}
