package app.calendar.week;

/**
 * Turns the hours of the week view's time column into text; see {@link DefaultTimeInterpreter}.
 */
public interface TimeInterpreter {
}
