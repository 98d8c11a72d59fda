/*
 * Turns an hour of the day into a short label for the time column, using a 12- or 24-hour pattern
 * picked from the device setting. One Calendar and one format are built here and reused by every
 * call.
 */
package app.calendar.week;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Default implementation of the {@link TimeInterpreter}.
 */
public class DefaultTimeInterpreter implements TimeInterpreter {
    public final Context context;
	public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    public Calendar calendar;

	public DefaultTimeInterpreter(WeekViewPaints weekViewPaints, Context context) {
		this.context = context;


		this.dateFormat = new SimpleDateFormat("EEEEE M/dd", Locale.getDefault());
		// The device setting is read only here, so a later change needs a new instance; hour 15
		// gives "15:00", or "03 PM" in an English locale.
		this.timeFormat = android.text.format.DateFormat.is24HourFormat(this.context) ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh a", Locale.getDefault());
        this.calendar = Calendar.getInstance();
	}

	public String interpret(int hour) {
        // Only hour and minute are set, so the date stays as it was at construction; any
        // formatting failure is printed and yields "".
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        try {
            return this.timeFormat.format(this.calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
	}
}
