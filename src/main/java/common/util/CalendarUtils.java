package common.util;

import java.util.Calendar;

/**
 * Day arithmetic on {@link Calendar}s. The given calendars are never changed.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * True when both fall on the same calendar day (era, year and day of year).
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A new calendar at 00:00:00.000 of the given day.
     */
    public static Calendar atStartOfDay(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    /**
     * A new calendar at 23:59:59.999 of the given day.
     */
    public static Calendar atEndOfDay(Calendar day) {
        Calendar end = (Calendar) day.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return end;
    }
}
