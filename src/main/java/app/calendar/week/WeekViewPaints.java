/*
 * Builds and holds every Paint the week view draws with, each set up from one WeekViewSettings
 * object, plus layout numbers measured with them. The constructor configures the time-label paint
 * first, records its text height, and then measures the time column. That measurement creates a
 * DefaultTimeInterpreter on first use and keeps the widest of the twenty-four hour labels. The
 * other paints do not depend on each other. All the fields are public and mutable.
 */
package app.calendar.week;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Holds all paints on week view
 */

public class WeekViewPaints {
	/**
	 * The time paint must be fully configured before measureTimeColumn runs, because the column
	 * width is measured with its current text size.
	 */
	public WeekViewPaints(Context context, WeekViewSettings settings) {
		// Time paint
		timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		timeTextPaint.setTextAlign(Paint.Align.RIGHT);
		timeTextPaint.setTextSize(settings.timeTextSize);
		timeTextPaint.setColor(settings.timeTextColor);
        Rect rect = new Rect();
        // "00 PM" serves as a sample label, and the height of its bounds becomes the time text
        // height.
        timeTextPaint.getTextBounds("00 PM", 0, "00 PM".length(), rect);
		timeTextHeight = rect.height();

		measureTimeColumn(context);

		// Day header paint
		dayHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dayHeaderTextPaint.setColor(settings.dayHeaderTextColor);
		dayHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
		dayHeaderTextPaint.setTextSize(settings.dayHeaderTextSize);
        // The rect is reused here, and the header height is measured before the bold typeface is
        // set two lines below, so it reflects the regular weight.
        dayHeaderTextPaint.getTextBounds("00 PM", 0, "00 PM".length(), rect);
        dayHeaderHeight = rect.height();
        dayHeaderTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        gridLinePaint = new Paint();
        gridLinePaint.setColor(settings.gridLineColor);

		todayHeaderPaint = new Paint();
		todayHeaderPaint.setColor(settings.todayHeaderTextColor);

		todayBackgroundPaint = new Paint();
		todayBackgroundPaint.setColor(settings.todayBackgroundColor);

		weekendBackgroundPaint = new Paint();
		weekendBackgroundPaint.setColor(settings.weekendBackgroundColor);

		dayBackgroundPaint = new Paint();
		dayBackgroundPaint.setColor(settings.dayBackgroundColor);

		weekendTextPaint = new Paint();
		weekendTextPaint.setColor(settings.weekendTextColor);

		nowLinePaint = new Paint();
		nowLinePaint.setColor(settings.nowLineColor);
		nowLinePaint.setStrokeWidth(settings.nowLineStrokeWidth);

		hourSeparatorPaint = new Paint();
		hourSeparatorPaint.setStyle(Paint.Style.STROKE);
		hourSeparatorPaint.setStrokeWidth(settings.hourSeparatorStrokeWidth);
		hourSeparatorPaint.setColor(settings.hourSeparatorColor);

		dayNumberBorderPaint = new Paint();
		dayNumberBorderPaint.setStyle(Paint.Style.STROKE);
		dayNumberBorderPaint.setStrokeWidth(settings.dayNumberBorderStrokeWidth);
		dayNumberBorderPaint.setColor(settings.dayNumberBorderColor);

		primaryPaint = new Paint();
		primaryPaint.setStrokeWidth(settings.primaryStrokeWidth);
		primaryPaint.setColor(settings.primaryColor);

		eventFillPaint = new Paint();
		eventFillPaint.setStyle(Paint.Style.FILL);
		eventFillPaint.setStrokeWidth(settings.eventFillStrokeWidth);
		eventFillPaint.setColor(settings.eventFillColor);

		todayLinePaint = new Paint();
		todayLinePaint.setColor(settings.todayLineColor);



		dayHeaderBoldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dayHeaderBoldPaint.setTextAlign(Paint.Align.CENTER);
		dayHeaderBoldPaint.setTextSize(settings.dayHeaderTextSize);
		dayHeaderBoldPaint.setTypeface(Typeface.DEFAULT_BOLD);
		dayHeaderBoldPaint.setColor(settings.dayHeaderBoldColor);

		dayHeaderLinePaint = new Paint();
		dayHeaderLinePaint.setColor(settings.dayHeaderLineColor);

		// Event text paint
		eventTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.LINEAR_TEXT_FLAG);
		eventTextPaint.setStyle(Paint.Style.FILL);
		eventTextPaint.setColor(settings.eventTextColor);
		eventTextPaint.setTextSize(settings.eventTextSize);
	}

    /**
     * Here lazy load time interpreter and measure the calendar column width
     */
    public final void measureTimeColumn(Context context) {
        // An interpreter is created only when none is set, so the call from the constructor always
        // makes a DefaultTimeInterpreter, while a later call keeps whatever interpreter is already
        // there.
        if (this.timeInterpreter == null) {
            this.timeInterpreter = new DefaultTimeInterpreter(this, context);
        }
        TimeInterpreter interpreter = timeInterpreter;
        // Resetting to zero lets a re-measure after a text-size change shrink the width as well as
        // grow it.
        timeColumnWidth = 0;
        // Hours 0 to 23 are measured. The width is the widest of those twenty-four labels, for
        // example "00:00" to "23:00" in 24-hour format.
        for (int i = 0; i < 24; i++) {
            // The interpreter is cast to DefaultTimeInterpreter, so any other TimeInterpreter
            // stored here makes this throw ClassCastException.
            String time = ((DefaultTimeInterpreter) interpreter).interpret(i);
            // DefaultTimeInterpreter returns "" rather than null when formatting fails, so this
            // check fires only when a null comes back.
            if (time == null) {
                throw new IllegalStateException("A DateTimeInterpreter must not return null time");
            }
            timeColumnWidth = Math.max(timeColumnWidth, timeTextPaint.measureText(time));
        }
    }

    /**
     * Paint for the time labels in the left column
     */
	public Paint timeTextPaint;
	public float timeTextHeight;
	public float timeColumnWidth;

	public Paint todayHeaderPaint;
	public Paint todayBackgroundPaint;
	public Paint weekendBackgroundPaint;
	public Paint dayBackgroundPaint;
	public Paint weekendTextPaint;
	public Paint nowLinePaint;
	public Paint hourSeparatorPaint;
	public Paint dayNumberBorderPaint;
	public Paint todayLinePaint;
	public Paint gridLinePaint;
	public Paint primaryPaint;
	public Paint eventFillPaint;

	public Paint dayHeaderTextPaint;
	public float dayHeaderHeight;
	public Paint dayHeaderBoldPaint;
	public Paint dayHeaderLinePaint;

	/**
	 * allDayHeight, headerHeight, hourHeight and widthPerDay are not set by the constructor and
	 * start at 0.
	 */
	public float allDayHeight;

	public TextPaint eventTextPaint;
	public float headerHeight;
	public float hourHeight;
	public float widthPerDay;

	public TimeInterpreter timeInterpreter;

	/**
	 * Field initializers run before the constructor body, so origin starts at (0, 0) and dayIndex
	 * starts at -1.
	 */
	public PointF origin = new PointF(0.0f, 0.0f);
	public int dayIndex = -1;
}
