/*
 * Holds public, mutable defaults for the week view's text sizes, stroke widths and colours. Any
 * field can be overwritten, and nothing here checks the values.
 */
package app.calendar.week;

import android.graphics.Color;

/**
 * Sizes (px) and colours that {@link WeekViewPaints} builds its paints from.
 */
public class WeekViewSettings {

    public float timeTextSize = 24f;
    public int timeTextColor = Color.BLACK;

    public float dayHeaderTextSize = 24f;
    public int dayHeaderTextColor = Color.BLACK;
    public int dayHeaderBoldColor = Color.BLACK;
    public int dayHeaderLineColor = Color.rgb(230, 230, 230);

    /**
     * gridLineColor, dayHeaderLineColor and hourSeparatorColor start as the same grey but are
     * separate fields, so changing one leaves the others as they are.
     */
    public int gridLineColor = Color.rgb(230, 230, 230);
    /**
     * The same blue, rgb(39, 137, 228), is repeated in todayHeaderTextColor, todayLineColor,
     * dayNumberBorderColor and primaryColor as separate values, so recolouring one does not
     * recolour the rest.
     */
    public int todayHeaderTextColor = Color.rgb(39, 137, 228);
    public int todayBackgroundColor = Color.rgb(239, 247, 254);
    public int todayLineColor = Color.rgb(39, 137, 228);
    public int weekendBackgroundColor = Color.rgb(245, 245, 245);
    public int weekendTextColor = Color.GRAY;
    public int dayBackgroundColor = Color.WHITE;

    public int nowLineColor = Color.rgb(102, 102, 102);
    public float nowLineStrokeWidth = 5f;

    public int hourSeparatorColor = Color.rgb(230, 230, 230);
    public float hourSeparatorStrokeWidth = 2f;

    public int dayNumberBorderColor = Color.rgb(39, 137, 228);
    public float dayNumberBorderStrokeWidth = 2f;

    public int primaryColor = Color.rgb(39, 137, 228);
    public float primaryStrokeWidth = 2f;

    /**
     * Takes the value of WeekEvent.DEFAULT_COLOR each time an instance is created.
     */
    public int eventFillColor = WeekEvent.DEFAULT_COLOR;
    public float eventFillStrokeWidth = 0f;

    public float eventTextSize = 24f;
    public int eventTextColor = Color.BLACK;
}
